/*
 * Binds the divider_gray layout, which has no child views to look up, so bind only checks its
 * argument and wraps the root as a plain View.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class DividerGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept as View with no cast, so any root type in the layout is accepted.
    View root = inflater.inflate(R.layout.divider_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerGrayBinding bind(@NonNull View rootView) {
    // The only check bind makes. There is no child id to report, so the message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerGrayBinding(rootView);
  }
}
