/*
 * Binds the activity_customer_transport_monitor layout under a ConstraintLayout root. The children
 * include a search field, danger and safe containers, date and location icons and labels, a
 * divider, a details view and the included title bar. Both inflate overloads inflate the layout
 * and call bind. bind looks up each child by ID in a fixed order and stops at the first one that
 * is absent, throwing with its resource name. The title bar becomes a nested LayoutTitleBinding
 * built from its view before the date and location labels are looked up.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.arch.databinding.LayoutTitleBinding;
import cn.talveto.mvptemplate.R;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityCustomerTransportMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get no button-specific API from this field even though it is
   * used for details.
   */
  @NonNull
  public final View btDetails;

  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final ImageView ivDanger;

  /**
   * ShapeConstraintLayout from the shape library; bind expects this exact type at R.id.ll_danger.
   */
  @NonNull
  public final ShapeConstraintLayout llDanger;

  /**
   * ShapeLinearLayout from the same library, looked up at R.id.ll_safe.
   */
  @NonNull
  public final ShapeLinearLayout llSafe;

  @NonNull
  public final ImageView reDate;

  /**
   * Plain View for the divider; only its presence is checked.
   */
  @NonNull
  public final View reDivider;

  @NonNull
  public final ImageView reLocation;

  /**
   * Nested binding for the title bar; its inner views are accessed through it.
   */
  @NonNull
  public final LayoutTitleBinding titleWrapper;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  private ActivityCustomerTransportMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btDetails, @NonNull EditText etSearchDevice, @NonNull ImageView ivDanger,
      @NonNull ShapeConstraintLayout llDanger, @NonNull ShapeLinearLayout llSafe,
      @NonNull ImageView reDate, @NonNull View reDivider, @NonNull ImageView reLocation,
      @NonNull LayoutTitleBinding titleWrapper, @NonNull TextView tvDate,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btDetails = btDetails;
    this.etSearchDevice = etSearchDevice;
    this.ivDanger = ivDanger;
    this.llDanger = llDanger;
    this.llSafe = llSafe;
    this.reDate = reDate;
    this.reDivider = reDivider;
    this.reLocation = reLocation;
    this.titleWrapper = titleWrapper;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTransportMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTransportMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the layout's own root is what bind receives; when
    // attachToParent is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_customer_transport_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTransportMonitorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name whichever view was missing.
    int id;
    // Lookups run in this fixed order and the first miss ends the search. If everything through
    // re_location is present but title_wrapper is absent, id equals R.id.title_wrapper and tv_date
    // and tv_location are never checked.
    missingId: {
      id = R.id.bt_details;
      // Looked up as a plain View, so any view type with this ID is accepted.
      View btDetails = rootView.findViewById(id);
      if (btDetails == null) {
        break missingId;
      }

      id = R.id.et_search_device;
      EditText etSearchDevice = rootView.findViewById(id);
      if (etSearchDevice == null) {
        break missingId;
      }

      id = R.id.iv_danger;
      ImageView ivDanger = rootView.findViewById(id);
      if (ivDanger == null) {
        break missingId;
      }

      id = R.id.ll_danger;
      ShapeConstraintLayout llDanger = rootView.findViewById(id);
      if (llDanger == null) {
        break missingId;
      }

      id = R.id.ll_safe;
      ShapeLinearLayout llSafe = rootView.findViewById(id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.re_date;
      ImageView reDate = rootView.findViewById(id);
      if (reDate == null) {
        break missingId;
      }

      id = R.id.re_divider;
      View reDivider = rootView.findViewById(id);
      if (reDivider == null) {
        break missingId;
      }

      id = R.id.re_location;
      ImageView reLocation = rootView.findViewById(id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      // Found as a generic View and passed to LayoutTitleBinding.bind to build the nested binding.
      View titleWrapper = rootView.findViewById(id);
      if (titleWrapper == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleWrapper = LayoutTitleBinding.bind(titleWrapper);

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ActivityCustomerTransportMonitorBinding((ConstraintLayout) rootView, btDetails,
          etSearchDevice, ivDanger, llDanger, llSafe, reDate, reDivider, reLocation,
          binding_titleWrapper, tvDate, tvLocation);
    }
    // getResourceName maps the failing int ID to a package:id/entry name, and the exception
    // message includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
