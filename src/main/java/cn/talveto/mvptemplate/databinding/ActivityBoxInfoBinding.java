/*
 * Gives typed access to the views of the activity_box_info layout, so callers do not have to look
 * each one up by ID. Both inflate overloads inflate that layout and pass the result to bind, and
 * callers that already hold an inflated tree can call bind directly. bind finds every required
 * child, or throws with the resource name of the first one that is absent. The included title bar
 * is wrapped in its own LayoutTitleBinding. All fields are final and set once in the private
 * constructor.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.amap.api.maps.MapView;

public final class ActivityBoxInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBattery;

  @NonNull
  public final Button btHumidity;

  @NonNull
  public final Button btTemp;

  @NonNull
  public final Button btUnlock;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapView mapView;

  /**
   * Nested binding for the included title layout; the title's inner views are reached through it,
   * not through fields on this class.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityBoxInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBattery,
      @NonNull Button btHumidity, @NonNull Button btTemp, @NonNull Button btUnlock,
      @NonNull ImageView ivLocation, @NonNull MapView mapView,
      @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.btBattery = btBattery;
    this.btHumidity = btHumidity;
    this.btTemp = btTemp;
    this.btUnlock = btUnlock;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // attaching is done below with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_box_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the block is left early, it still holds the ID of the
    // view that was not found.
    int id;
    // Lookups run in this fixed order and the first missing view ends the search. For example, if
    // bt_battery exists but bt_humidity does not, id equals R.id.bt_humidity when the block is
    // left.
    missingId: {
      id = R.id.bt_battery;
      Button btBattery = rootView.findViewById(id);
      if (btBattery == null) {
        break missingId;
      }

      id = R.id.bt_humidity;
      Button btHumidity = rootView.findViewById(id);
      if (btHumidity == null) {
        break missingId;
      }

      id = R.id.bt_temp;
      Button btTemp = rootView.findViewById(id);
      if (btTemp == null) {
        break missingId;
      }

      id = R.id.bt_unlock;
      Button btUnlock = rootView.findViewById(id);
      if (btUnlock == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      // Found as a plain View and then passed to LayoutTitleBinding.bind, which builds the nested
      // binding from that subtree.
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      // The lookups above do not check the root's type; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityBoxInfoBinding((ConstraintLayout) rootView, btBattery, btHumidity, btTemp,
          btUnlock, ivLocation, mapView, binding_titleWrapper);
    }
    // Reached only through a break. getResourceName turns the int ID into a readable name of the
    // form package:id/entry, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
