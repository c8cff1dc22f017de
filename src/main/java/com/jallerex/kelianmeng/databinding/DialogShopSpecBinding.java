/*
 * Binds the dialog_shop_spec layout: a ConstraintLayout root with a Group, a cancel image, an
 * ImageFilterView photo and a RecyclerView list. The root also holds a number row and price, name,
 * spec-title, submit and title texts. inflate turns the layout into a view tree and passes its
 * root to bind. bind checks fourteen ids in a fixed order. When all are found, it returns a
 * binding whose final public fields all refer into that tree. At the first missing id it throws a
 * NullPointerException carrying that id's resource name, and the later ids go unchecked.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogShopSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, looked up like any child view; the binding records no link between
   * it and the views it references in the layout.
   */
  @NonNull
  public final Group groupSpec;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Must be a constraintlayout ImageFilterView, not just any ImageView; another class under
   * ivPhoto fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivPhoto;

  /**
   * Only stored by this class; no adapter or layout manager is set here, so the caller must supply
   * both before the list shows items.
   */
  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberMinus;

  @NonNull
  public final TextView tvNumberPlus;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after finding all fourteen views non-null, is the only way to build one;
   * each field is assigned once here.
   */
  private DialogShopSpecBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSpec,
      @NonNull ImageView ivCancel, @NonNull ImageFilterView ivPhoto, @NonNull RecyclerView rvSpec,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvNumberMinus,
      @NonNull TextView tvNumberPlus, @NonNull TextView tvNumberTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSpecTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupSpec = groupSpec;
    this.ivCancel = ivCancel;
    this.ivPhoto = ivPhoto;
    this.rvSpec = rvSpec;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberMinus = tvNumberMinus;
    this.tvNumberPlus = tvNumberPlus;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSpecTitle = tvSpecTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView afterwards needs a non-null parent
    // and leaves bind running on the same detached-then-attached root either way.
    View root = inflater.inflate(R.layout.dialog_shop_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopSpecBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Fourteen lookups, each ending the block on null. Example: with groupSpec, ivCancel and
    // ivPhoto present but rvSpec absent, id is R.id.rvSpec when the block exits. The message names
    // rvSpec, and the ten lookups from tvName on never run. Reordering these steps changes which
    // id a layout with several gaps reports.
    missingId: {
      id = R.id.groupSpec;
      // The type is fixed by the assignment: a view under groupSpec that is not a Group throws
      // ClassCastException here, not the missing-view error.
      Group groupSpec = ViewBindings.findChildViewById(rootView, id);
      if (groupSpec == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageFilterView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rvSpec;
      RecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberMinus;
      TextView tvNumberMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMinus == null) {
        break missingId;
      }

      id = R.id.tvNumberPlus;
      TextView tvNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlus == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvSpecTitle;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes views in the constructor's parameter order; all fourteen are non-null here, and
      // only the ConstraintLayout cast can still throw.
      return new DialogShopSpecBinding((ConstraintLayout) rootView, groupSpec, ivCancel, ivPhoto,
          rvSpec, tvName, tvNumber, tvNumberMinus, tvNumberPlus, tvNumberTitle, tvPrice,
          tvPriceUnit, tvSpecTitle, tvSubmit, tvTitle);
    }
    // id is the one assigned just before the failed lookup, so the message names the first gap in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
