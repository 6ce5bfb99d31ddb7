/*
 * Inflates the activity_new_home layout and keeps typed references to its LinearLayout root and
 * seven child views. Both inflate overloads end in bind, which finds every child by ID and either
 * builds a fully populated instance or throws, so no field is null once an instance exists. The
 * private constructor leaves these static methods as the only way to create one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;
import cn.talveto.mvptemplate.util.InnerRecycleView;

public final class ActivityNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final InnerRecycleView rv;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSystem;

  @NonNull
  public final ConstraintLayout vTitle;

  private ActivityNewHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull ImageView ivSetting, @NonNull InnerRecycleView rv, @NonNull LinearLayout scan,
      @NonNull TextView tvTitle, @NonNull View vSystem, @NonNull ConstraintLayout vTitle) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.rv = rv;
    this.scan = scan;
    this.tvTitle = tvTitle;
    this.vSystem = vSystem;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // the parent still supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing view's ID, which the lines after the block turn into a resource name for the
    // exception.
    missingId: {
      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rv;
      InnerRecycleView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Casting requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewHomeBinding((LinearLayout) rootView, ivMsg, ivSetting, rv, scan,
          tvTitle, vSystem, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
