/*
 * Binds the item_order_logistics layout, whose root is a ConstraintLayout holding two plain views
 * and two text views. Its ids are written tvContent and tvDate. These are different resources from
 * the tv_content and tv_date ids used by ItemMessageBinding, even though the field names match.
 * Inflate and bind work as in the other bindings. Each of the four children must be present, or
 * bind throws with the first missing id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can change visibility, size or background, but no
   * widget-specific methods, without a cast.
   */
  @NonNull
  public final View lineup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View vnotification;

  private ItemOrderLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull View lineup,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull View vnotification) {
    this.rootView = rootView;
    this.lineup = lineup;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.vnotification = vnotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, is what lets bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_order_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLogisticsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lineup;
      View lineup = ViewBindings.findChildViewById(rootView, id);
      if (lineup == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vnotification;
      View vnotification = ViewBindings.findChildViewById(rootView, id);
      if (vnotification == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root element is not a ConstraintLayout,
      // for example when a LinearLayout-rooted item view is passed in.
      return new ItemOrderLogisticsBinding((ConstraintLayout) rootView, lineup, tvContent, tvDate,
          vnotification);
    }
    // For example, if vnotification alone is missing, the three earlier lookups succeed and the
    // message names vnotification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
