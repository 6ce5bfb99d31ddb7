/*
 * Wraps the depot_info_window layout: it inflates the layout, finds four child views by id and
 * keeps them with the root in final fields, so callers reach them without further lookups. Both
 * inflate overloads end in bind, the only place an instance is built. bind throws if any of the
 * four ids is missing under the root.
 */
package cn.talveto.mvptemplate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.talveto.mvptemplate.R;

public final class DepotInfoWindowBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private DepotInfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBg,
      @NonNull TextView tvButton, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvButton = tvButton;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepotInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepotInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself rather than the parent.
    // A non-null parent still supplies the layout params. With the one-argument overload the
    // parent is null, so the root's layout_ attributes have no parent to build params from.
    View root = inflater.inflate(R.layout.depot_info_window, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepotInfoWindowBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null it still holds the failing id
    // for the code after the labeled block.
    int id;
    missingId: {
      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        // break jumps past the return to the throw below. The order iv_bg, tvButton, tv_name,
        // tv_number decides which missing view is reported first.
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DepotInfoWindowBinding((ConstraintLayout) rootView, ivBg, tvButton, tvName,
          tvNumber);
    }
    // getResourceName gives the "package:type/entry" form, so a missing tv_name is reported as
    // "Missing required view with ID: <package>:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
