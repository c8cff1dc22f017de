/*
 * Wraps the item_merchant_transaction layout: a TableLayout root holding five TextViews, tvCode,
 * tvFeeamt, tvTime, tvTransamt and tvTransamtTitle. inflate builds the view detached, optionally
 * adds it to a parent, and hands it to bind. bind finds all five once and stores them in final
 * fields.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMerchantTransactionBinding implements ViewBinding {
  /**
   * Typed as TableLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFeeamt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransamt;

  @NonNull
  public final TextView tvTransamtTitle;

  private ItemMerchantTransactionBinding(@NonNull TableLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvFeeamt, @NonNull TextView tvTime, @NonNull TextView tvTransamt,
      @NonNull TextView tvTransamtTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvFeeamt = tvFeeamt;
    this.tvTime = tvTime;
    this.tvTransamt = tvTransamt;
    this.tvTransamtTitle = tvTransamtTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merchant_transaction, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_feeamt;
      TextView tvFeeamt = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeamt == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transamt;
      TextView tvTransamt = ViewBindings.findChildViewById(rootView, id);
      if (tvTransamt == null) {
        break missingId;
      }

      // tv_transamt_title is checked after tv_transamt, so if both are missing the message names
      // tv_transamt.
      id = R.id.tv_transamt_title;
      TextView tvTransamtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransamtTitle == null) {
        break missingId;
      }

      // The root must be a TableLayout; a LinearLayout or any other root makes this cast throw
      // ClassCastException.
      return new ItemMerchantTransactionBinding((TableLayout) rootView, tvCode, tvFeeamt, tvTime,
          tvTransamt, tvTransamtTitle);
    }
    // Example: a row lacking only tv_feeamt passes the tv_code check, fails the second lookup, and
    // reports that name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
