/*
 * Wraps the item_machine_goods layout: a ConstraintLayout root holding an ImageFilterView and six
 * TextViews, including item_number and item_title_sub. inflate produces the view detached,
 * optionally adds it to a parent, and passes it to bind. bind resolves the seven children once, in
 * a fixed order, and the private constructor stores them in final fields. A binding therefore
 * exists only when every child was found.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMachineGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImg;

  @NonNull
  public final TextView itemIntegralUnit;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceUnit;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleSub;

  private ItemMachineGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImg, @NonNull TextView itemIntegralUnit,
      @NonNull TextView itemNumber, @NonNull TextView itemPrice, @NonNull TextView itemPriceUnit,
      @NonNull TextView itemTitle, @NonNull TextView itemTitleSub) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemIntegralUnit = itemIntegralUnit;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemPriceUnit = itemPriceUnit;
    this.itemTitle = itemTitle;
    this.itemTitleSub = itemTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemMachineGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.item_machine_goods, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; otherwise the call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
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

      // item_number is third in the order, so if both it and item_price are missing, the error
      // names item_number.
      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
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
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_sub;
      TextView itemTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSub == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast still requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new ItemMachineGoodsBinding((ConstraintLayout) rootView, itemImg, itemIntegralUnit,
          itemNumber, itemPrice, itemPriceUnit, itemTitle, itemTitleSub);
    }
    // id holds the value set just before the failing lookup, for example R.id.item_title_sub when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
