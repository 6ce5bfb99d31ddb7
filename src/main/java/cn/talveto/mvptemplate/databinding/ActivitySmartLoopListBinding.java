/*
 * Inflates the activity_smart_loop_list layout and holds its LinearLayout root, a ListView and a
 * SmartRefreshLayout. Either inflate overload ends in bind, which looks up both child IDs in order
 * and builds the instance only when each is found.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySmartLoopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivitySmartLoopListBinding(@NonNull LinearLayout rootView, @NonNull ListView lv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lv = lv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLoopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_loop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLoopListBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups store their ID in id first; if lv and refresh_layout are both absent, the
    // exception names lv because it is checked first.
    missingId: {
      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivitySmartLoopListBinding((LinearLayout) rootView, lv, refreshLayout);
    }
    // getResourceName converts the numeric ID into its package-qualified name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
