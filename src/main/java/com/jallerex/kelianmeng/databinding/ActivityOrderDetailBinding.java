/*
 * Gives typed access to the views of the order detail screen. inflate builds the view tree from
 * the activity_order_detail layout and passes its root to bind. bind looks up each required view
 * by id and either returns a binding holding all of them or throws, naming the first id it could
 * not find. The root must be a LinearLayout. The bar and goods areas are held as nested bindings
 * rather than raw views, so their inner views are reached through barRoot and goods. Every field
 * is final and set once at construction.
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

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate. Because bind checks every lookup before constructing, no view field of a binding is
 * ever null.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
 * received.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Wraps the bar_root view in its own binding, so the bar's inner views are reached through this
 * object instead of by lookups here.
 */
@NonNull
public final InsetBarBinding barRoot;

@NonNull
public final TextView btCancel;

@NonNull
public final TextView btDelete;

@NonNull
public final TextView btPay;

@NonNull
public final TextView btTake;

/**
 * The scrolling container for the detail content. Here it is a NestedScrollView, while the
 * logistics and policy screens use a RecyclerView under the same id.
 */
@NonNull
public final NestedScrollView container;

@NonNull
public final TextView flMore;

/**
 * A nested binding around the goods view, built the same way as barRoot.
 */
@NonNull
public final ItemMachineGoodsBinding goods;

@NonNull
public final TextView listTabs;

@NonNull
public final TextView listTitle;

@NonNull
public final ConstraintLayout llAddress;

@NonNull
public final LinearLayout llList;

@NonNull
public final LinearLayout llUser;

@NonNull
public final RecyclerView rvList;

@NonNull
public final TextView tvAddress;

@NonNull
public final TextView tvAddressSup;

@NonNull
public final TextView tvFreight;

@NonNull
public final TextView tvFreightTitle;

@NonNull
public final TextView tvLofistics;

@NonNull
public final TextView tvNote;

@NonNull
public final TextView tvOrderCreateDate;

@NonNull
public final TextView tvOrderSn;

@NonNull
public final TextView tvOrderSnCopy;

@NonNull
public final TextView tvPayTimer;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvPriceTitle;

@NonNull
public final TextView tvService;

/**
 * Held as a plain View rather than a TextView, so only View methods are available on it without a
 * cast.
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

/**
 * The argument order must match the call at the end of bind. Most parameters share the TextView
 * type, so swapping two would still compile and would silently bind the wrong views.
 */
private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
    @NonNull TextView btCancel, @NonNull TextView btDelete, @NonNull TextView btPay,
    @NonNull TextView btTake, @NonNull NestedScrollView container, @NonNull TextView flMore,
    @NonNull ItemMachineGoodsBinding goods, @NonNull TextView listTabs,
    @NonNull TextView listTitle, @NonNull ConstraintLayout llAddress, @NonNull LinearLayout llList,
    @NonNull LinearLayout llUser, @NonNull RecyclerView rvList, @NonNull TextView tvAddress,
    @NonNull TextView tvAddressSup, @NonNull TextView tvFreight, @NonNull TextView tvFreightTitle,
    @NonNull TextView tvLofistics, @NonNull TextView tvNote, @NonNull TextView tvOrderCreateDate,
    @NonNull TextView tvOrderSn, @NonNull TextView tvOrderSnCopy, @NonNull TextView tvPayTimer,
    @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvService,
    @NonNull View tvServiceLeft, @NonNull TextView tvStatus, @NonNull TextView tvStatusExplain,
    @NonNull TextView tvUser, @NonNull TextView tvUserTitle) {
  this.rootView = rootView;
  this.barRoot = barRoot;
  this.btCancel = btCancel;
  this.btDelete = btDelete;
  this.btPay = btPay;
  this.btTake = btTake;
  this.container = container;
  this.flMore = flMore;
  this.goods = goods;
  this.listTabs = listTabs;
  this.listTitle = listTitle;
  this.llAddress = llAddress;
  this.llList = llList;
  this.llUser = llUser;
  this.rvList = rvList;
  this.tvAddress = tvAddress;
  this.tvAddressSup = tvAddressSup;
  this.tvFreight = tvFreight;
  this.tvFreightTitle = tvFreightTitle;
  this.tvLofistics = tvLofistics;
  this.tvNote = tvNote;
  this.tvOrderCreateDate = tvOrderCreateDate;
  this.tvOrderSn = tvOrderSn;
  this.tvOrderSnCopy = tvOrderSnCopy;
  this.tvPayTimer = tvPayTimer;
  this.tvPrice = tvPrice;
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

/**
 * For content that is not placed into a parent, such as an activity's own view. It is the same as
 * the three-argument form with a null parent and no attach.
 */
public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * parent is passed to LayoutInflater.inflate so the root can take layout parameters from it, but
 * attach is always false there.
 */
public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
  // Attaching here instead of inside LayoutInflater keeps root equal to the layout's own root,
  // because with attach true the inflater returns the parent instead. A true attachToParent
  // therefore needs a non-null parent for addView.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Searches the views under rootView for each required id in a fixed order. Reaching the return
 * means every lookup succeeded.
 */
public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
  // Each lookup breaks out with the id of the first missing view.
  int id;
  // The label lets any failed check skip the constructor and land on the error path. id is
  // assigned before each lookup so that, after a break, it still names the view that was missing.
  // For example, if bar_root is present but bt_cancel is absent, id holds R.id.bt_cancel when the
  // break lands, the message names that resource, and views later in the order are never checked.
  missingId: {
    id = R.id.bar_root;
    View barRoot = ViewBindings.findChildViewById(rootView, id);
    if (barRoot == null) {
      break missingId;
    }
    // This runs only after the null check, because the nested bind needs the found view as its
    // root.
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

    id = R.id.goods;
    View goods = ViewBindings.findChildViewById(rootView, id);
    if (goods == null) {
      break missingId;
    }
    // As with the bar, the goods view is wrapped in its nested binding only once it is known to
    // exist.
    ItemMachineGoodsBinding binding_goods = ItemMachineGoodsBinding.bind(goods);

    id = R.id.list_tabs;
    TextView listTabs = ViewBindings.findChildViewById(rootView, id);
    if (listTabs == null) {
      break missingId;
    }

    id = R.id.list_title;
    TextView listTitle = ViewBindings.findChildViewById(rootView, id);
    if (listTitle == null) {
      break missingId;
    }

    id = R.id.llAddress;
    ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
    if (llAddress == null) {
      break missingId;
    }

    id = R.id.ll_list;
    LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
    if (llList == null) {
      break missingId;
    }

    id = R.id.ll_user;
    LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
    if (llUser == null) {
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

    id = R.id.tv_freight_title;
    TextView tvFreightTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvFreightTitle == null) {
      break missingId;
    }

    id = R.id.tvLofistics;
    TextView tvLofistics = ViewBindings.findChildViewById(rootView, id);
    if (tvLofistics == null) {
      break missingId;
    }

    id = R.id.tvNote;
    TextView tvNote = ViewBindings.findChildViewById(rootView, id);
    if (tvNote == null) {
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

    id = R.id.tv_pay_timer;
    TextView tvPayTimer = ViewBindings.findChildViewById(rootView, id);
    if (tvPayTimer == null) {
      break missingId;
    }

    id = R.id.tv_price;
    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice == null) {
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

    // The cast assumes the layout's root is a LinearLayout. A different root type would throw
    // ClassCastException here rather than a missing-view error.
    return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_barRoot, btCancel,
        btDelete, btPay, btTake, container, flMore, binding_goods, listTabs, listTitle, llAddress,
        llList, llUser, rvList, tvAddress, tvAddressSup, tvFreight, tvFreightTitle, tvLofistics,
        tvNote, tvOrderCreateDate, tvOrderSn, tvOrderSnCopy, tvPayTimer, tvPrice, tvPriceTitle,
        tvService, tvServiceLeft, tvStatus, tvStatusExplain, tvUser, tvUserTitle);
  }
  // Reached only through a break. getResourceName turns the numeric id into its package-qualified
  // resource name for the message, and the failure is reported as a NullPointerException.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
