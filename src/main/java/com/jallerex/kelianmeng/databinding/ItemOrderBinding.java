/*
 * Maps the item_order layout to typed fields under a LinearLayout root: six button-like text
 * views, five text labels and a nested binding for an included goods section. Both inflate methods
 * pass into bind, which resolves the twelve child ids in the same order as the fields are
 * declared. It stops at the first id that is absent and throws a NullPointerException naming it.
 * The goods child is not stored as a bare view. Instead, bind wraps it with
 * ItemMachineGoodsBinding.bind, so its inner views are bound before this object is constructed.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btDetail;

  @NonNull
  public final TextView btLogistics;

  @NonNull
  public final TextView btPay;

  @NonNull
  public final TextView btTake;

  /**
   * Built from the child view found under R.id.goods; code that fills an order row reaches the
   * goods section's inner views through this object rather than through a plain View.
   */
  @NonNull
  public final ItemMachineGoodsBinding goods;

  @NonNull
  public final TextView tvIntegralUnit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btDelete, @NonNull TextView btDetail, @NonNull TextView btLogistics,
      @NonNull TextView btPay, @NonNull TextView btTake, @NonNull ItemMachineGoodsBinding goods,
      @NonNull TextView tvIntegralUnit, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btDetail = btDetail;
    this.btLogistics = btLogistics;
    this.btPay = btPay;
    this.btTake = btTake;
    this.goods = goods;
    this.tvIntegralUnit = tvIntegralUnit;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_detail;
      TextView btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.bt_logistics;
      TextView btLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btLogistics == null) {
        break missingId;
      }

      id = R.id.bt_pay;
      TextView btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.bt_take;
      TextView btTake = ViewBindings.findChildViewById(rootView, id);
      if (btTake == null) {
        break missingId;
      }

      id = R.id.goods;
      // The goods child is fetched as a plain View because here only its presence is checked; its
      // contents are bound by the nested bind call below.
      View goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }
      // Runs before the ids after goods are looked up. If the nested bind throws, that exception
      // leaves this method directly and does not pass through the missing-id message below.
      ItemMachineGoodsBinding binding_goods = ItemMachineGoodsBinding.bind(goods);

      id = R.id.tv_integral_unit;
      TextView tvIntegralUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralUnit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the item_order root element is a LinearLayout; any other root type raises
      // a ClassCastException here instead of the missing-view error.
      return new ItemOrderBinding((LinearLayout) rootView, btCancel, btDelete, btDetail, btLogistics,
          btPay, btTake, binding_goods, tvIntegralUnit, tvNumber, tvPrice, tvPriceUnit, tvStatus);
    }
    // id is left at the first failed lookup. For example, if bt_pay is missing, the lookups for
    // bt_take through tv_status never run, and the message names bt_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
