/*
 * Collects the views of the activity_order_circulate_detail layout (title bar, three action texts,
 * scroll container, address block, list, and the order, price, status, service and user texts)
 * into one object of final fields. Either inflate overload produces the view tree and hands it to
 * bind. bind searches for each of the 28 required children in a fixed order and stops at the first
 * one it cannot find. The private constructor runs only after every lookup succeeds, so no field
 * of an instance is null. No text, adapter or listener is set in this class; callers configure the
 * views through the fields.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityOrderCirculateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so the layout's top element
   * must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btTake;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView flMore;

  @NonNull
  public final TextView itemTabs;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout llAddress;

  /**
   * Only located here; no adapter or layout manager is attached in this class, so the caller
   * supplies both before items can show.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSup;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvLofistics;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvMachineTypeTitle;

  @NonNull
  public final TextView tvOrderCreateDate;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderSnCopy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceExplain;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvService;

  /**
   * Typed as plain View, unlike its TextView neighbours, so text methods need a cast; bind looks
   * it up as View to match.
   */
  @NonNull
  public final View tvServiceLeft;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusExplain;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserTitle;

  private ActivityOrderCirculateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView btCancel, @NonNull TextView btDelete,
      @NonNull TextView btTake, @NonNull NestedScrollView container, @NonNull TextView flMore,
      @NonNull TextView itemTabs, @NonNull TextView itemTitle, @NonNull ConstraintLayout llAddress,
      @NonNull RecyclerView rvList, @NonNull TextView tvAddress, @NonNull TextView tvAddressSup,
      @NonNull TextView tvFreight, @NonNull TextView tvLofistics, @NonNull TextView tvMachineType,
      @NonNull TextView tvMachineTypeTitle, @NonNull TextView tvOrderCreateDate,
      @NonNull TextView tvOrderSn, @NonNull TextView tvOrderSnCopy, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceExplain, @NonNull TextView tvPriceTitle, @NonNull TextView tvService,
      @NonNull View tvServiceLeft, @NonNull TextView tvStatus, @NonNull TextView tvStatusExplain,
      @NonNull TextView tvUser, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btTake = btTake;
    this.container = container;
    this.flMore = flMore;
    this.itemTabs = itemTabs;
    this.itemTitle = itemTitle;
    this.llAddress = llAddress;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvAddressSup = tvAddressSup;
    this.tvFreight = tvFreight;
    this.tvLofistics = tvLofistics;
    this.tvMachineType = tvMachineType;
    this.tvMachineTypeTitle = tvMachineTypeTitle;
    this.tvOrderCreateDate = tvOrderCreateDate;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderSnCopy = tvOrderSnCopy;
    this.tvPrice = tvPrice;
    this.tvPriceExplain = tvPriceExplain;
    this.tvPriceTitle = tvPriceTitle;
    this.tvService = tvService;
    this.tvServiceLeft = tvServiceLeft;
    this.tvStatus = tvStatus;
    this.tvStatusExplain = tvStatusExplain;
    this.tvUser = tvUser;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCirculateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and is
    // not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCirculateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the returned view is the layout's own root, which bind needs;
    // the parent is still passed so layout parameters resolve against it.
    View root = inflater.inflate(R.layout.activity_order_circulate_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCirculateDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so on a break it holds the first missing child in this
    // order: if tv_price is absent, the nineteen lookups before it succeed, id remains
    // R.id.tv_price, and the thrown message names tv_price while later views are never searched.
    missingId: {
      id = R.id.bar_root;
      // findChildViewById returns null when no descendant has the ID, which is what the null
      // checks rely on.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The included title bar is wrapped by InsetBarBinding.bind before the remaining lookups
      // run, so its own binding exists before any later child is checked.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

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

      id = R.id.bt_take;
      TextView btTake = ViewBindings.findChildViewById(rootView, id);
      if (btTake == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_more;
      TextView flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.item_tabs;
      TextView itemTabs = ViewBindings.findChildViewById(rootView, id);
      if (itemTabs == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The R.id constants must match the layout's IDs exactly, and they mix camel case such as
      // llAddress with underscores such as tv_freight; renaming an ID in the layout means changing
      // the constant named here.
      id = R.id.llAddress;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressSup;
      TextView tvAddressSup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSup == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvLofistics;
      TextView tvLofistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLofistics == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_machine_type_title;
      TextView tvMachineTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_create_date;
      TextView tvOrderCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_sn_copy;
      TextView tvOrderSnCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSnCopy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_explain;
      TextView tvPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExplain == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_left;
      View tvServiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLeft == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_explain;
      TextView tvStatusExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusExplain == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their views; argument order must match the
      // constructor's parameter order, since many neighbouring parameters share the type TextView
      // and a swap would still compile.
      return new ActivityOrderCirculateDetailBinding((LinearLayout) rootView, binding_barRoot,
          btCancel, btDelete, btTake, container, flMore, itemTabs, itemTitle, llAddress, rvList,
          tvAddress, tvAddressSup, tvFreight, tvLofistics, tvMachineType, tvMachineTypeTitle,
          tvOrderCreateDate, tvOrderSn, tvOrderSnCopy, tvPrice, tvPriceExplain, tvPriceTitle,
          tvService, tvServiceLeft, tvStatus, tvStatusExplain, tvUser, tvUserTitle);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the exception states
    // which child the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
