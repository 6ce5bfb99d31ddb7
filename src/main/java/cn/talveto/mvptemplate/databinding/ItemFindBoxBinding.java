/*
 * Binds the item_find_box layout: a LinearLayout root containing a ShapeButton, a CardView and a
 * TextView found by id. inflate inflates the layout and passes the root to bind. bind looks up
 * bt_find, card_content and tv_device_numb in that order and either constructs the binding or
 * throws with the first missing id's resource name. All references are final, so a binding serves
 * one inflated tree.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.hjq.shape.view.ShapeButton;

public final class ItemFindBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btFind;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final TextView tvDeviceNumb;

  private ItemFindBoxBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btFind,
      @NonNull CardView cardContent, @NonNull TextView tvDeviceNumb) {
    this.rootView = rootView;
    this.btFind = btFind;
    this.cardContent = cardContent;
    this.tvDeviceNumb = tvDeviceNumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the next step, so bind always
    // gets the inflated view.
    View root = inflater.inflate(R.layout.item_find_box, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBoxBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id whose view was not found.
    int id;
    missingId: {
      id = R.id.bt_find;
      // findViewById searches the root and its descendants. If the view with this id is not a
      // ShapeButton, the assignment throws ClassCastException.
      ShapeButton btFind = rootView.findViewById(id);
      if (btFind == null) {
        // Skips the remaining lookups and the return, going straight to the throw.
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.tv_device_numb;
      TextView tvDeviceNumb = rootView.findViewById(id);
      if (tvDeviceNumb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemFindBoxBinding((LinearLayout) rootView, btFind, cardContent, tvDeviceNumb);
    }
    // For a missing card_content, the message is "Missing required view with ID:
    // <package>:id/card_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
