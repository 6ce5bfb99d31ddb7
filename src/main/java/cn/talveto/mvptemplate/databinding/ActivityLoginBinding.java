/*
 * Maps the activity_login layout to an object with typed fields for its login button, phone and
 * password inputs, logo, register and remember icons, and six text views. inflate builds the view
 * tree and calls bind. bind searches the tree for twelve required IDs in a fixed order and returns
 * a new instance only if all are present; otherwise it throws, naming the first ID it could not
 * find. The root of the bound tree must be a ConstraintLayout.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose ConstraintLayout return type narrows the View
   * required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * Typed as ShapeableImageView rather than ImageView, so the view under iv_logo must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final ImageView ivRemember;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ShapeableImageView ivLogo,
      @NonNull ImageView ivRegister, @NonNull ImageView ivRemember, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPwdTitle, @NonNull TextView tvRemember,
      @NonNull TextView tvTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivLogo = ivLogo;
    this.ivRegister = ivRegister;
    this.ivRemember = ivRemember;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPwdTitle = tvPwdTitle;
    this.tvRemember = tvRemember;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created, but the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attaching, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    // Each step sets id before searching, so at a break id already names the failing view; with
    // only tv_test missing, the eleven earlier lookups succeed and the message reports tv_test.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = rootView.findViewById(id);
      if (btLogin == null) {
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

      id = R.id.iv_logo;
      // Assigning the generic findViewById result to ShapeableImageView casts it, so a plain
      // ImageView under iv_logo throws ClassCastException rather than taking the missing-ID path.
      ShapeableImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = rootView.findViewById(id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.iv_remember;
      ImageView ivRemember = rootView.findViewById(id);
      if (ivRemember == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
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

      id = R.id.tv_remember;
      TextView tvRemember = rootView.findViewById(id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views, which is what the NonNull
      // annotations on the constructor rely on.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btLogin, etPhone, etPwd, ivLogo,
          ivRegister, ivRemember, tvForgetPwd, tvPhoneTitle, tvPwdTitle, tvRemember, tvTest,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
