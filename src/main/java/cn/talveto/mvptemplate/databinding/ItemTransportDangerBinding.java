/*
 * Collects the eight child views of the item_transport_danger layout, four ImageViews and four
 * TextViews, under a ShapeConstraintLayout root. Callers get an instance only through inflate or
 * bind; inflate always ends in bind, and bind either finds all eight ids or throws a
 * NullPointerException naming the first one that is missing. Because the root type differs from
 * most of these bindings, getRoot returns ShapeConstraintLayout, and bind casts rootView to that
 * type.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemTransportDangerBinding implements ViewBinding {
  /**
   * The root type is ShapeConstraintLayout here, so getRoot hands callers that type directly,
   * without a cast on their side.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView reBoxModel;

  @NonNull
  public final ImageView reDangerType;

  @NonNull
  public final ImageView reDate;

  @NonNull
  public final ImageView reLocation;

  @NonNull
  public final TextView tvBoxModel;

  @NonNull
  public final TextView tvDangerType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Argument order matches the field order; bind passes the views in this same sequence.
   */
  private ItemTransportDangerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView reBoxModel, @NonNull ImageView reDangerType, @NonNull ImageView reDate,
      @NonNull ImageView reLocation, @NonNull TextView tvBoxModel, @NonNull TextView tvDangerType,
      @NonNull TextView tvDate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.reBoxModel = reBoxModel;
    this.reDangerType = reDangerType;
    this.reDate = reDate;
    this.reLocation = reLocation;
    this.tvBoxModel = tvBoxModel;
    this.tvDangerType = tvDangerType;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportDangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportDangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs.
    // When attachToParent is true the root is added to parent afterwards, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.item_transport_danger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportDangerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The four ImageViews are checked before the four TextViews; the order decides which id
    // appears in the error when more than one is missing. For example, with re_date and tv_date
    // both absent, re_date is named.
    missingId: {
      id = R.id.re_box_model;
      ImageView reBoxModel = rootView.findViewById(id);
      if (reBoxModel == null) {
        break missingId;
      }

      id = R.id.re_danger_type;
      ImageView reDangerType = rootView.findViewById(id);
      if (reDangerType == null) {
        break missingId;
      }

      id = R.id.re_date;
      ImageView reDate = rootView.findViewById(id);
      if (reDate == null) {
        break missingId;
      }

      id = R.id.re_location;
      ImageView reLocation = rootView.findViewById(id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.tv_box_model;
      TextView tvBoxModel = rootView.findViewById(id);
      if (tvBoxModel == null) {
        break missingId;
      }

      id = R.id.tv_danger_type;
      TextView tvDangerType = rootView.findViewById(id);
      if (tvDangerType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Any rootView whose class is not ShapeConstraintLayout or a subclass of it throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new ItemTransportDangerBinding((ShapeConstraintLayout) rootView, reBoxModel,
          reDangerType, reDate, reLocation, tvBoxModel, tvDangerType, tvDate, tvLocation);
    }
    // Runs only after a break out of the labeled block. The int id is turned into a readable
    // resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
