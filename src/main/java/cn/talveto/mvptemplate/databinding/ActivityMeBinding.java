/*
 * Wraps the activity_me layout, a LinearLayout, in an object exposing four LinearLayout rows and
 * two text views. inflate creates the tree and passes it to bind. bind checks the six IDs in order
 * and stops at the first one not found, reporting it by resource name; otherwise it builds the
 * instance.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so whatever view the layout gives ll_change_language must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llSendLog;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Parameter order matches the field declarations and the lookup order in bind. Calls from bind
   * must keep that order: four arguments share one type, and a swap would compile silently.
   */
  private ActivityMeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeLanguage, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llSendLog, @NonNull TextView tvAccount,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.llChangeLanguage = llChangeLanguage;
    this.llChangePwd = llChangePwd;
    this.llLogout = llLogout;
    this.llSendLog = llSendLog;
    this.tvAccount = tvAccount;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind is
    // given.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    // The lookup order is fixed: when tv_account and tv_language are both absent, the exception
    // names tv_account because it is checked first.
    missingId: {
      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = rootView.findViewById(id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      LinearLayout llChangePwd = rootView.findViewById(id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_send_log;
      LinearLayout llSendLog = rootView.findViewById(id);
      if (llSendLog == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ActivityMeBinding((LinearLayout) rootView, llChangeLanguage, llChangePwd,
          llLogout, llSendLog, tvAccount, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
