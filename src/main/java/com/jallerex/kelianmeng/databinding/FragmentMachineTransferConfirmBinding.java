/*
 * Binds the fragment_machine_transfer_confirm layout, keeping a LinearLayout root and six required
 * children, one of them a nested InsetBarBinding. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing view to bind. Both inflate overloads end in bind,
 * which checks each child in a fixed order and builds the instance only when all are present. A
 * missing child stops the pass with a NullPointerException that names its id.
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

@SuppressWarnings("all")
public final class FragmentMachineTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created from the bar_root child, not the child view itself.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reachable only from bind; the fields are final, so the references never change after
   * construction.
   */
  private FragmentMachineTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView container,
      @NonNull NestedScrollView scroll, @NonNull TextView tvBuyNumber, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.scroll = scroll;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind needs in order to cast it and search under it.
    View root = inflater.inflate(R.layout.fragment_machine_transfer_confirm, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineTransferConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every lookup first stores its id in id, which is what lets the code after the block report
    // which view was missing.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar is bound immediately, so it exists before container, scroll and the three text
      // views are looked up.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvBuyNumber;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new FragmentMachineTransferConfirmBinding((LinearLayout) rootView, binding_barRoot,
          container, scroll, tvBuyNumber, tvBuyPrice, tvSubmit);
    }
    // For example, a layout without tvBuyPrice gives a message ending in id/tvBuyPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
