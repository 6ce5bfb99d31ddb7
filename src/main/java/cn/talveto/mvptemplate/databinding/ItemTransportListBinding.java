/*
 * Binds the item_transport_list layout: a LinearLayout root with one TextView, one ShapeTextView
 * and one ShapeView found by id. inflate creates the tree and, when asked, adds it to a parent,
 * then passes the root to bind. bind looks up the three ids in turn and builds the instance only
 * if all are present; otherwise it throws naming the missing one.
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

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ItemTransportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxName;

  @NonNull
  public final ShapeTextView stvState;

  @NonNull
  public final ShapeView vFlag;

  private ItemTransportListBinding(@NonNull LinearLayout rootView, @NonNull TextView boxName,
      @NonNull ShapeTextView stvState, @NonNull ShapeView vFlag) {
    this.rootView = rootView;
    this.boxName = boxName;
    this.stvState = stvState;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root and not the parent. Manual
    // attachment follows, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // box_name, stv_state and v_flag are looked up in that order. The first null stops the search,
    // and id is left pointing at that view for the error message.
    missingId: {
      id = R.id.box_name;
      TextView boxName = rootView.findViewById(id);
      if (boxName == null) {
        break missingId;
      }

      id = R.id.stv_state;
      ShapeTextView stvState = rootView.findViewById(id);
      if (stvState == null) {
        break missingId;
      }

      id = R.id.v_flag;
      ShapeView vFlag = rootView.findViewById(id);
      if (vFlag == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemTransportListBinding((LinearLayout) rootView, boxName, stvState, vFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
