/*
 * Binds the item_msg layout: a LinearLayout root holding a MaterialRadioButton, an inner
 * LinearLayout, an ImageView and two TextViews, all found by id. inflate builds the tree and
 * passes it to bind. bind checks the five child ids in order, then builds the binding or throws
 * naming the first missing one. vRoot is not looked up; it is the root itself, so vRoot and
 * getRoot return the same object.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton ivRadio;

  @NonNull
  public final LinearLayout llRadio;

  @NonNull
  public final ImageView reMsg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  /**
   * Always the same object as rootView. bind fills it from the root without an id lookup, so it
   * can never cause the missing-view error.
   */
  @NonNull
  public final LinearLayout vRoot;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton ivRadio,
      @NonNull LinearLayout llRadio, @NonNull ImageView reMsg, @NonNull TextView tvDate,
      @NonNull TextView tvMsg, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.llRadio = llRadio;
    this.reMsg = reMsg;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the item root, not the parent, is returned and bound. A non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a failed lookup can be named after the labeled block.
    int id;
    missingId: {
      id = R.id.iv_radio;
      // If the view with id iv_radio is not a MaterialRadioButton, this assignment throws
      // ClassCastException.
      MaterialRadioButton ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        // Checks run iv_radio, ll_radio, re_msg, tv_date, tv_msg. The first null jumps to the
        // throw and skips the rest.
        break missingId;
      }

      id = R.id.ll_radio;
      LinearLayout llRadio = rootView.findViewById(id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.re_msg;
      ImageView reMsg = rootView.findViewById(id);
      if (reMsg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root is cast rather than
      // searched, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout vRoot = (LinearLayout) rootView;

      return new ItemMsgBinding((LinearLayout) rootView, ivRadio, llRadio, reMsg, tvDate, tvMsg,
          vRoot);
    }
    // For a missing tv_date, the message reads "Missing required view with ID:
    // <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
