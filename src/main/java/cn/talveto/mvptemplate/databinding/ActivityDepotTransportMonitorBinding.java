/*
 * Binds the activity_depot_transport_monitor layout: a ListView inside a SmartRefreshLayout, with
 * the included title bar, under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind finds the list, the refresh container and the title view in that order, and then
 * wraps the title view in a LayoutTitleBinding. A missing view stops the process with an exception
 * that names its resource.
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

public final class ActivityDepotTransportMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  /**
   * Looked up under the ID refreshLayout, written exactly as in the layout resource.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityDepotTransportMonitorBinding(@NonNull LinearLayout rootView, @NonNull ListView lv,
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
  public static ActivityDepotTransportMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepotTransportMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_depot_transport_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepotTransportMonitorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception can name the view that was missing.
    int id;
    // The first missing view triggers the break. For example, if lv is found but refreshLayout is
    // not, the message names R.id.refreshLayout.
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
      // Built only after the title view is known to exist; the nested binding exposes the title's
      // children.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityDepotTransportMonitorBinding((LinearLayout) rootView, lv, refreshLayout,
          binding_titleWrapper);
    }
    // Converts the failing ID to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
