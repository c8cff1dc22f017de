/*
 * Wraps the item_merchant layout: a LinearLayout root with six TextViews (tvDate, tvMobile,
 * tvNumber01 to tvNumber03 and tvUserName). Both inflate overloads finish in bind, which resolves
 * all six once and builds a binding only if each is present. The public final fields let a caller
 * set every text without further lookups.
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

public final class ItemMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber01;

  @NonNull
  public final TextView tvNumber02;

  @NonNull
  public final TextView tvNumber03;

  @NonNull
  public final TextView tvUserName;

  private ItemMerchantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvMobile, @NonNull TextView tvNumber01, @NonNull TextView tvNumber02,
      @NonNull TextView tvNumber03, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMobile = tvMobile;
    this.tvNumber01 = tvNumber01;
    this.tvNumber02 = tvNumber02;
    this.tvNumber03 = tvNumber03;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent, so the caller must add it to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; with true, inflate would hand back
    // the parent instead.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The three numbered views are checked in the order 01, 02, 03, so if all are missing the
      // message names tvNumber01.
      id = R.id.tvNumber01;
      TextView tvNumber01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber01 == null) {
        break missingId;
      }

      id = R.id.tvNumber02;
      TextView tvNumber02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber02 == null) {
        break missingId;
      }

      id = R.id.tvNumber03;
      TextView tvNumber03 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber03 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casts to LinearLayout; a layout with another root type fails here with ClassCastException.
      return new ItemMerchantBinding((LinearLayout) rootView, tvDate, tvMobile, tvNumber01,
          tvNumber02, tvNumber03, tvUserName);
    }
    // The error carries the resource name of the first missing view, for example the tvUserName
    // entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
