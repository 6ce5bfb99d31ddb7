/*
 * Binds the activity_msg layout to an object holding its title wrapper, refresh layout, list view,
 * bottom bar with select-all and delete buttons, and selection count text. inflate builds the tree
 * and calls bind, which looks up seven IDs in name order. Once title_wrapper is found, bind wraps
 * it with LayoutTitleBinding.bind before going on. The instance is returned only if every lookup
 * succeeds, and the root must be a LinearLayout.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btDelete;

  @NonNull
  public final ShapeButton btSelAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ListView lv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  @NonNull
  public final TextView tvSelNumber;

  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btDelete,
      @NonNull ShapeButton btSelAll, @NonNull LinearLayout llBottom, @NonNull ListView lv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleBinding titleWrapper,
      @NonNull TextView tvSelNumber) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btSelAll = btSelAll;
    this.llBottom = llBottom;
    this.lv = lv;
    this.refreshLayout = refreshLayout;
    this.titleWrapper = titleWrapper;
    this.tvSelNumber = tvSelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only step that validates the tree, so both inflate overloads fail the same way
    // on a layout lacking a required ID.
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    missingId: {
      id = R.id.bt_delete;
      ShapeButton btDelete = rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_sel_all;
      ShapeButton btSelAll = rootView.findViewById(id);
      if (btSelAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic findViewById result is cast to SmartRefreshLayout, so a view of another class
      // under this ID throws ClassCastException rather than breaking out.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // Runs before tv_sel_number is checked, so the title binding is created even when bind then
      // fails on that last ID.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      id = R.id.tv_sel_number;
      TextView tvSelNumber = rootView.findViewById(id);
      if (tvSelNumber == null) {
        break missingId;
      }

      // The titleWrapper field receives the wrapped binding, not the raw view found under
      // title_wrapper.
      return new ActivityMsgBinding((LinearLayout) rootView, btDelete, btSelAll, llBottom, lv,
          refreshLayout, binding_titleWrapper, tvSelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without an instance, and inflate passes it on to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
