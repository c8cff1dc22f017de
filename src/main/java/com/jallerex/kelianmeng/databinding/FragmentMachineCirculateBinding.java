/*
 * Gives typed access to the views of the fragment_machine_circulate layout. inflate builds the
 * view tree and hands its root to bind. bind looks up eleven required ids in a fixed order,
 * binding bar_root through InsetBarBinding. It either returns a fully populated instance or throws
 * for the first id it cannot find. Fields never change after construction; the root stays private
 * behind getRoot.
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

public final class FragmentMachineCirculateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same view that was passed to bind, stored after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed wrapper for the included bar, built by InsetBarBinding.bind on the view found under
   * bar_root.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCoupon2;

  /**
   * Each field name is its id in camel case, so tv_coupon2_buy becomes tvCoupon2Buy, while ids
   * already in camel case, such as tvSend, keep their spelling.
   */
  @NonNull
  public final TextView tvCoupon2Buy;

  @NonNull
  public final TextView tvCoupon2Num;

  @NonNull
  public final TextView tvCouponBuy;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the references as given, with no checks of its own; the null checks all happen in bind
   * before this call.
   */
  private FragmentMachineCirculateBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView rlList, @NonNull TextView search,
      @NonNull TextView tvCoupon, @NonNull TextView tvCoupon2, @NonNull TextView tvCoupon2Buy,
      @NonNull TextView tvCoupon2Num, @NonNull TextView tvCouponBuy, @NonNull TextView tvCouponNum,
      @NonNull TextView tvSend, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.rlList = rlList;
    this.search = search;
    this.tvCoupon = tvCoupon;
    this.tvCoupon2 = tvCoupon2;
    this.tvCoupon2Buy = tvCoupon2Buy;
    this.tvCoupon2Num = tvCoupon2Num;
    this.tvCouponBuy = tvCouponBuy;
    this.tvCouponNum = tvCouponNum;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineCirculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the view is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineCirculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters; attaching is left to the addView
    // call, which runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_machine_circulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineCirculateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      // The id variable is set before every lookup, so when a break leaves the block it still
      // names the view that failed.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Runs only once the bar view exists, so the nested binding is never asked to bind a null
      // view.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon2;
      TextView tvCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon2_buy;
      TextView tvCoupon2Buy = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon2Buy == null) {
        break missingId;
      }

      id = R.id.tv_coupon2_num;
      TextView tvCoupon2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon2Num == null) {
        break missingId;
      }

      id = R.id.tv_coupon_buy;
      TextView tvCouponBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBuy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // At this point all eleven lookups have returned views, so every constructor argument is
      // non-null.
      return new FragmentMachineCirculateBinding((LinearLayout) rootView, binding_barRoot, rlList,
          search, tvCoupon, tvCoupon2, tvCoupon2Buy, tvCoupon2Num, tvCouponBuy, tvCouponNum, tvSend,
          tvSubmit);
    }
    // Example: with tv_coupon_num missing, the earlier checks pass, id equals R.id.tv_coupon_num
    // at the break, and the exception text ends with its resource name, of the form
    // package:id/tv_coupon_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
