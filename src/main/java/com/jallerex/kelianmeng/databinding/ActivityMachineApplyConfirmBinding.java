/*
 * Binds the activity_machine_apply_confirm layout, which mixes two included sections, a full bar
 * and a goods item, with twenty-one directly held views: text views, table rows, layouts, an image
 * and a plain arrow view. inflate builds the tree and passes its root to bind. bind resolves every
 * view in field order, wraps the two included sections through their own bindings, and stops at
 * the first absent id. The resulting instance exposes each view as a non-null final field, and
 * getRoot returns the top LinearLayout.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityMachineApplyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type under the arrow id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View arrow;

  /**
   * Typed as the full-bar binding, unlike the InsetBarBinding fields of the list bindings.
   */
  @NonNull
  public final InsetBarFullBinding barRoot;

  /**
   * The goods row is an included item layout wrapped in its own binding, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final ItemMachineGoodsBinding goods;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final ConstraintLayout llAddress;

  /**
   * Declared as TableRow; a view of another type under ll_balance makes the typed lookup throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TableRow llBalance;

  @NonNull
  public final TableRow llPayType;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Typed here as a TextView, though the search-list binding looks up the same search id as a
   * SearchView; each binding types its views independently for its own layout.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSelect;

  @NonNull
  public final TextView tvAddressSup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, which passes each argument after confirming it is
   * non-null.
   */
  private ActivityMachineApplyConfirmBinding(@NonNull LinearLayout rootView, @NonNull View arrow,
      @NonNull InsetBarFullBinding barRoot, @NonNull ItemMachineGoodsBinding goods,
      @NonNull ImageFilterView ivUser, @NonNull ConstraintLayout llAddress,
      @NonNull TableRow llBalance, @NonNull TableRow llPayType, @NonNull LinearLayout llUser,
      @NonNull TextView search, @NonNull TextView tvAddress, @NonNull TextView tvAddressSelect,
      @NonNull TextView tvAddressSup, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvCall, @NonNull TextView tvFreight, @NonNull TextView tvNote,
      @NonNull TextView tvNumber, @NonNull TextView tvPayPrice, @NonNull TextView tvPayType,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalPrice, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.barRoot = barRoot;
    this.goods = goods;
    this.ivUser = ivUser;
    this.llAddress = llAddress;
    this.llBalance = llBalance;
    this.llPayType = llPayType;
    this.llUser = llUser;
    this.search = search;
    this.tvAddress = tvAddress;
    this.tvAddressSelect = tvAddressSelect;
    this.tvAddressSup = tvAddressSup;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCall = tvCall;
    this.tvFreight = tvFreight;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvSubmit = tvSubmit;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineApplyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineApplyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine_apply_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineApplyConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the earliest wins: if both
      // arrow and tvUser are missing, the message names arrow.
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Wrapped right after it is found and before goods is looked up, so nested binding happens
      // in the same order as the checks.
      InsetBarFullBinding binding_barRoot = InsetBarFullBinding.bind(barRoot);

      id = R.id.goods;
      View goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }
      ItemMachineGoodsBinding binding_goods = ItemMachineGoodsBinding.bind(goods);

      // ids here mix camelCase (ivUser, tvAddress) and snake_case (ll_balance, tv_balance). Each
      // lookup must use the exact id; ivUser here and iv_user in the level-tag binding are
      // different ids.
      id = R.id.ivUser;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAddress;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      TableRow llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      TableRow llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressSelect;
      TextView tvAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSelect == null) {
        break missingId;
      }

      id = R.id.tvAddressSup;
      TextView tvAddressSup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSup == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. Arguments must
      // follow the constructor's parameter order exactly, because most parameters share the
      // TextView type and a swap would still compile.
      return new ActivityMachineApplyConfirmBinding((LinearLayout) rootView, arrow, binding_barRoot,
          binding_goods, ivUser, llAddress, llBalance, llPayType, llUser, search, tvAddress,
          tvAddressSelect, tvAddressSup, tvBalance, tvBalanceTitle, tvCall, tvFreight, tvNote,
          tvNumber, tvPayPrice, tvPayType, tvSubmit, tvTotalPrice, tvUser);
    }
    // Reached only through a break; id still holds the value set just before the failed lookup,
    // which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
