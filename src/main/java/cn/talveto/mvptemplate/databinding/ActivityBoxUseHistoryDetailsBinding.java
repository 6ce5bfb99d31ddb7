/*
 * Binds the views of the activity_box_use_history_details layout: a card, a map, start and end
 * labels with their ShapeView markers, a time label and the included title bar. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up each child in a fixed
 * order and builds the binding only when all of them are present. If one is absent, it throws a
 * NullPointerException naming that view's resource. The title bar is wrapped in a
 * LayoutTitleBinding partway through the lookups, before the remaining text and marker views are
 * checked.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.amap.api.maps.MapView;
import com.hjq.shape.view.ShapeView;

public final class ActivityBoxUseHistoryDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed-in root to ConstraintLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final MapView mapView;

  /**
   * Nested binding built from the included title layout, so its children are not separate fields
   * here.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvStartPoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeView vEndPoint;

  @NonNull
  public final ShapeView vStartPoint;

  private ActivityBoxUseHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull MapView mapView,
      @NonNull LayoutTitleBinding titleWrapper, @NonNull TextView tvEndPoint,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvStartPoint, @NonNull TextView tvTime,
      @NonNull ShapeView vEndPoint, @NonNull ShapeView vStartPoint) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.mapView = mapView;
    this.titleWrapper = titleWrapper;
    this.tvEndPoint = tvEndPoint;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvStartPoint = tvStartPoint;
    this.tvTime = tvTime;
    this.vEndPoint = vEndPoint;
    this.vStartPoint = vStartPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxUseHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach; the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxUseHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind runs on the layout's own root rather than on
    // the parent; attaching happens afterwards, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_box_use_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxUseHistoryDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the error path after the block can report
    // which view was missing.
    int id;
    // A labeled block acts as a single exit for every failed lookup. Any break skips the
    // constructor and falls through to the exception below.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      // The title bar is checked at this point in the sequence. If card_content and map_view exist
      // but title_wrapper does not, the exception names title_wrapper, and no later views are
      // looked up.
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // Built right away, before the later lookups, so a failure further down discards this nested
      // binding along with everything else.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      id = R.id.tv_end_point;
      TextView tvEndPoint = rootView.findViewById(id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      TextView tvStartPoint = rootView.findViewById(id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null, as the field annotations promise.
      return new ActivityBoxUseHistoryDetailsBinding((ConstraintLayout) rootView, cardContent,
          mapView, binding_titleWrapper, tvEndPoint, tvHistoryTitle, tvStartPoint, tvTime,
          vEndPoint, vStartPoint);
    }
    // Converts the numeric ID of the missing view into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
