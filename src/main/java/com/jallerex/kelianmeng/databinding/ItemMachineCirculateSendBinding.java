/*
 * Wraps the item_machine_circulate_send layout: a LinearLayout root with two TextViews, tv and
 * tvAgree. The inflate overloads feed bind, which looks both up once and fails on the first one
 * absent. A returned binding therefore always has both fields set.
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

public final class ItemMachineCirculateSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAgree;

  private ItemMachineCirculateSendBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineCirculateSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Its own layout width and
    // height are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineCirculateSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_machine_circulate_send, parent, false);
    // If attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineCirculateSendBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      return new ItemMachineCirculateSendBinding((LinearLayout) rootView, tv, tvAgree);
    }
    // For example, if tv is present and tvAgree is not, id is R.id.tvAgree here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
