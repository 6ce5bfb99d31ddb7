/*
 * Wraps the message-loading dialog layout so callers reach its root ConstraintLayout and its two
 * child views, lvr and tvMsg, through typed fields instead of repeated lookups. The inflate
 * overloads build the view tree and hand it to bind, which looks up each child by id and either
 * returns a holder or throws an exception naming the id it could not find.
 */
package cn.talveto.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.R;
import cn.talveto.component.loading.LVCircularRing;

public final class ArchDialogMsgLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LVCircularRing lvr;

  @NonNull
  public final TextView tvMsg;

  private ArchDialogMsgLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LVCircularRing lvr, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.lvr = lvr;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchDialogMsgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchDialogMsgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params; attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.arch_dialog_msg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchDialogMsgLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so on a break the exception names the first view that was not
    // found.
    missingId: {
      id = R.id.lvr;
      LVCircularRing lvr = rootView.findViewById(id);
      if (lvr == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ArchDialogMsgLoadingBinding((ConstraintLayout) rootView, lvr, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
