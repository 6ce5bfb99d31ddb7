/*
 * Binds the title bar layout: a LinearLayout root holding left and right image views, title and
 * right-hand text views, a view named vSystem and a ConstraintLayout vTitle. inflate creates the
 * tree from the layout resource, and bind resolves every child once, so callers keep the returned
 * holder rather than searching the hierarchy again. Lookups run in a fixed order and stop at the
 * first id that is not found.
 */
package cn.talveto.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View vSystem;

  @NonNull
  public final ConstraintLayout vTitle;

  /**
   * Refers to the same object that getRoot returns; bind fills it by casting rootView, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout vTitleRoot;

  private LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft,
      @NonNull ImageView ivTitleRight, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight,
      @NonNull View vSystem, @NonNull ConstraintLayout vTitle, @NonNull LinearLayout vTitleRoot) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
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
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater size the root from the parent's
    // layout params without attaching it; the addView call below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id holds the one that was
    // missing; findViewById searches rootView and its descendants.
    missingId: {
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
      View vSystem = rootView.findViewById(id);
      if (vSystem == null) {
        break missingId;
      }

      id = R.id.v_title;
      ConstraintLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot report a missing id; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout vTitleRoot = (LinearLayout) rootView;

      return new LayoutTitleBinding((LinearLayout) rootView, ivTitleLeft, ivTitleRight, tvTitle,
          tvTitleRight, vSystem, vTitle, vTitleRoot);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the error
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
