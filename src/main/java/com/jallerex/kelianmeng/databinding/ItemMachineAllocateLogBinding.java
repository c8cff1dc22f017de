/*
 * Binds the item_machine_allocate_log layout: a LinearLayout root holding four text views,
 * tv_mobile, tv_number, tv_time and tv_user. Both inflate overloads funnel into bind. bind checks
 * that every child exists before the private constructor stores them. The class only holds view
 * references and keeps no other state.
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

public final class ItemMachineAllocateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemMachineAllocateLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile,
      @NonNull TextView tvNumber, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with the parent given applies the parent's layout params.
    // The root is attached only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_machine_allocate_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineAllocateLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go mobile, number, time, user. The first one that returns null ends the block with
    // id still set to it.
    missingId: {
      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // All four arguments are TextView, so their order must match the constructor exactly; the
      // compiler would not catch a swap.
      return new ItemMachineAllocateLogBinding((LinearLayout) rootView, tvMobile, tvNumber, tvTime,
          tvUser);
    }
    // For example, a missing tv_time gives a message ending in id/tv_time. tv_user is not checked
    // in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
