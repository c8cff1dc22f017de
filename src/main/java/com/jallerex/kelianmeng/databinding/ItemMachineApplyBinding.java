/*
 * Binds the item_machine_apply layout to a ConstraintLayout root and nine children: one
 * ImageFilterView, one plain ImageView, a LinearLayout and six text views. inflate creates the
 * tree and calls bind. bind resolves the children by id one after another and builds the instance
 * only when none is missing. The view type of each field decides what the lookup must find, so a
 * layout change that swaps a view's class breaks binding at run time.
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

import com.jallerex.kelianmeng.R;

public final class ItemMachineApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImg;

  @NonNull
  public final TextView itemIntegralUnit;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceUnit;

  /**
   * Here item_title resolves to a LinearLayout, not a TextView as in the other item bindings. Code
   * that calls setText on itemTitle will therefore not compile against this class.
   */
  @NonNull
  public final LinearLayout itemTitle;

  @NonNull
  public final TextView itemTitleSub;

  @NonNull
  public final TextView itemTitleType;

  @NonNull
  public final TextView itemTvtitle;

  @NonNull
  public final ImageView itemVip;

  private ItemMachineApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImg, @NonNull TextView itemIntegralUnit,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceUnit,
      @NonNull LinearLayout itemTitle, @NonNull TextView itemTitleSub,
      @NonNull TextView itemTitleType, @NonNull TextView itemTvtitle, @NonNull ImageView itemVip) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemIntegralUnit = itemIntegralUnit;
    this.itemPrice = itemPrice;
    this.itemPriceUnit = itemPriceUnit;
    this.itemTitle = itemTitle;
    this.itemTitleSub = itemTitleSub;
    this.itemTitleType = itemTitleType;
    this.itemTvtitle = itemTvtitle;
    this.itemVip = itemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the new root its layout params while attach stays false. Attaching is a
    // separate step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_machine_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, then looks the view up. A null result breaks out, leaving id naming the
    // view that is absent.
    missingId: {
      id = R.id.item_img;
      ImageFilterView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_integral_unit;
      TextView itemIntegralUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralUnit == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_unit;
      TextView itemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_title;
      // The lookup's generic result takes its type from this LinearLayout variable. If the
      // item_title view were another class, the assignment would throw ClassCastException instead
      // of reaching the null check.
      LinearLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_sub;
      TextView itemTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSub == null) {
        break missingId;
      }

      id = R.id.item_title_type;
      TextView itemTitleType = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleType == null) {
        break missingId;
      }

      id = R.id.item_tvtitle;
      TextView itemTvtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvtitle == null) {
        break missingId;
      }

      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      // Six of the arguments are TextView. Their positions must match the constructor's
      // parameters, or views land in the wrong fields without a compile error.
      return new ItemMachineApplyBinding((ConstraintLayout) rootView, itemImg, itemIntegralUnit,
          itemPrice, itemPriceUnit, itemTitle, itemTitleSub, itemTitleType, itemTvtitle, itemVip);
    }
    // For example, a layout without item_vip fails only after the eight earlier lookups succeed,
    // with a message ending in id/item_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
