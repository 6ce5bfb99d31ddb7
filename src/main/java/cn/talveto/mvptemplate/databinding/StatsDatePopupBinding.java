/*
 * Holds the LinearLayout root of the stats_date_popup layout and four TextViews found in it by id.
 * inflate and bind are the only ways to get an instance, and both reach the private constructor
 * through bind after all four ids have been found. If any id is missing, bind throws a
 * NullPointerException that names the first one missing in lookup order.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class StatsDatePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomDate;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  private StatsDatePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomDate,
      @NonNull TextView tvThisMonth, @NonNull TextView tvThisWeek, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.tvCustomDate = tvCustomDate;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsDatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the returned root has no layout params from any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsDatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is always the popup's own root, which
    // bind expects. Attaching is done by hand just below and fails with a null parent.
    View root = inflater.inflate(R.layout.stats_date_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsDatePopupBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order of checks is tv_custom_date, tv_this_month, tv_this_week, tv_today. With tv_this_week
    // and tv_today both absent, for example, the message names tv_this_week.
    missingId: {
      id = R.id.tv_custom_date;
      TextView tvCustomDate = rootView.findViewById(id);
      if (tvCustomDate == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = rootView.findViewById(id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = rootView.findViewById(id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // though all four children were found.
      return new StatsDatePopupBinding((LinearLayout) rootView, tvCustomDate, tvThisMonth,
          tvThisWeek, tvToday);
    }
    // Only reached by a break; id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
