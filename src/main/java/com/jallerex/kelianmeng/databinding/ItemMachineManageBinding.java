/*
 * Wraps the item_machine_manage layout: a LinearLayout root with four TextViews, btDistribute,
 * btTransfer, tvNumber and tvTitle. bind looks the four up once and the private constructor keeps
 * them in final fields. Callers then set text or listeners directly on those fields.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMachineManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDistribute;

  @NonNull
  public final TextView btTransfer;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemMachineManageBinding(@NonNull LinearLayout rootView, @NonNull TextView btDistribute,
      @NonNull TextView btTransfer, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDistribute = btDistribute;
    this.btTransfer = btTransfer;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets matching layout params; the
    // actual adding happens below.
    View root = inflater.inflate(R.layout.item_machine_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineManageBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the rest, so later ids are not
      // checked.
      id = R.id.bt_distribute;
      TextView btDistribute = ViewBindings.findChildViewById(rootView, id);
      if (btDistribute == null) {
        break missingId;
      }

      id = R.id.bt_transfer;
      TextView btTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views exist here. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemMachineManageBinding((LinearLayout) rootView, btDistribute, btTransfer,
          tvNumber, tvTitle);
    }
    // For instance, a layout lacking only tv_title reaches this line with id equal to
    // R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
