/*
 * Inflates the activity_register layout and exposes its ConstraintLayout root plus fourteen child
 * views as final fields. Control runs from either inflate overload into bind, which resolves each
 * ID in turn and hands the results to the private constructor. Because bind throws on the first
 * absent view, a returned instance always has every field set and callers need no null checks on
 * them.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root is not looked up by ID but is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final ConstraintLayout clStepTwo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout llRegisterSuccess;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitle;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull Button btSubmit, @NonNull ConstraintLayout clStepOne,
      @NonNull ConstraintLayout clStepTwo, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull ImageView ivLogin,
      @NonNull LinearLayout llRegisterSuccess, @NonNull TextView tvCompany,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPwdTitle, @NonNull TextView tvRole,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btSubmit = btSubmit;
    this.clStepOne = clStepOne;
    this.clStepTwo = clStepTwo;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivLogin = ivLogin;
    this.llRegisterSuccess = llRegisterSuccess;
    this.tvCompany = tvCompany;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPwdTitle = tvPwdTitle;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself; if the inflater attached to
    // the parent it would return the parent instead, and the cast in bind would then apply to the
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching manually afterwards has the same effect as attachToRoot while still handing the
    // root to bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each lookup first records its ID in id, and
    // any null breaks out with id still naming that view. Lookups run in field order, so with both
    // et_pwd and et_pwd_confirm absent, only et_pwd is reported.
    missingId: {
      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_step_one;
      ConstraintLayout clStepOne = rootView.findViewById(id);
      if (clStepOne == null) {
        break missingId;
      }

      id = R.id.cl_step_two;
      ConstraintLayout clStepTwo = rootView.findViewById(id);
      if (clStepTwo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_register_success;
      LinearLayout llRegisterSuccess = rootView.findViewById(id);
      if (llRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = rootView.findViewById(id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      // tv_title is the last required child; reaching the constructor below means all fourteen
      // lookups returned views.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, btNext, btSubmit, clStepOne,
          clStepTwo, etPhone, etPwd, etPwdConfirm, ivLogin, llRegisterSuccess, tvCompany,
          tvPhoneTitle, tvPwdTitle, tvRole, tvTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // the failure surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
