/*
 * Binds the common pick pop-up layout: a LinearLayout root with an InnerListView, a title
 * TextView, a separate TextView named tvNothing and a plain View named vTitleBottomLine. inflate
 * builds the tree and hands it to bind, which resolves the four views once, in order, so callers
 * can work with the fields. The first missing id stops binding with a NullPointerException.
 */
package cn.talveto.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.component.R;
import cn.zensaza.util.ktx.android.view.listview.InnerListView;

public final class PopCommonPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InnerListView listView;

  @NonNull
  public final TextView tvNothing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBottomLine;

  private PopCommonPickBinding(@NonNull LinearLayout rootView, @NonNull InnerListView listView,
      @NonNull TextView tvNothing, @NonNull TextView tvTitle, @NonNull View vTitleBottomLine) {
    this.rootView = rootView;
    this.listView = listView;
    this.tvNothing = tvNothing;
    this.tvTitle = tvTitle;
    this.vTitleBottomLine = vTitleBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_common_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      // findViewById returns the view typed as InnerListView by inference; a view with this id of
      // another type would fail with ClassCastException at this assignment.
      InnerListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvNothing;
      TextView tvNothing = rootView.findViewById(id);
      if (tvNothing == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_bottom_line;
      View vTitleBottomLine = rootView.findViewById(id);
      if (vTitleBottomLine == null) {
        break missingId;
      }

      return new PopCommonPickBinding((LinearLayout) rootView, listView, tvNothing, tvTitle,
          vTitleBottomLine);
    }
    // id is whichever lookup returned null, and getResourceName turns it into a package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
