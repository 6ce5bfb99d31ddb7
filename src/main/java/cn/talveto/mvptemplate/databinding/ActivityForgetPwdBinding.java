/*
 * Binds the activity_forget_pwd layout, whose root is a FrameLayout, to an object holding its
 * phone, password and confirmation fields, country views, titles, submit button and success panel.
 * inflate produces the tree and passes it to bind. bind looks up the ten required children one by
 * one, then either builds the instance through the private constructor or throws on the first
 * absent ID. Callers read the widgets through the public final fields and use getRoot to install
 * the layout.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout llSubmitSuccess;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create an instance, which keeps every field non-null.
   */
  private ActivityForgetPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etPwdConfirm,
      @NonNull ImageView ivCountry, @NonNull LinearLayout llSubmitSuccess,
      @NonNull TextView tvCountry, @NonNull TextView tvPhoneTitle, @NonNull TextView tvPwdTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivCountry = ivCountry;
    this.llSubmitSuccess = llSubmitSuccess;
    this.tvCountry = tvCountry;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPwdTitle = tvPwdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout-parameter attributes are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means the returned view is the layout's own root, not
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the first required ID that was not found.
    int id;
    // Lookups run in alphabetical order of ID name; with et_pwd and tv_title both missing, the
    // break happens at et_pwd and the message names it.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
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

      id = R.id.iv_country;
      ImageView ivCountry = rootView.findViewById(id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ll_submit_success;
      LinearLayout llSubmitSuccess = rootView.findViewById(id);
      if (llSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a tree with another root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new ActivityForgetPwdBinding((FrameLayout) rootView, btSubmit, etPhone, etPwd,
          etPwdConfirm, ivCountry, llSubmitSuccess, tvCountry, tvPhoneTitle, tvPwdTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the name from getResourceName,
    // in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
