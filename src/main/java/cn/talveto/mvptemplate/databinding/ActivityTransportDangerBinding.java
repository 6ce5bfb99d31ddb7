/*
 * Binds the activity_transport_danger layout to three typed members: a ListView, a
 * SmartRefreshLayout and a nested binding for the included title layout. Inflation goes through
 * bind, which finds each child by ID in order and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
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

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTransportDangerBinding implements ViewBinding {
  /**
   * Private root exposed via getRoot; filled by casting the layout root to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding for the included title layout; its own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityTransportDangerBinding(@NonNull LinearLayout rootView, @NonNull ListView lv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.lv = lv;
    this.refreshLayout = refreshLayout;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportDangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportDangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind receives the layout root, not the parent; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transport_danger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportDangerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup. If lv is found but refreshLayout is not, the break leaves id at
    // R.id.refreshLayout for the message.
    missingId: {
      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // The included view must exist before it is wrapped; the null check above ensures that.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivityTransportDangerBinding((LinearLayout) rootView, lv, refreshLayout,
          binding_titleWrapper);
    }
    // Only reached via a break; turns the failed numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
