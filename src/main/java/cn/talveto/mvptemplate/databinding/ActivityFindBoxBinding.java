/*
 * Binds the activity_find_box layout: a custom title bar, a history icon and a ListView inside a
 * SmartRefreshLayout, under a LinearLayout root. The title bar views are plain fields here, not a
 * nested binding. inflate builds the tree and passes it to bind, which checks the ten required
 * children in a fixed order. It returns a binding only when all are present, and otherwise throws
 * with the resource name of the first one missing.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFindBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final ListView lv;

  /**
   * Looked up under the ID refresh_layout; a layout using another ID for the refresh container
   * fails in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Held as a plain View with ID v_system; only its presence is checked.
   */
  @NonNull
  public final View vSystem;

  /**
   * The title bar container. Its children, such as the left and right icons and the title texts,
   * are separate fields and not a nested binding.
   */
  @NonNull
  public final ConstraintLayout vTitle;

  /**
   * Outer wrapper of the title bar, looked up separately from vTitle.
   */
  @NonNull
  public final LinearLayout vTitleRoot;

  private ActivityFindBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistory,
      @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight, @NonNull ListView lv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight, @NonNull View vSystem, @NonNull ConstraintLayout vTitle,
      @NonNull LinearLayout vTitleRoot) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.lv = lv;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
    this.vSystem = vSystem;
    this.vTitle = vTitle;
    this.vTitleRoot = vTitleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; attaching is done below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBoxBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so the error path knows which view was not found.
    int id;
    // Any failed lookup breaks to the exception below. For example, if the three icons and the
    // list are found but refresh_layout is missing, id equals R.id.refresh_layout and the title
    // views are never checked.
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.v_system;
      // Looked up as a plain View, so any view type with this ID passes.
      View vSystem = rootView.findViewById(id);
      if (vSystem == null) {
        break missingId;
      }

      id = R.id.v_title;
      ConstraintLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_title_root;
      LinearLayout vTitleRoot = rootView.findViewById(id);
      if (vTitleRoot == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityFindBoxBinding((LinearLayout) rootView, ivHistory, ivTitleLeft,
          ivTitleRight, lv, refreshLayout, tvTitle, tvTitleRight, vSystem, vTitle, vTitleRoot);
    }
    // getResourceName turns the numeric ID into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
