/*
 * Binds the item_stats_send_data layout, whose root is a LinearLayout, to two TextView fields
 * found by id. inflate builds the view tree and delegates to bind, which checks both ids and then
 * builds the instance, or throws naming the first id it could not find.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ItemStatsSendDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvBoxNumb;

  private ItemStatsSendDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBox,
      @NonNull TextView tvBoxNumb) {
    this.rootView = rootView;
    this.tvBox = tvBox;
    this.tvBoxNumb = tvBoxNumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsSendDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsSendDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it is left to the flag check below,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_stats_send_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsSendDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // tv_box is checked before tv_box_numb, so if both are missing the message names tv_box.
    missingId: {
      id = R.id.tv_box;
      TextView tvBox = rootView.findViewById(id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_box_numb;
      TextView tvBoxNumb = rootView.findViewById(id);
      if (tvBoxNumb == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemStatsSendDataBinding((LinearLayout) rootView, tvBox, tvBoxNumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
