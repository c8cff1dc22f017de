/*
 * Binds the item_rank layout: a LinearLayout root with one ImageFilterView and six text views. The
 * image widget comes from the ConstraintLayout library, so the field is typed to expose its
 * image-filtering methods rather than only those of a plain ImageView. Inflate creates the row and
 * bind checks all seven ids in field order. The binding is constructed only when every view is
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageFilterView, so a layout that gives iv_user a plain ImageView would fail with
   * a ClassCastException during the lookup.
   */
  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberPre;

  @NonNull
  public final TextView tvNumberUnit;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUser;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivUser,
      @NonNull TextView tvMobile, @NonNull TextView tvNumber, @NonNull TextView tvNumberPre,
      @NonNull TextView tvNumberUnit, @NonNull TextView tvRank, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvMobile = tvMobile;
    this.tvNumber = tvNumber;
    this.tvNumberPre = tvNumberPre;
    this.tvNumberUnit = tvNumberUnit;
    this.tvRank = tvRank;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent; it stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the row root itself, which bind needs for its
    // LinearLayout cast. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup, so when several views are absent and iv_user is one of them, it
      // is the one reported.
      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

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

      id = R.id.tv_number_pre;
      TextView tvNumberPre = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPre == null) {
        break missingId;
      }

      id = R.id.tv_number_unit;
      TextView tvNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast needs the item_rank root element to be a LinearLayout; a different root type
      // gives a ClassCastException here.
      return new ItemRankBinding((LinearLayout) rootView, ivUser, tvMobile, tvNumber, tvNumberPre,
          tvNumberUnit, tvRank, tvUser);
    }
    // For example, if tv_number_pre and tv_rank are both missing, the breaks stop at tv_number_pre
    // and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
