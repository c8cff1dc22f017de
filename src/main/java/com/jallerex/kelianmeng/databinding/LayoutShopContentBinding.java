/*
 * Binds the layout_shop_content layout to typed fields: a RecyclerView, a plain View and nine
 * TextViews under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload or pass an already inflated root to bind. Both paths end in bind, which checks the
 * eleven ids one after another and throws on the first absent one. The binding keeps no state
 * beyond these final view references.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class LayoutShopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tagGift;

  @NonNull
  public final TextView tagSingle;

  @NonNull
  public final TextView tvCurrentSpec;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvIntegralUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and most share the TextView type, so the order here must match the
   * call in bind; a swap would still compile.
   */
  private LayoutShopContentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroup,
      @NonNull View tagGift, @NonNull TextView tagSingle, @NonNull TextView tvCurrentSpec,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvIntegralUnit, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvRule, @NonNull TextView tvRuleTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.tagGift = tagGift;
    this.tagSingle = tagSingle;
    this.tvCurrentSpec = tvCurrentSpec;
    this.tvGroupTitle = tvGroupTitle;
    this.tvIntegralUnit = tvIntegralUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRule = tvRule;
    this.tvRuleTitle = tvRuleTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives layout params suited to that parent. It
    // also keeps the returned view as the layout's own root, which bind needs for its lookups and
    // its cast.
    View root = inflater.inflate(R.layout.layout_shop_content, parent, false);
    if (attachToParent) {
      // Dereferences parent directly, so attachToParent true must be paired with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; the first null breaks out of this block and skips the
    // constructor, leaving id at that view's id. If tv_price were missing, the six earlier lookups
    // succeed and the error names tv_price, even if later views are absent too.
    missingId: {
      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tag_gift;
      View tagGift = ViewBindings.findChildViewById(rootView, id);
      if (tagGift == null) {
        break missingId;
      }

      id = R.id.tag_single;
      TextView tagSingle = ViewBindings.findChildViewById(rootView, id);
      if (tagSingle == null) {
        break missingId;
      }

      id = R.id.tvCurrentSpec;
      TextView tvCurrentSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpec == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral_unit;
      TextView tvIntegralUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException after all lookups have passed.
      return new LayoutShopContentBinding((LinearLayout) rootView, rvGroup, tagGift, tagSingle,
          tvCurrentSpec, tvGroupTitle, tvIntegralUnit, tvPrice, tvPriceUnit, tvRule, tvRuleTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the full resource name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
