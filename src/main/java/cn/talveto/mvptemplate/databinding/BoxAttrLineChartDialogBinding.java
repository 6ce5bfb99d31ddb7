/*
 * Binds the box_attr_line_chart_dialog layout, exposing two image views, a LineChart and three
 * text views as typed fields. The inflate overloads create the layout and call bind, which finds
 * each child by ID in a fixed order and builds the binding only if all six exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.github.mikephil.charting.charts.LineChart;

public final class BoxAttrLineChartDialogBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; set by casting the layout root to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private BoxAttrLineChartDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivExpand, @NonNull LineChart lineChart, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.lineChart = lineChart;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxAttrLineChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxAttrLineChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent used for layout params only, so the returned view is the layout root; a true attach
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.box_attr_line_chart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxAttrLineChartDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed ID. If iv_close and iv_expand exist
    // but line_chart does not, the message names line_chart.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic result is cast on assignment, so a non-LineChart view under this ID throws
      // ClassCastException before the null check.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast fails if the root is not a LinearLayout.
      return new BoxAttrLineChartDialogBinding((LinearLayout) rootView, ivClose, ivExpand, lineChart,
          tvDate, tvTitle, tvValue);
    }
    // Maps the failed numeric ID to its resource name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
