/*
 * Binds the dialog_coupon_circulate_mode layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, three ImageViews and two TextViews, all required. bind checks the seven ids
 * one after another and returns only when all are present, and names the first absent one in a
 * thrown NullPointerException. The inflate overloads build the tree, attach it only if asked, and
 * end in bind, so callers get either a full binding or an exception.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogCouponCirculateModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id inside the root. It is distinct from rootView, which is
   * held privately and exposed only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clSelect01;

  @NonNull
  public final ConstraintLayout clSelect02;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSelect01;

  @NonNull
  public final ImageView ivSelect02;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  private DialogCouponCirculateModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect01, @NonNull ConstraintLayout clSelect02,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSelect01, @NonNull ImageView ivSelect02,
      @NonNull TextView tv01, @NonNull TextView tv02) {
    this.rootView = rootView;
    this.clSelect01 = clSelect01;
    this.clSelect02 = clSelect02;
    this.ivCancel = ivCancel;
    this.ivSelect01 = ivSelect01;
    this.ivSelect02 = ivSelect02;
    this.tv01 = tv01;
    this.tv02 = tv02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCirculateModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponCirculateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupon_circulate_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCirculateModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The seven lookups run in a fixed order: clSelect01, clSelect02, ivCancel, ivSelect01,
    // ivSelect02, tv01, tv02. If only tv01 is absent, five views are found, id is R.id.tv01 when
    // the block exits, and tv02 is never checked.
    missingId: {
      id = R.id.clSelect01;
      ConstraintLayout clSelect01 = ViewBindings.findChildViewById(rootView, id);
      if (clSelect01 == null) {
        break missingId;
      }

      id = R.id.clSelect02;
      ConstraintLayout clSelect02 = ViewBindings.findChildViewById(rootView, id);
      if (clSelect02 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSelect01;
      ImageView ivSelect01 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect01 == null) {
        break missingId;
      }

      id = R.id.ivSelect02;
      ImageView ivSelect02 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect02 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout. Any other type
      // throws ClassCastException here, after all the children have been found.
      return new DialogCouponCirculateModeBinding((ConstraintLayout) rootView, clSelect01,
          clSelect02, ivCancel, ivSelect01, ivSelect02, tv01, tv02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
