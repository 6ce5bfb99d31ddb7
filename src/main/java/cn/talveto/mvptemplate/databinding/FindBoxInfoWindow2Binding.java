/*
 * Binds the find_box_info_window2 layout: a ConstraintLayout root holding two TextViews with the
 * ids tv_address and tv_box_numb. inflate builds the tree and passes it to bind, which fails with
 * NullPointerException naming the first id not found. The ids and field names match the class for
 * find_box_info_window, but each class inflates its own layout file.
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

public final class FindBoxInfoWindow2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBoxNumb;

  private FindBoxInfoWindow2Binding(@NonNull ConstraintLayout rootView,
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
  public static FindBoxInfoWindow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindBoxInfoWindow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params. Attaching is done by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.find_box_info_window2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindBoxInfoWindow2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names the one that
    // returned null.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        // Leaves the labeled block at the first null. tv_address is checked before tv_box_numb, so
        // if both are absent only tv_address is named.
        break missingId;
      }

      id = R.id.tv_box_numb;
      TextView tvBoxNumb = rootView.findViewById(id);
      if (tvBoxNumb == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FindBoxInfoWindow2Binding((ConstraintLayout) rootView, tvAddress, tvBoxNumb);
    }
    // A missing tv_box_numb gives "Missing required view with ID: <package>:id/tv_box_numb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
