/*
 * Binds the fragment_coupon_circulate layout: a LinearLayout root holding a nested InsetBarBinding
 * for bar_root and a RecyclerView at rl_list. The inflate overloads build the tree and hand it to
 * bind, which checks bar_root and then rl_list and builds the binding only when both exist, so
 * both public fields are non-null on any instance.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentCouponCirculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView rlList;

  private FragmentCouponCirculateBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCirculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCirculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps parent's LayoutParams on
    // the root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_coupon_circulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCirculateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a break leaves the missing view's id for the error message
    // below. A missing bar_root is reported without rl_list ever being checked.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.rl_list;
      // The assignment casts to RecyclerView; a view with this id but another type throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      return new FragmentCouponCirculateBinding((LinearLayout) rootView, binding_barRoot, rlList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
