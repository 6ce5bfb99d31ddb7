/*
 * Binds the views of the activity_change_pwd layout: fields for the old, new and confirmed
 * password, a phone label and a submit button, under a LinearLayout root. inflate builds that tree
 * and hands it to bind, which finds each view by ID in a fixed order. If a view is absent, bind
 * throws a NullPointerException that names it. The binding is otherwise built once through the
 * private constructor and never changes.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final TextView tvPhone;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull EditText etPwdConfirm,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the error path knows which one failed.
    int id;
    // Any break here skips the constructor. For example, if bt_submit is present but et_new_pwd is
    // absent, id equals R.id.et_new_pwd and that name goes into the exception.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // All five lookups succeeded; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new ActivityChangePwdBinding((LinearLayout) rootView, btSubmit, etNewPwd, etOldPwd,
          etPwdConfirm, tvPhone);
    }
    // getResourceName turns the failing ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
