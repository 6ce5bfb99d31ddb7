/*
 * Gives typed access to the sample dialog layout: a title and a message TextView plus cancel and
 * confirm Buttons under a LinearLayout root. Callers either inflate the layout resource or bind an
 * already inflated tree. Both routes pass through bind, which checks the four children in order
 * and fails on the first one that is absent.
 */
package cn.talveto.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.component.R;

public final class DialogSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogSampleBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sample, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSampleBinding((LinearLayout) rootView, btCancel, btConfirm, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
