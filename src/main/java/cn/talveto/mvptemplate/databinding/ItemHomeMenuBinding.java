/*
 * Binds the item_home_menu layout: a LinearLayout root with a CardView, an ImageView and a
 * TextView found by the ids card_content, icon and title. inflate creates the tree and passes it
 * to bind. bind checks the three ids in that order and returns the binding, or throws naming the
 * first one not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContent,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. bind receives the inflated view, and any
    // attaching happens next.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it pointing at the missing view's id.
    int id;
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.icon;
      // A view with id icon that is not an ImageView fails here with ClassCastException, not with
      // the missing-view error.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        // A null leaves the block at once, so title is not looked up when icon is absent.
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if it is another type.
      return new ItemHomeMenuBinding((LinearLayout) rootView, cardContent, icon, title);
    }
    // A missing title is reported as "Missing required view with ID: <package>:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
