/*
 * Binds the item_find_box_history layout: a LinearLayout root holding a ShapeButton, a CardView
 * and four TextViews, all required. inflate creates the tree and hands it to bind. bind checks the
 * six ids in a fixed order and builds the binding only when every lookup succeeds. The first null
 * stops the checks and leads to a NullPointerException naming that id.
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

public final class ItemFindBoxHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btShowLocation;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final TextView tvBoxNumb;

  @NonNull
  public final TextView tvRespDate;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvUseCount;

  private ItemFindBoxHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btShowLocation, @NonNull CardView cardContent,
      @NonNull TextView tvBoxNumb, @NonNull TextView tvRespDate, @NonNull TextView tvSendDate,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.btShowLocation = btShowLocation;
    this.cardContent = cardContent;
    this.tvBoxNumb = tvBoxNumb;
    this.tvRespDate = tvRespDate;
    this.tvSendDate = tvSendDate;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBoxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBoxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root. A given parent still lends
    // its layout params.
    View root = inflater.inflate(R.layout.item_find_box_history, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBoxHistoryBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress. It is what the throw reports once a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.bt_show_location;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // ShapeButton, before the null check runs.
      ShapeButton btShowLocation = rootView.findViewById(id);
      if (btShowLocation == null) {
        // Checks run in the order bt_show_location, card_content, tv_box_numb, tv_resp_date,
        // tv_send_date, tv_use_count. Only the first absent id is reported, even if several are
        // missing.
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.tv_box_numb;
      TextView tvBoxNumb = rootView.findViewById(id);
      if (tvBoxNumb == null) {
        break missingId;
      }

      id = R.id.tv_resp_date;
      TextView tvRespDate = rootView.findViewById(id);
      if (tvRespDate == null) {
        // For example, if tv_resp_date is absent, the three earlier lookups succeeded, id stays
        // R.id.tv_resp_date, and tv_send_date and tv_use_count are never looked up.
        break missingId;
      }

      id = R.id.tv_send_date;
      TextView tvSendDate = rootView.findViewById(id);
      if (tvSendDate == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemFindBoxHistoryBinding((LinearLayout) rootView, btShowLocation, cardContent,
          tvBoxNumb, tvRespDate, tvSendDate, tvUseCount);
    }
    // Following the example above, the message is "Missing required view with ID:
    // <package>:id/tv_resp_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
