/*
 * Wraps the item_machine_gift_check layout: a LinearLayout root holding a CheckBox and a
 * RecyclerView. bind resolves both once and the private constructor stores them, so callers reach
 * the checkbox and the nested list through fields. Nothing here sets an adapter or layout manager
 * on the RecyclerView; the caller must supply them.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMachineGiftCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final RecyclerView rlList;

  private ItemMachineGiftCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.check = check;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineGiftCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineGiftCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the branch below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_machine_gift_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineGiftCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.check;
      // check is looked up first, so if both views are absent the error names check rather than
      // rlList.
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // Reaching here means both children were found. The root itself must still be a
      // LinearLayout, or the cast throws.
      return new ItemMachineGiftCheckBinding((LinearLayout) rootView, check, rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
