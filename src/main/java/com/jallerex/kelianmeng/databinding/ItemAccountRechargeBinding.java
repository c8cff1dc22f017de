/*
 * Gives list rows of item_account_recharge typed access to their three child views. inflate adds
 * the row to a parent only when asked and always hands the root to bind. bind checks cb,
 * item_number and item_price in that order and throws NullPointerException naming the first one
 * absent.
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

/**
 * Binding for item_account_recharge: one top-up amount; cb is the box whose selected state marks
 * the chosen amount.
 */
public final class ItemAccountRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cb;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  private ItemAccountRechargeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cb,
      @NonNull TextView itemNumber, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.cb = cb;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToParent false gives the row layout params for that parent
   * without adding it. A RecyclerView holder's view must not already be attached.
   */
  @NonNull
  public static ItemAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only for attachToParent true, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_account_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cb;
      LinearLayout cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAccountRechargeBinding((LinearLayout) rootView, cb, itemNumber, itemPrice);
    }
    // Example: with item_price absent, the message ends in a package:id/item_price resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
