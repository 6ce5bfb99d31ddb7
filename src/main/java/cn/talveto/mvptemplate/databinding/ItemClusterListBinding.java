/*
 * Binds the item_cluster_list layout: a LinearLayout root with a CardView and two TextViews,
 * tv_address and tv_box_code. inflate creates the tree and hands it to bind. bind finds the three
 * children in order and constructs the binding, or throws naming the first missing id. The binding
 * keeps direct references, so repeated access to cardContent or the text views does no further
 * lookup.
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

public final class ItemClusterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBoxCode;

  private ItemClusterListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardContent, @NonNull TextView tvAddress, @NonNull TextView tvBoxCode) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.tvAddress = tvAddress;
    this.tvBoxCode = tvBoxCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. bind runs on the inflated view whether or not it
    // is attached afterwards.
    View root = inflater.inflate(R.layout.item_cluster_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterListBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so a failed lookup can be reported by name after the
    // labeled block.
    int id;
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        // Exits the block on the first absent view. card_content is checked first, so a tree
        // missing all three reports card_content.
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_box_code;
      TextView tvBoxCode = rootView.findViewById(id);
      if (tvBoxCode == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is some other view type.
      return new ItemClusterListBinding((LinearLayout) rootView, cardContent, tvAddress, tvBoxCode);
    }
    // If tv_box_code is the one absent, the message reads "Missing required view with ID:
    // <package>:id/tv_box_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
