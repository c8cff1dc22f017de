/*
 * Binds the order transfer detail layout to typed fields. inflate creates the view tree from
 * activity_order_transfer_detail and passes its root to bind. bind finds each required view by id
 * in a fixed order and builds the binding, or throws a NullPointerException naming the first
 * absent id. The bar is held as a nested InsetBarBinding, the scrolling content as a
 * NestedScrollView and a list as a RecyclerView, while v01 and v02 stay plain Views. Every field
 * is final and set once through the private constructor.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * Instances exist only through bind or inflate, so every public field refers to a view that was
 * actually found.
 */
public final class ActivityOrderTransferDetailBinding implements ViewBinding {
/**
 * Returned by getRoot; it is the same LinearLayout that bind was given.
 */
@NonNull
private final LinearLayout rootView;

/**
 * Wraps bar_root in its own binding, so the bar's inner views are reached through this object.
 */
@NonNull
public final InsetBarBinding barRoot;

@NonNull
public final NestedScrollView container;

@NonNull
public final TextView itemNow;

@NonNull
public final TextView itemOriginal;

@NonNull
public final TextView itemTitle;

@NonNull
public final RecyclerView rvList;

@NonNull
public final TextView tvNumber;

@NonNull
public final TextView tvOrderCompletionDate;

@NonNull
public final TextView tvOrderCreateDate;

@NonNull
public final TextView tvOrderSn;

@NonNull
public final TextView tvOrderSnCopy;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvPriceTitle;

@NonNull
public final TextView tvService;

@NonNull
public final TextView tvStatus;

@NonNull
public final TextView tvStatusExplain;

/**
 * Held as a plain View, so only View methods apply without a cast; the same holds for v02.
 */
@NonNull
public final View v01;

@NonNull
public final View v02;

/**
 * The argument order must match the call at the end of bind. Most parameters are TextView, so
 * swapping two would still compile and would silently bind the wrong views.
 */
private ActivityOrderTransferDetailBinding(@NonNull LinearLayout rootView,
    @NonNull InsetBarBinding barRoot, @NonNull NestedScrollView container,
    @NonNull TextView itemNow, @NonNull TextView itemOriginal, @NonNull TextView itemTitle,
    @NonNull RecyclerView rvList, @NonNull TextView tvNumber,
    @NonNull TextView tvOrderCompletionDate, @NonNull TextView tvOrderCreateDate,
    @NonNull TextView tvOrderSn, @NonNull TextView tvOrderSnCopy, @NonNull TextView tvPrice,
    @NonNull TextView tvPriceTitle, @NonNull TextView tvService, @NonNull TextView tvStatus,
    @NonNull TextView tvStatusExplain, @NonNull View v01, @NonNull View v02) {
  this.rootView = rootView;
  this.barRoot = barRoot;
  this.container = container;
  this.itemNow = itemNow;
  this.itemOriginal = itemOriginal;
  this.itemTitle = itemTitle;
  this.rvList = rvList;
  this.tvNumber = tvNumber;
  this.tvOrderCompletionDate = tvOrderCompletionDate;
  this.tvOrderCreateDate = tvOrderCreateDate;
  this.tvOrderSn = tvOrderSn;
  this.tvOrderSnCopy = tvOrderSnCopy;
  this.tvPrice = tvPrice;
  this.tvPriceTitle = tvPriceTitle;
  this.tvService = tvService;
  this.tvStatus = tvStatus;
  this.tvStatusExplain = tvStatusExplain;
  this.v01 = v01;
  this.v02 = v02;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * The same as the three-argument form with a null parent and no attach.
 */
public static ActivityOrderTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

public static ActivityOrderTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attach is false so that inflate returns the layout root rather than the parent. The root is
  // attached with addView only when attachToParent is true, which then requires a non-null parent.
  View root = inflater.inflate(R.layout.activity_order_transfer_detail, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up each required view under rootView in the order the fields are declared, and returns
 * only after every lookup has succeeded.
 */
public static ActivityOrderTransferDetailBinding bind(@NonNull View rootView) {
  // Each lookup breaks out with the id of the first missing view.
  int id;
  // id is assigned before each lookup, so after a break it names the view that was missing. For
  // example, if item_now is absent, the message names item_now, and the views after it are never
  // looked up.
  missingId: {
    id = R.id.bar_root;
    View barRoot = ViewBindings.findChildViewById(rootView, id);
    if (barRoot == null) {
      break missingId;
    }
    // This runs only after the null check, because the nested bind needs the found view as its
    // root.
    InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

    id = R.id.container;
    NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      break missingId;
    }

    id = R.id.item_now;
    TextView itemNow = ViewBindings.findChildViewById(rootView, id);
    if (itemNow == null) {
      break missingId;
    }

    id = R.id.item_original;
    TextView itemOriginal = ViewBindings.findChildViewById(rootView, id);
    if (itemOriginal == null) {
      break missingId;
    }

    id = R.id.item_title;
    TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
    if (itemTitle == null) {
      break missingId;
    }

    id = R.id.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      break missingId;
    }

    id = R.id.tv_number;
    TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvNumber == null) {
      break missingId;
    }

    id = R.id.tv_order_completion_date;
    TextView tvOrderCompletionDate = ViewBindings.findChildViewById(rootView, id);
    if (tvOrderCompletionDate == null) {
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

    id = R.id.v01;
    View v01 = ViewBindings.findChildViewById(rootView, id);
    if (v01 == null) {
      break missingId;
    }

    id = R.id.v02;
    View v02 = ViewBindings.findChildViewById(rootView, id);
    if (v02 == null) {
      break missingId;
    }

    // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
    // thrown here.
    return new ActivityOrderTransferDetailBinding((LinearLayout) rootView, binding_barRoot,
        container, itemNow, itemOriginal, itemTitle, rvList, tvNumber, tvOrderCompletionDate,
        tvOrderCreateDate, tvOrderSn, tvOrderSnCopy, tvPrice, tvPriceTitle, tvService, tvStatus,
        tvStatusExplain, v01, v02);
  }
  // Reached only through a break. getResourceName turns id into a readable resource name, and the
  // failure is reported as a NullPointerException.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
