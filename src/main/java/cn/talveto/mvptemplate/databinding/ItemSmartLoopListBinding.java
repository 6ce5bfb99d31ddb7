/*
 * Gives typed access to the item_smart_loop_list layout: a LinearLayout root plus a CardView, an
 * ImageView and two TextViews looked up by id. Both inflate overloads inflate the layout without
 * attaching it and pass the root to bind. bind checks all four children before calling the private
 * constructor, so every public field of a returned instance is non-null.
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

public final class ItemSmartLoopListBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach or display this view, not the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView reBox;

  @NonNull
  public final TextView tvBoxNumb;

  @NonNull
  public final TextView tvUseCount;

  private ItemSmartLoopListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContent,
      @NonNull ImageView reBox, @NonNull TextView tvBoxNumb, @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.reBox = reBox;
    this.tvBoxNumb = tvBoxNumb;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLoopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The parent, if given, only lends
    // layout params, and attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_loop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLoopListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.re_box;
      ImageView reBox = rootView.findViewById(id);
      if (reBox == null) {
        break missingId;
      }

      id = R.id.tv_box_numb;
      TextView tvBoxNumb = rootView.findViewById(id);
      if (tvBoxNumb == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The first argument is cast, so a rootView that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemSmartLoopListBinding((LinearLayout) rootView, cardContent, reBox, tvBoxNumb,
          tvUseCount);
    }
    // id still holds the value set just before the failed lookup, which gives the message its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
