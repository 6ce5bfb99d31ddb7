/*
 * Holds the views of the dialog_find_box_command_result layout: a LinearLayout root with a
 * ShapeButton, two ImageViews and two TextViews found by id. inflate creates the view tree and
 * hands it to bind. bind looks up the five children in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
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

import com.hjq.shape.view.ShapeButton;

public final class DialogFindBoxCommandResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton bt;

  @NonNull
  public final ImageView ivResultClose;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResult;

  private DialogFindBoxCommandResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton bt, @NonNull ImageView ivResultClose, @NonNull ImageView ivResultIcon,
      @NonNull TextView tvHint, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.bt = bt;
    this.ivResultClose = ivResultClose;
    this.ivResultIcon = ivResultIcon;
    this.tvHint = tvHint;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindBoxCommandResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindBoxCommandResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately, so
    // bind always receives the inflated view and not the parent.
    View root = inflater.inflate(R.layout.dialog_find_box_command_result, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindBoxCommandResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block can name whichever lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.bt;
      // findViewById searches the root and its descendants. The typed assignment means a view with
      // this id but a different class fails with ClassCastException, not with the missing-view
      // error.
      ShapeButton bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.iv_result_close;
      ImageView ivResultClose = rootView.findViewById(id);
      if (ivResultClose == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = rootView.findViewById(id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        // Reaching this check means the four earlier lookups succeeded. A null here leaves id at
        // R.id.tv_result.
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFindBoxCommandResultBinding((LinearLayout) rootView, bt, ivResultClose,
          ivResultIcon, tvHint, tvResult);
    }
    // For example, if iv_result_icon is absent, id still holds R.id.iv_result_icon. The message
    // becomes "Missing required view with ID: <package>:id/iv_result_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
