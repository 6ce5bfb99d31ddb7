/*
 * Holds typed references to the map view and title wrapper of the activity_find_box_location
 * layout. inflate creates the tree, then bind looks up each required child in a fixed order, so a
 * caller gets an instance only when both exist. bind needs a ConstraintLayout root.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.amap.api.maps.MapView;

public final class ActivityFindBoxLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityFindBoxLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBoxLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBoxLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_box_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBoxLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    missingId: {
      // The map view is checked first, so if both IDs are absent the exception names map_view
      // rather than title_wrapper.
      id = R.id.map_view;
      // findViewById's generic result is assigned to MapView, so a view of another class under
      // this ID throws ClassCastException instead of breaking to the error path.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivityFindBoxLocationBinding((ConstraintLayout) rootView, mapView,
          binding_titleWrapper);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
