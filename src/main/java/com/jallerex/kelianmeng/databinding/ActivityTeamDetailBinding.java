/*
 * Gives typed, non-null references to the views of the team detail layout, so callers need no
 * lookups or casts. Either inflate overload inflates R.layout.activity_team_detail and hands the
 * resulting tree to bind. bind looks up every required child by id in a fixed order and passes
 * them all to the private constructor. The bar is wrapped in its own InsetBarBinding rather than
 * kept as a raw view. If any required view is absent, bind stops at the first one and throws. An
 * instance therefore exists only when every field is set.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityTeamDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot. bind casts the view it is
   * given to LinearLayout, so the layout's top element must keep that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as its nested binding, so the bar's own children are reached through barRoot rather than
   * by searching this layout again.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ConstraintLayout clJh;

  @NonNull
  public final ConstraintLayout clJy;

  @NonNull
  public final ImageView ivJh;

  @NonNull
  public final ImageView ivJy;

  /**
   * Typed as ImageFilterView rather than ImageView, so callers can use its extra API without a
   * cast.
   */
  @NonNull
  public final ImageFilterView ivMobile;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final LinearLayout llUser;

  /**
   * The pager and the TabLayout below are looked up separately. Nothing in this class connects
   * them, so linking tabs to pages is left to whoever uses the binding.
   */
  @NonNull
  public final ViewPager2 mapContainer;

  @NonNull
  public final TabLayout mapIndicator;

  /**
   * Eight number fields and five table fields, each numbered from 01 and each with its own layout
   * id. Adding or removing one in the layout needs the same change in the field list, the
   * constructor and bind.
   */
  @NonNull
  public final TextView tvDataNumber01;

  @NonNull
  public final TextView tvDataNumber02;

  @NonNull
  public final TextView tvDataNumber03;

  @NonNull
  public final TextView tvDataNumber04;

  @NonNull
  public final TextView tvDataNumber05;

  @NonNull
  public final TextView tvDataNumber06;

  @NonNull
  public final TextView tvDataNumber07;

  @NonNull
  public final TextView tvDataNumber08;

  @NonNull
  public final TextView tvDataTable01;

  @NonNull
  public final TextView tvDataTable02;

  @NonNull
  public final TextView tvDataTable03;

  @NonNull
  public final TextView tvDataTable04;

  @NonNull
  public final TextView tvDataTable05;

  @NonNull
  public final TextView tvJh;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final TextView tvUser;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null. Most parameters share the type TextView, so a swapped pair would still compile; the
   * order must match the call in bind exactly.
   */
  private ActivityTeamDetailBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull ConstraintLayout clJh, @NonNull ConstraintLayout clJy, @NonNull ImageView ivJh,
      @NonNull ImageView ivJy, @NonNull ImageFilterView ivMobile, @NonNull ImageFilterView ivUser,
      @NonNull LinearLayout llUser, @NonNull ViewPager2 mapContainer,
      @NonNull TabLayout mapIndicator, @NonNull TextView tvDataNumber01,
      @NonNull TextView tvDataNumber02, @NonNull TextView tvDataNumber03,
      @NonNull TextView tvDataNumber04, @NonNull TextView tvDataNumber05,
      @NonNull TextView tvDataNumber06, @NonNull TextView tvDataNumber07,
      @NonNull TextView tvDataNumber08, @NonNull TextView tvDataTable01,
      @NonNull TextView tvDataTable02, @NonNull TextView tvDataTable03,
      @NonNull TextView tvDataTable04, @NonNull TextView tvDataTable05, @NonNull TextView tvJh,
      @NonNull TextView tvJy, @NonNull TextView tvMobile, @NonNull TextView tvRegisterDate,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.clJh = clJh;
    this.clJy = clJy;
    this.ivJh = ivJh;
    this.ivJy = ivJy;
    this.ivMobile = ivMobile;
    this.ivUser = ivUser;
    this.llUser = llUser;
    this.mapContainer = mapContainer;
    this.mapIndicator = mapIndicator;
    this.tvDataNumber01 = tvDataNumber01;
    this.tvDataNumber02 = tvDataNumber02;
    this.tvDataNumber03 = tvDataNumber03;
    this.tvDataNumber04 = tvDataNumber04;
    this.tvDataNumber05 = tvDataNumber05;
    this.tvDataNumber06 = tvDataNumber06;
    this.tvDataNumber07 = tvDataNumber07;
    this.tvDataNumber08 = tvDataNumber08;
    this.tvDataTable01 = tvDataTable01;
    this.tvDataTable02 = tvDataTable02;
    this.tvDataTable03 = tvDataTable03;
    this.tvDataTable04 = tvDataTable04;
    this.tvDataTable05 = tvDataTable05;
    this.tvJh = tvJh;
    this.tvJy = tvJy;
    this.tvMobile = tvMobile;
    this.tvRegisterDate = tvRegisterDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout params without adding the view. The
    // add is done by hand next, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed; the error message is built from it.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. Lookups run in a fixed order, so when several views are missing only the first is
    // reported. For example, if both cl_jy and tv_user are absent, id is R.id.cl_jy at the break
    // and only cl_jy is named.
    missingId: {
      id = R.id.bar_root;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Built as soon as the bar is found, before the remaining lookups; if a later view is
      // missing, this nested binding is simply discarded.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.cl_jh;
      ConstraintLayout clJh = ViewBindings.findChildViewById(rootView, id);
      if (clJh == null) {
        break missingId;
      }

      id = R.id.cl_jy;
      ConstraintLayout clJy = ViewBindings.findChildViewById(rootView, id);
      if (clJy == null) {
        break missingId;
      }

      id = R.id.iv_jh;
      ImageView ivJh = ViewBindings.findChildViewById(rootView, id);
      if (ivJh == null) {
        break missingId;
      }

      id = R.id.iv_jy;
      ImageView ivJy = ViewBindings.findChildViewById(rootView, id);
      if (ivJy == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageFilterView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.map_container;
      ViewPager2 mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_indicator;
      TabLayout mapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mapIndicator == null) {
        break missingId;
      }

      // Ids are used exactly as declared in R, with camel-case names here and underscore names
      // elsewhere. A rename in the layout must be matched in this lookup.
      id = R.id.tvDataNumber01;
      TextView tvDataNumber01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber01 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber02;
      TextView tvDataNumber02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber02 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber03;
      TextView tvDataNumber03 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber03 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber04;
      TextView tvDataNumber04 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber04 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber05;
      TextView tvDataNumber05 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber05 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber06;
      TextView tvDataNumber06 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber06 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber07;
      TextView tvDataNumber07 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber07 == null) {
        break missingId;
      }

      id = R.id.tvDataNumber08;
      TextView tvDataNumber08 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumber08 == null) {
        break missingId;
      }

      id = R.id.tvDataTable01;
      TextView tvDataTable01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTable01 == null) {
        break missingId;
      }

      id = R.id.tvDataTable02;
      TextView tvDataTable02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTable02 == null) {
        break missingId;
      }

      id = R.id.tvDataTable03;
      TextView tvDataTable03 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTable03 == null) {
        break missingId;
      }

      id = R.id.tvDataTable04;
      TextView tvDataTable04 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTable04 == null) {
        break missingId;
      }

      id = R.id.tvDataTable05;
      TextView tvDataTable05 = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTable05 == null) {
        break missingId;
      }

      id = R.id.tv_jh;
      TextView tvJh = ViewBindings.findChildViewById(rootView, id);
      if (tvJh == null) {
        break missingId;
      }

      id = R.id.tv_jy;
      TextView tvJy = ViewBindings.findChildViewById(rootView, id);
      if (tvJy == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_register_date;
      TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast still fails with
      // ClassCastException if the layout's root is not a LinearLayout, even though every child was
      // found.
      return new ActivityTeamDetailBinding((LinearLayout) rootView, binding_barRoot, clJh, clJy,
          ivJh, ivJy, ivMobile, ivUser, llUser, mapContainer, mapIndicator, tvDataNumber01,
          tvDataNumber02, tvDataNumber03, tvDataNumber04, tvDataNumber05, tvDataNumber06,
          tvDataNumber07, tvDataNumber08, tvDataTable01, tvDataTable02, tvDataTable03, tvDataTable04,
          tvDataTable05, tvJh, tvJy, tvMobile, tvRegisterDate, tvUser);
    }
    // getResourceName turns the stored int into a readable name of the form package:type/entry,
    // such as one ending in id/cl_jh. A bare number would be much harder to trace back to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
