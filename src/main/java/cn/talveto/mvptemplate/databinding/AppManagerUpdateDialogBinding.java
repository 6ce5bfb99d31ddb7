/*
 * Binds the app_manager_update_dialog layout, giving typed access to its title, version and
 * description text, its confirm and skip controls, their container, and a progress area with bar
 * and text. The inflate overloads create the view tree and pass its root to bind, which resolves
 * each of the nine required children by ID in a fixed order. Only when all are found does it call
 * the private constructor; otherwise it throws a NullPointerException with the missing resource
 * name. The instance holds final references to that one tree.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class AppManagerUpdateDialogBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind fills it by casting the layout root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appManagerButtonConfirm;

  @NonNull
  public final TextView appManagerButtonSkip;

  /**
   * The container view itself, held alongside its two controls, which are bound as separate
   * fields.
   */
  @NonNull
  public final LinearLayout appManagerButtons;

  @NonNull
  public final TextView appManagerDesc;

  @NonNull
  public final TextView appManagerTitle;

  @NonNull
  public final ProgressBar appManagerUpdateProgressBar;

  /**
   * Holds the progress area as a whole, separate from the bar and text inside it, which have their
   * own fields.
   */
  @NonNull
  public final RelativeLayout appManagerUpdateProgressRl;

  @NonNull
  public final TextView appManagerUpdateProgressTv;

  @NonNull
  public final TextView appManagerVersion;

  private AppManagerUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appManagerButtonConfirm, @NonNull TextView appManagerButtonSkip,
      @NonNull LinearLayout appManagerButtons, @NonNull TextView appManagerDesc,
      @NonNull TextView appManagerTitle, @NonNull ProgressBar appManagerUpdateProgressBar,
      @NonNull RelativeLayout appManagerUpdateProgressRl,
      @NonNull TextView appManagerUpdateProgressTv, @NonNull TextView appManagerVersion) {
    this.rootView = rootView;
    this.appManagerButtonConfirm = appManagerButtonConfirm;
    this.appManagerButtonSkip = appManagerButtonSkip;
    this.appManagerButtons = appManagerButtons;
    this.appManagerDesc = appManagerDesc;
    this.appManagerTitle = appManagerTitle;
    this.appManagerUpdateProgressBar = appManagerUpdateProgressBar;
    this.appManagerUpdateProgressRl = appManagerUpdateProgressRl;
    this.appManagerUpdateProgressTv = appManagerUpdateProgressTv;
    this.appManagerVersion = appManagerVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppManagerUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller places getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppManagerUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly so bind always gets the
    // layout root, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.app_manager_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppManagerUpdateDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the failed view once control leaves the block.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if the confirm and skip
    // views are found but app_manager_buttons is not, id equals R.id.app_manager_buttons at the
    // break.
    missingId: {
      id = R.id.app_manager_button_confirm;
      TextView appManagerButtonConfirm = rootView.findViewById(id);
      if (appManagerButtonConfirm == null) {
        break missingId;
      }

      id = R.id.app_manager_button_skip;
      TextView appManagerButtonSkip = rootView.findViewById(id);
      if (appManagerButtonSkip == null) {
        break missingId;
      }

      id = R.id.app_manager_buttons;
      LinearLayout appManagerButtons = rootView.findViewById(id);
      if (appManagerButtons == null) {
        break missingId;
      }

      id = R.id.app_manager_desc;
      TextView appManagerDesc = rootView.findViewById(id);
      if (appManagerDesc == null) {
        break missingId;
      }

      id = R.id.app_manager_title;
      TextView appManagerTitle = rootView.findViewById(id);
      if (appManagerTitle == null) {
        break missingId;
      }

      id = R.id.app_manager_update_progress_bar;
      ProgressBar appManagerUpdateProgressBar = rootView.findViewById(id);
      if (appManagerUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.app_manager_update_progress_rl;
      RelativeLayout appManagerUpdateProgressRl = rootView.findViewById(id);
      if (appManagerUpdateProgressRl == null) {
        break missingId;
      }

      id = R.id.app_manager_update_progress_tv;
      TextView appManagerUpdateProgressTv = rootView.findViewById(id);
      if (appManagerUpdateProgressTv == null) {
        break missingId;
      }

      id = R.id.app_manager_version;
      TextView appManagerVersion = rootView.findViewById(id);
      if (appManagerVersion == null) {
        break missingId;
      }

      // All nine children were found; the cast requires the root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new AppManagerUpdateDialogBinding((LinearLayout) rootView, appManagerButtonConfirm,
          appManagerButtonSkip, appManagerButtons, appManagerDesc, appManagerTitle,
          appManagerUpdateProgressBar, appManagerUpdateProgressRl, appManagerUpdateProgressTv,
          appManagerVersion);
    }
    // Only reached through a break; getResourceName maps the numeric ID to a name such as
    // package:id/app_manager_desc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
