/*
 * Binds the views of the activity_stats layout so callers can reach them through typed fields
 * instead of repeated ID lookups. Either inflate overload creates the layout, and both end in
 * bind, which looks up each required child by ID, wraps the included title layout in its own
 * LayoutTitleBinding and builds the instance through the private constructor. If any required view
 * is absent, bind throws a NullPointerException naming the missing ID instead of returning a
 * partly filled binding. Fields are final and set once, so the binding stays tied to the one view
 * tree it was built from.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btDetails;

  @NonNull
  public final ListView lv;

  @NonNull
  public final ImageView reBox;

  @NonNull
  public final ImageView reDangerIcon;

  @NonNull
  public final ImageView reSendIcon;

  @NonNull
  public final ShapeConstraintLayout scDanger;

  @NonNull
  public final ShapeConstraintLayout scOpen;

  @NonNull
  public final ShapeConstraintLayout scSend;

  /**
   * A nested binding rather than a View, so the title's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  @NonNull
  public final TextView tvDangerNumber;

  @NonNull
  public final TextView tvOpenNumber;

  private ActivityStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btDetails,
      @NonNull ListView lv, @NonNull ImageView reBox, @NonNull ImageView reDangerIcon,
      @NonNull ImageView reSendIcon, @NonNull ShapeConstraintLayout scDanger,
      @NonNull ShapeConstraintLayout scOpen, @NonNull ShapeConstraintLayout scSend,
      @NonNull LayoutTitleBinding titleWrapper, @NonNull TextView tvDangerNumber,
      @NonNull TextView tvOpenNumber) {
    this.rootView = rootView;
    this.btDetails = btDetails;
    this.lv = lv;
    this.reBox = reBox;
    this.reDangerIcon = reDangerIcon;
    this.reSendIcon = reSendIcon;
    this.scDanger = scDanger;
    this.scOpen = scOpen;
    this.scSend = scSend;
    this.titleWrapper = titleWrapper;
    this.tvDangerNumber = tvDangerNumber;
    this.tvOpenNumber = tvOpenNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller must place getRoot() in a hierarchy or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while the return value stays the layout's own root; bind needs that root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. For example, if bt_details
    // and lv are found but re_box is not, id equals R.id.re_box at the break and the exception
    // reports that name.
    missingId: {
      id = R.id.bt_details;
      ShapeButton btDetails = rootView.findViewById(id);
      if (btDetails == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.re_box;
      ImageView reBox = rootView.findViewById(id);
      if (reBox == null) {
        break missingId;
      }

      id = R.id.re_danger_icon;
      ImageView reDangerIcon = rootView.findViewById(id);
      if (reDangerIcon == null) {
        break missingId;
      }

      id = R.id.re_send_icon;
      ImageView reSendIcon = rootView.findViewById(id);
      if (reSendIcon == null) {
        break missingId;
      }

      id = R.id.sc_danger;
      ShapeConstraintLayout scDanger = rootView.findViewById(id);
      if (scDanger == null) {
        break missingId;
      }

      id = R.id.sc_open;
      ShapeConstraintLayout scOpen = rootView.findViewById(id);
      if (scOpen == null) {
        break missingId;
      }

      id = R.id.sc_send;
      ShapeConstraintLayout scSend = rootView.findViewById(id);
      if (scSend == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding before the constructor call.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      id = R.id.tv_danger_number;
      TextView tvDangerNumber = rootView.findViewById(id);
      if (tvDangerNumber == null) {
        break missingId;
      }

      id = R.id.tv_open_number;
      TextView tvOpenNumber = rootView.findViewById(id);
      if (tvOpenNumber == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStatsBinding((ConstraintLayout) rootView, btDetails, lv, reBox,
          reDangerIcon, reSendIcon, scDanger, scOpen, scSend, binding_titleWrapper, tvDangerNumber,
          tvOpenNumber);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
