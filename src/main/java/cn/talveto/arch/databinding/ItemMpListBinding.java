/*
 * Holds typed references to the list item layout's icon and name views under a LinearLayout root.
 * The holder is built either by inflating the layout through inflate or by wrapping an existing
 * view tree through bind. Both paths end in bind, so a layout missing either id fails with a
 * NullPointerException naming that id.
 */
package cn.talveto.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.R;

public final class ItemMpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mpIcon;

  @NonNull
  public final TextView mpName;

  private ItemMpListBinding(@NonNull LinearLayout rootView, @NonNull ImageView mpIcon,
      @NonNull TextView mpName) {
    this.rootView = rootView;
    this.mpIcon = mpIcon;
    this.mpName = mpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mp_icon;
      ImageView mpIcon = rootView.findViewById(id);
      if (mpIcon == null) {
        break missingId;
      }

      id = R.id.mp_name;
      TextView mpName = rootView.findViewById(id);
      if (mpName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemMpListBinding((LinearLayout) rootView, mpIcon, mpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
