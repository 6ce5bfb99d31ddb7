/*
 * Binds the activity_find_box_history layout to a holder object. inflate builds the view tree and
 * bind checks that the required title child is present, then wraps it. The resulting instance
 * exposes the root and the title wrapper. A view tree passed to bind directly must have a
 * LinearLayout root, or the cast fails.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

public final class ActivityFindBoxHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityFindBoxHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBoxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindBoxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only lends layout parameters and attaching happens
    // below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_find_box_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBoxHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    missingId: {
      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        // Jumps past the return to the code that reports this ID.
        break missingId;
      }
      // The title view itself is not kept; it is wrapped by LayoutTitleBinding.bind, and only that
      // result is stored.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivityFindBoxHistoryBinding((LinearLayout) rootView, binding_titleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
