/*
 * Binds the layout_home_content screen: a ConstraintLayout root holding a BGABanner, a Banner, a
 * TabLayout, image and text views, and seven included rows bound through ItemHomeBillBinding and
 * ItemHomeClazzBinding. inflate builds the tree and calls bind. bind resolves twenty-two ids in a
 * fixed order, and for each included row it finds the row's view and at once binds it with that
 * row type's own bind. The outer binding is built only after every lookup succeeds, and the nested
 * bindings are kept as fields so callers reach the rows' children through them.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.jallerex.kelianmeng.R;

public final class LayoutHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner banner;

  /**
   * This field holds the binding made from the view with id bill01, so that row's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final ItemHomeBillBinding bill01;

  @NonNull
  public final ItemHomeBillBinding bill02;

  @NonNull
  public final LinearLayout billList;

  @NonNull
  public final ConstraintLayout clRule;

  /**
   * This is one of five fields of the same binding type, each bound from its own id, clazz01 to
   * clazz05.
   */
  @NonNull
  public final ItemHomeClazzBinding clazz01;

  @NonNull
  public final ItemHomeClazzBinding clazz02;

  @NonNull
  public final ItemHomeClazzBinding clazz03;

  @NonNull
  public final ItemHomeClazzBinding clazz04;

  @NonNull
  public final ItemHomeClazzBinding clazz05;

  @NonNull
  public final LinearLayout clazzList;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageFilterView ivPolicy;

  @NonNull
  public final ImageFilterView ivRankList;

  @NonNull
  public final ImageFilterView ivScoreMall;

  @NonNull
  public final ImageFilterView ivShare;

  @NonNull
  public final LinearLayout llNotice;

  /**
   * This Banner type differs from the BGABanner stored in banner, so the two fields need different
   * calls.
   */
  @NonNull
  public final Banner textBanner;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRule;

  private LayoutHomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner banner,
      @NonNull ItemHomeBillBinding bill01, @NonNull ItemHomeBillBinding bill02,
      @NonNull LinearLayout billList, @NonNull ConstraintLayout clRule,
      @NonNull ItemHomeClazzBinding clazz01, @NonNull ItemHomeClazzBinding clazz02,
      @NonNull ItemHomeClazzBinding clazz03, @NonNull ItemHomeClazzBinding clazz04,
      @NonNull ItemHomeClazzBinding clazz05, @NonNull LinearLayout clazzList,
      @NonNull TabLayout indicator, @NonNull ImageFilterView ivPolicy,
      @NonNull ImageFilterView ivRankList, @NonNull ImageFilterView ivScoreMall,
      @NonNull ImageFilterView ivShare, @NonNull LinearLayout llNotice,
      @NonNull Banner textBanner, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tvDate, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.banner = banner;
    this.bill01 = bill01;
    this.bill02 = bill02;
    this.billList = billList;
    this.clRule = clRule;
    this.clazz01 = clazz01;
    this.clazz02 = clazz02;
    this.clazz03 = clazz03;
    this.clazz04 = clazz04;
    this.clazz05 = clazz05;
    this.clazzList = clazzList;
    this.indicator = indicator;
    this.ivPolicy = ivPolicy;
    this.ivRankList = ivRankList;
    this.ivScoreMall = ivScoreMall;
    this.ivShare = ivShare;
    this.llNotice = llNotice;
    this.textBanner = textBanner;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvDate = tvDate;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any tree containing all twenty-two ids. The first id missing in lookup order is
   * the one reported.
   */
  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bill01;
      // The included row is looked up as a plain View because its inner structure belongs to
      // ItemHomeBillBinding. The null check must come before bind is handed that view.
      View bill01 = ViewBindings.findChildViewById(rootView, id);
      if (bill01 == null) {
        break missingId;
      }
      // Anything ItemHomeBillBinding.bind throws is not caught here. It reaches the caller
      // directly, without going through the missing-id message at the end.
      ItemHomeBillBinding bill01Binding = ItemHomeBillBinding.bind(bill01);

      id = R.id.bill02;
      View bill02 = ViewBindings.findChildViewById(rootView, id);
      if (bill02 == null) {
        break missingId;
      }
      ItemHomeBillBinding bill02Binding = ItemHomeBillBinding.bind(bill02);

      id = R.id.bill_list;
      LinearLayout billList = ViewBindings.findChildViewById(rootView, id);
      if (billList == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.clazz01;
      View clazz01 = ViewBindings.findChildViewById(rootView, id);
      if (clazz01 == null) {
        break missingId;
      }
      // The same pattern holds for each clazz row: look the view up, check it for null, then bind
      // it with ItemHomeClazzBinding.
      ItemHomeClazzBinding clazz01Binding = ItemHomeClazzBinding.bind(clazz01);

      id = R.id.clazz02;
      View clazz02 = ViewBindings.findChildViewById(rootView, id);
      if (clazz02 == null) {
        break missingId;
      }
      ItemHomeClazzBinding clazz02Binding = ItemHomeClazzBinding.bind(clazz02);

      id = R.id.clazz03;
      View clazz03 = ViewBindings.findChildViewById(rootView, id);
      if (clazz03 == null) {
        break missingId;
      }
      ItemHomeClazzBinding clazz03Binding = ItemHomeClazzBinding.bind(clazz03);

      id = R.id.clazz04;
      View clazz04 = ViewBindings.findChildViewById(rootView, id);
      if (clazz04 == null) {
        break missingId;
      }
      ItemHomeClazzBinding clazz04Binding = ItemHomeClazzBinding.bind(clazz04);

      id = R.id.clazz05;
      View clazz05 = ViewBindings.findChildViewById(rootView, id);
      if (clazz05 == null) {
        break missingId;
      }
      ItemHomeClazzBinding clazz05Binding = ItemHomeClazzBinding.bind(clazz05);

      id = R.id.clazz_list;
      LinearLayout clazzList = ViewBindings.findChildViewById(rootView, id);
      if (clazzList == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup is cast to the declared variable type, so a view with this id that is
      // not a TabLayout throws ClassCastException.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageFilterView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_rank_list;
      ImageFilterView ivRankList = ViewBindings.findChildViewById(rootView, id);
      if (ivRankList == null) {
        break missingId;
      }

      id = R.id.iv_score_mall;
      ImageFilterView ivScoreMall = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreMall == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageFilterView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.text_banner;
      // The type must match the view declared under text_banner, or the assignment throws
      // ClassCastException.
      Banner textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Nothing is stored until this constructor runs. Row bindings made earlier are simply
      // dropped if a later lookup breaks out.
      return new LayoutHomeContentBinding((ConstraintLayout) rootView, banner, bill01Binding,
          bill02Binding, billList, clRule, clazz01Binding, clazz02Binding, clazz03Binding,
          clazz04Binding, clazz05Binding, clazzList, indicator, ivPolicy, ivRankList, ivScoreMall,
          ivShare, llNotice, textBanner, tv01, tv02, tvDate, tvRule);
    }
    // For example, if clazz03 is absent, the bindings for bill01, bill02, clazz01 and clazz02
    // already exist but are discarded. The message names clazz03 even when later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
