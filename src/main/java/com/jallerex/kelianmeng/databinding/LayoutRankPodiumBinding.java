/*
 * Binds the layout_rank_podium layout to typed fields: an ImageFilterView, a LinearLayout, five
 * TextViews and a plain View under a ConstraintLayout root. Both inflate overloads end in bind,
 * which fetches these eight views in a fixed order and stops at the first lookup that returns
 * null. That id is then named in a NullPointerException, so a binding is produced only when the
 * set is complete.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class LayoutRankPodiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final LinearLayout llNumber;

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

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private LayoutRankPodiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivUser, @NonNull LinearLayout llNumber, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberPre, @NonNull TextView tvNumberUnit, @NonNull TextView tvRank,
      @NonNull TextView tvUser, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llNumber = llNumber;
    this.tvNumber = tvNumber;
    this.tvNumberPre = tvNumberPre;
    this.tvNumberUnit = tvNumberUnit;
    this.tvRank = tvRank;
    this.tvUser = tvUser;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, because with true it would return the parent instead
    // of the layout root that bind needs. Attaching is done by hand afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_podium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankPodiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets a failed lookup jump past the constructor call to the error path,
    // with id still holding that lookup's value. For example, if tv_rank is absent, ivUser through
    // tvNumberUnit are found, id becomes R.id.tv_rank, and the exception names that id.
    missingId: {
      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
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

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new LayoutRankPodiumBinding((ConstraintLayout) rootView, ivUser, llNumber, tvNumber,
          tvNumberPre, tvNumberUnit, tvRank, tvUser, vBg);
    }
    // getResourceName gives the full name of the missing id, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
