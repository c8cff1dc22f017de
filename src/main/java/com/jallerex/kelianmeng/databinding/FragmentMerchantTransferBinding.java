/*
 * Binds the fragment_merchant_transfer layout, keeping a LinearLayout root, a nested
 * InsetBarBinding and seven required text views. Inflation through either inflate overload leads
 * to bind, and bind is the only caller of the private constructor. bind looks up the children one
 * after another in a fixed order; the first null result ends the pass and leads to a
 * NullPointerException whose message names that id. A binding that is returned therefore holds a
 * non-null reference in every field.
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

@SuppressWarnings("all")
public final class FragmentMerchantTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that bind builds from the child with id bar_root.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView tvMobile01;

  @NonNull
  public final TextView tvMobile02;

  @NonNull
  public final TextView tvName01;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvNo01;

  @NonNull
  public final TextView tvNo02;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Private so that every instance passes through bind's checks; it stores all nine references
   * unchanged.
   */
  private FragmentMerchantTransferBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView tvMobile01, @NonNull TextView tvMobile02,
      @NonNull TextView tvName01, @NonNull TextView tvName02, @NonNull TextView tvNo01,
      @NonNull TextView tvNo02, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.tvMobile01 = tvMobile01;
    this.tvMobile02 = tvMobile02;
    this.tvName01 = tvName01;
    this.tvName02 = tvName02;
    this.tvNo01 = tvNo01;
    this.tvNo02 = tvNo02;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params from a container are applied, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_merchant_transfer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is written before each lookup, so at a break it still names the child that was not found.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar is bound before any of the seven text views are looked up.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.tv_mobile01;
      TextView tvMobile01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile01 == null) {
        break missingId;
      }

      id = R.id.tv_mobile02;
      TextView tvMobile02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile02 == null) {
        break missingId;
      }

      id = R.id.tv_name01;
      TextView tvName01 = ViewBindings.findChildViewById(rootView, id);
      if (tvName01 == null) {
        break missingId;
      }

      id = R.id.tv_name02;
      TextView tvName02 = ViewBindings.findChildViewById(rootView, id);
      if (tvName02 == null) {
        break missingId;
      }

      // Ids in this group mix cases, for example tv_No01 beside tv_name01; each must match the
      // layout's spelling exactly, or the lookup returns null.
      id = R.id.tv_No01;
      TextView tvNo01 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo01 == null) {
        break missingId;
      }

      id = R.id.tv_No02;
      TextView tvNo02 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo02 == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMerchantTransferBinding((LinearLayout) rootView, binding_barRoot,
          tvMobile01, tvMobile02, tvName01, tvName02, tvNo01, tvNo02, tvTransfer);
    }
    // A layout lacking tv_transfer, for instance, produces a message ending in id/tv_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
