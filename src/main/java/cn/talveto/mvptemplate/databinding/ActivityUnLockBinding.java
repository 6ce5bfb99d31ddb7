/*
 * Binds the activity_un_lock layout so its button, progress bar, state views and text fields can
 * be used through typed members. Both inflate overloads lead to bind, which finds the seven
 * required children by ID in a fixed order and passes them with the root to the private
 * constructor. A missing child ends binding with a NullPointerException naming its resource ID, so
 * callers never get a binding with absent views.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.hjq.shape.view.ShapeView;

public final class ActivityUnLockBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; bind casts the layout root to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final LinearLayout llTransport;

  @NonNull
  public final ProgressBar progressUnlock;

  @NonNull
  public final ShapeView svTransportState;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTransportState;

  private ActivityUnLockBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnlock,
      @NonNull LinearLayout llTransport, @NonNull ProgressBar progressUnlock,
      @NonNull ShapeView svTransportState, @NonNull TextView tvBattery, @NonNull TextView tvTemp,
      @NonNull TextView tvTransportState) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.llTransport = llTransport;
    this.progressUnlock = progressUnlock;
    this.svTransportState = svTransportState;
    this.tvBattery = tvBattery;
    this.tvTemp = tvTemp;
    this.tvTransportState = tvTransportState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent; nothing is attached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent given for layout params but not attached, so the returned view is the layout root
    // that bind needs; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_un_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnLockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the first absent view in order is the one
    // reported. If btn_unlock and ll_transport exist but progress_unlock does not, the message
    // names progress_unlock.
    missingId: {
      id = R.id.btn_unlock;
      Button btnUnlock = rootView.findViewById(id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.ll_transport;
      LinearLayout llTransport = rootView.findViewById(id);
      if (llTransport == null) {
        break missingId;
      }

      id = R.id.progress_unlock;
      ProgressBar progressUnlock = rootView.findViewById(id);
      if (progressUnlock == null) {
        break missingId;
      }

      id = R.id.sv_transport_state;
      ShapeView svTransportState = rootView.findViewById(id);
      if (svTransportState == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_transport_state;
      TextView tvTransportState = rootView.findViewById(id);
      if (tvTransportState == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityUnLockBinding((LinearLayout) rootView, btnUnlock, llTransport,
          progressUnlock, svTransportState, tvBattery, tvTemp, tvTransportState);
    }
    // Converts the last attempted ID into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
