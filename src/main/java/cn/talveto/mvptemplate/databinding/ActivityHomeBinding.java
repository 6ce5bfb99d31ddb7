/*
 * Gives the activity_home screen typed access to its scan button, device search field, four icon
 * images, map view and title wrapper. inflate creates the tree and hands it to bind, which
 * requires each of the eight IDs in turn. Only when every lookup succeeds does bind wrap the title
 * view with LayoutTitleBinding.bind and construct the instance. Any absent ID ends bind with an
 * exception naming it, and the root must be a ConstraintLayout.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.amap.api.maps.MapView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, set once in the constructor and never null for an instance returned by
   * bind.
   */
  @NonNull
  public final Button btScanCode;

  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivSearchBox;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btScanCode,
      @NonNull EditText etSearchDevice, @NonNull ImageView ivDeviceList,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMe, @NonNull ImageView ivSearchBox,
      @NonNull MapView mapView, @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.btScanCode = btScanCode;
    this.etSearchDevice = etSearchDevice;
    this.ivDeviceList = ivDeviceList;
    this.ivLocation = ivLocation;
    this.ivMe = ivMe;
    this.ivSearchBox = ivSearchBox;
    this.mapView = mapView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller gets a detached tree and must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Runs only when asked, so with attachToParent false the parent, if given, only shapes
      // layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    // The labeled block lets every failed lookup exit through one break to a single error path
    // below.
    missingId: {
      id = R.id.bt_scan_code;
      Button btScanCode = rootView.findViewById(id);
      if (btScanCode == null) {
        break missingId;
      }

      id = R.id.et_search_device;
      EditText etSearchDevice = rootView.findViewById(id);
      if (etSearchDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = rootView.findViewById(id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_search_box;
      ImageView ivSearchBox = rootView.findViewById(id);
      if (ivSearchBox == null) {
        break missingId;
      }

      // Checked after the image views, so if iv_me and map_view are both missing, the exception
      // cites iv_me.
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // title_wrapper is the last ID checked, so LayoutTitleBinding.bind runs only once every
      // other required view has been found.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivityHomeBinding((ConstraintLayout) rootView, btScanCode, etSearchDevice,
          ivDeviceList, ivLocation, ivMe, ivSearchBox, mapView, binding_titleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
