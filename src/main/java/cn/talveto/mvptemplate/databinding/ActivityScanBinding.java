/*
 * Inflates the activity_scan layout and holds its ConstraintLayout root, five directly bound child
 * views and a nested LayoutTitleBinding for the title area. bind checks each ID in order and, for
 * the title area, finds its view and delegates to LayoutTitleBinding.bind before passing
 * everything to the private constructor. Any missing ID ends binding with a NullPointerException
 * naming that ID, so a returned instance is complete.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.hjq.shape.view.ShapeEditText;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etBoxNo;

  @NonNull
  public final ImageView ivScanLight;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFlashlight;

  @NonNull
  public final LinearLayout scanWrapper;

  /**
   * Holds a LayoutTitleBinding built from the view with ID title_wrapper, not that view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeEditText etBoxNo,
      @NonNull ImageView ivScanLight, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llFlashlight, @NonNull LinearLayout scanWrapper,
      @NonNull LayoutTitleBinding titleWrapper) {
    this.rootView = rootView;
    this.etBoxNo = etBoxNo;
    this.ivScanLight = ivScanLight;
    this.llAlbum = llAlbum;
    this.llFlashlight = llFlashlight;
    this.scanWrapper = scanWrapper;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachment happens below so the inflater
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_box_no;
      ShapeEditText etBoxNo = rootView.findViewById(id);
      if (etBoxNo == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView ivScanLight = rootView.findViewById(id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = rootView.findViewById(id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayout llFlashlight = rootView.findViewById(id);
      if (llFlashlight == null) {
        break missingId;
      }

      id = R.id.scan_wrapper;
      LinearLayout scanWrapper = rootView.findViewById(id);
      if (scanWrapper == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      // Found as a plain View because only its presence is checked here; typing its contents is
      // left to LayoutTitleBinding.bind.
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // any failure inside it comes from that method, not from this block.
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      return new ActivityScanBinding((ConstraintLayout) rootView, etBoxNo, ivScanLight, llAlbum,
          llFlashlight, scanWrapper, binding_titleWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
