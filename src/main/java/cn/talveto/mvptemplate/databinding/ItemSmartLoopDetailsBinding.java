/*
 * Holds typed references to the root LinearLayout of the item_smart_loop_details layout and to ten
 * child views found in it by id, so callers need no repeated lookups. Both inflate overloads
 * inflate the layout and hand the result to bind. bind can also be called directly on a view
 * inflated elsewhere, and it is the only caller of the private constructor. Once an instance
 * exists every field is final and non-null, because bind throws before construction if any
 * required id is absent.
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

import com.hjq.shape.view.ShapeView;

public final class ItemSmartLoopDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView reFlag;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final ShapeView vEndPoint;

  @NonNull
  public final ShapeView vStartPoint;

  /**
   * Only stores its arguments and checks nothing, since bind has already confirmed that every view
   * exists.
   */
  private ItemSmartLoopDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContent,
      @NonNull ImageView reFlag, @NonNull TextView tvEndPoint, @NonNull TextView tvEndTime,
      @NonNull TextView tvNumber, @NonNull TextView tvStartPoint, @NonNull TextView tvStartTime,
      @NonNull TextView tvUseTime, @NonNull ShapeView vEndPoint, @NonNull ShapeView vStartPoint) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.reFlag = reFlag;
    this.tvEndPoint = tvEndPoint;
    this.tvEndTime = tvEndTime;
    this.tvNumber = tvNumber;
    this.tvStartPoint = tvStartPoint;
    this.tvStartTime = tvStartTime;
    this.tvUseTime = tvUseTime;
    this.vEndPoint = vEndPoint;
    this.vStartPoint = vStartPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLoopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLoopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below so that root stays the inflated layout root; when attaching, inflate
    // would instead return the parent.
    View root = inflater.inflate(R.layout.item_smart_loop_details, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLoopDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view in this
    // order. For example, if tv_end_time and tv_number are both absent, only tv_end_time is
    // reported.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.re_flag;
      ImageView reFlag = rootView.findViewById(id);
      if (reFlag == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = rootView.findViewById(id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = rootView.findViewById(id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.v_end_point;
      ShapeView vEndPoint = rootView.findViewById(id);
      if (vEndPoint == null) {
        break missingId;
      }

      id = R.id.v_start_point;
      ShapeView vStartPoint = rootView.findViewById(id);
      if (vStartPoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other kind of rootView fails
      // here with ClassCastException even when all ten children are found.
      return new ItemSmartLoopDetailsBinding((LinearLayout) rootView, cardContent, reFlag,
          tvEndPoint, tvEndTime, tvNumber, tvStartPoint, tvStartTime, tvUseTime, vEndPoint,
          vStartPoint);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
