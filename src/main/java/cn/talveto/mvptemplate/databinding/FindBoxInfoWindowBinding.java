/*
 * Inflates find_box_info_window and collects the address and box-number TextViews from it into
 * final fields. inflate passes the new tree to bind. bind checks tv_address, then tv_box_numb, and
 * builds the binding only when both are present. Otherwise it throws with the resource name of the
 * first absent id.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class FindBoxInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBoxNumb;

  private FindBoxInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvBoxNumb) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBoxNumb = tvBoxNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindBoxInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBoxInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so bind gets the inflated view and not the
    // parent. The real attach happens in the next step.
    View root = inflater.inflate(R.layout.find_box_info_window, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. With the one-argument overload, attachToParent is false and
      // this line never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBoxInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break the variable names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        // A null from findViewById means tv_address is absent from this tree. Control goes
        // straight to the throw, skipping the tv_box_numb lookup.
        break missingId;
      }

      id = R.id.tv_box_numb;
      TextView tvBoxNumb = rootView.findViewById(id);
      if (tvBoxNumb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FindBoxInfoWindowBinding((ConstraintLayout) rootView, tvAddress, tvBoxNumb);
    }
    // Turns the numeric id into "<package>:id/tv_address" or "<package>:id/tv_box_numb" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
