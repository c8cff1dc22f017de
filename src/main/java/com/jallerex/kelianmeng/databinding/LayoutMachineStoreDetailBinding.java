/*
 * Binds the views of the layout_machine_store_detail layout to typed fields. The inflate overloads
 * build the view tree and pass its root to bind, which looks up four TextViews under a
 * LinearLayout root. It either returns a binding holding them or throws, naming the first id it
 * could not find.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class LayoutMachineStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPriceR;

  @NonNull
  public final TextView itemPriceUnit;

  @NonNull
  public final TextView tvDocumentType;

  private LayoutMachineStoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrice, @NonNull TextView itemPriceR, @NonNull TextView itemPriceUnit,
      @NonNull TextView tvDocumentType) {
    this.rootView = rootView;
    this.itemPrice = itemPrice;
    this.itemPriceR = itemPriceR;
    this.itemPriceUnit = itemPriceUnit;
    this.tvDocumentType = tvDocumentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMachineStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMachineStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the root's layout params to that
    // parent without adding it to the parent. The addView below attaches it only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_machine_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMachineStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_price_r;
      TextView itemPriceR = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceR == null) {
        break missingId;
      }

      id = R.id.item_price_unit;
      TextView itemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      TextView tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the root itself to be a
      // LinearLayout, or a ClassCastException is thrown instead.
      return new LayoutMachineStoreDetailBinding((LinearLayout) rootView, itemPrice, itemPriceR,
          itemPriceUnit, tvDocumentType);
    }
    // getResourceName turns the recorded id of the first missing view into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
