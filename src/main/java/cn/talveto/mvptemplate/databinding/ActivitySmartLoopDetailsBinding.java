/*
 * Inflates the activity_smart_loop_details layout and exposes its LinearLayout root and a single
 * ListView. The inflate overloads lead to bind, which throws if the list's ID is absent and
 * otherwise builds the instance.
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

public final class ActivitySmartLoopDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  private ActivitySmartLoopDetailsBinding(@NonNull LinearLayout rootView, @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLoopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLoopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_smart_loop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLoopDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the only ID this block can report as missing is lv.
      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivitySmartLoopDetailsBinding((LinearLayout) rootView, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
