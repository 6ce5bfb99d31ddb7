/*
 * Binds the views of the activity_temp_or_battery layout to typed fields, one per required child.
 * The inflate overloads create the layout and hand its root to bind, which finds each child by ID
 * in a fixed order and passes them all to the private constructor. A missing child stops binding
 * with a NullPointerException carrying the readable resource name, so a binding is never returned
 * with empty fields. Each instance refers to a single inflated tree and does not change after
 * construction.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;
import cn.talveto.mvptemplate.widget.MyCircleProgress;

public final class ActivityTempOrBatteryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the layout root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final ImageView ivBatteryState;

  @NonNull
  public final MyCircleProgress progress;

  @NonNull
  public final TextView reBatteryTitle;

  @NonNull
  public final ImageView reTempIcon;

  @NonNull
  public final TextView tvBatteryNumber;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvReMaxTemp;

  private ActivityTempOrBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clTemp,
      @NonNull EditText etSearchDevice, @NonNull ImageView ivBatteryState,
      @NonNull MyCircleProgress progress, @NonNull TextView reBatteryTitle,
      @NonNull ImageView reTempIcon, @NonNull TextView tvBatteryNumber, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMinTemp, @NonNull TextView tvReMaxTemp) {
    this.rootView = rootView;
    this.clBattery = clBattery;
    this.clTemp = clTemp;
    this.etSearchDevice = etSearchDevice;
    this.ivBatteryState = ivBatteryState;
    this.progress = progress;
    this.reBatteryTitle = reBatteryTitle;
    this.reTempIcon = reTempIcon;
    this.tvBatteryNumber = tvBatteryNumber;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvReMaxTemp = tvReMaxTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempOrBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller decides where getRoot() is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempOrBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply but keeps the layout
    // root as the returned view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_temp_or_battery, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempOrBatteryBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, once a lookup fails, it identifies the view for the
    // error message.
    int id;
    // A labeled block: each null result jumps past the return to the throw. With cl_battery and
    // cl_temp present but et_search_device absent, the break happens with id equal to
    // R.id.et_search_device.
    missingId: {
      id = R.id.cl_battery;
      ConstraintLayout clBattery = rootView.findViewById(id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_temp;
      ConstraintLayout clTemp = rootView.findViewById(id);
      if (clTemp == null) {
        break missingId;
      }

      id = R.id.et_search_device;
      EditText etSearchDevice = rootView.findViewById(id);
      if (etSearchDevice == null) {
        break missingId;
      }

      id = R.id.iv_battery_state;
      ImageView ivBatteryState = rootView.findViewById(id);
      if (ivBatteryState == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById is generic and the result is cast on assignment, so a view of another class
      // under this ID throws ClassCastException here instead of reaching the null check.
      MyCircleProgress progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.re_battery_title;
      TextView reBatteryTitle = rootView.findViewById(id);
      if (reBatteryTitle == null) {
        break missingId;
      }

      id = R.id.re_temp_icon;
      ImageView reTempIcon = rootView.findViewById(id);
      if (reTempIcon == null) {
        break missingId;
      }

      id = R.id.tv_battery_number;
      TextView tvBatteryNumber = rootView.findViewById(id);
      if (tvBatteryNumber == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = rootView.findViewById(id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = rootView.findViewById(id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_re_max_temp;
      TextView tvReMaxTemp = rootView.findViewById(id);
      if (tvReMaxTemp == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTempOrBatteryBinding((LinearLayout) rootView, clBattery, clTemp,
          etSearchDevice, ivBatteryState, progress, reBatteryTitle, reTempIcon, tvBatteryNumber,
          tvMaxTemp, tvMinTemp, tvReMaxTemp);
    }
    // getResourceName converts the failed ID into a name such as package:id/tv_min_temp, making
    // the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
