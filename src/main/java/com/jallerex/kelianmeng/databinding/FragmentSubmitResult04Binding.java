/*
 * Binds the fragment_submit_result04 layout: bind resolves bar_root into an InsetBarBinding and
 * then the four TextViews tv_passive, tv_positive, tv_price and tv_text, in that order, keeping
 * them with the LinearLayout root. Both inflate overloads build the tree and delegate to bind,
 * which throws a NullPointerException naming the first missing id.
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

public final class FragmentSubmitResult04Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView tvPassive;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  private FragmentSubmitResult04Binding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView tvPassive,
      @NonNull TextView tvPositive, @NonNull TextView tvPrice, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.tvPassive = tvPassive;
    this.tvPositive = tvPositive;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitResult04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitResult04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this layout's root; when a parent is given,
    // the root still receives layout params from it.
    View root = inflater.inflate(R.layout.fragment_submit_result04, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitResult04Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      id = R.id.tv_passive;
      // Cast to TextView at assignment, so a different view class under this id throws
      // ClassCastException rather than returning null.
      TextView tvPassive = ViewBindings.findChildViewById(rootView, id);
      if (tvPassive == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so their order must match the constructor's
      // parameters; a swap would not be caught at compile time.
      return new FragmentSubmitResult04Binding((LinearLayout) rootView, barRootBinding, tvPassive,
          tvPositive, tvPrice, tvText);
    }
    // Example: with bar_root and tv_passive present but tv_positive absent, id is R.id.tv_positive
    // when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
