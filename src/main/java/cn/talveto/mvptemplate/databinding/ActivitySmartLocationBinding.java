/*
 * Inflates the activity_smart_location layout and holds its ConstraintLayout root, a search input,
 * a MapView and a nested LayoutTitleBinding for the title area. bind resolves the input and map
 * directly, then finds the title area's view and hands it to LayoutTitleBinding.bind; if any ID is
 * absent it throws with that ID's resource name.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.amap.api.maps.MapView;

public final class ActivitySmartLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivitySmartLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchDevice, @NonNull MapView mapView,
      @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.etSearchDevice = etSearchDevice;
    this.mapView = mapView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a true
    // attachToParent then adds it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_smart_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_device;
      EditText etSearchDevice = rootView.findViewById(id);
      if (etSearchDevice == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The title area is found as a plain View and converted by LayoutTitleBinding.bind only
      // after this null check passes.
      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivitySmartLocationBinding((ConstraintLayout) rootView, etSearchDevice, mapView,
          binding_titleWrapper);
    }
    // Reached only through a break, when id holds the last ID looked up, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
