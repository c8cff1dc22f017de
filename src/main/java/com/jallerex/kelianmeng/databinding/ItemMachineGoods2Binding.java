/*
 * Wraps the item_machine_goods2 layout: a ConstraintLayout root with an ImageFilterView, four
 * TextViews and an ImageView. Both inflate overloads route through bind, which checks the six
 * children in a fixed order. It either builds a binding holding all of them or throws for the
 * first one absent. The fields are final, so a binding keeps pointing at the same views for as
 * long as it exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMachineGoods2Binding implements ViewBinding {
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

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemVip;

  private ItemMachineGoods2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImg, @NonNull TextView itemIntegralUnit,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceUnit, @NonNull TextView itemTitle,
      @NonNull ImageView itemVip) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemIntegralUnit = itemIntegralUnit;
    this.itemPrice = itemPrice;
    this.itemPriceUnit = itemPriceUnit;
    this.itemTitle = itemTitle;
    this.itemVip = itemVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself. With true, inflate would return the
    // parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_machine_goods2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineGoods2Binding bind(@NonNull View rootView) {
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

      // item_vip is checked last, so if it and another child are both missing, the error reports
      // the other child.
      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ItemMachineGoods2Binding((ConstraintLayout) rootView, itemImg, itemIntegralUnit,
          itemPrice, itemPriceUnit, itemTitle, itemVip);
    }
    // getResourceName gives the full package-qualified name, which reads more clearly in the
    // message than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
