/*
 * Binds the fragment_machine_select layout: eight child views and a LinearLayout root are looked
 * up once and stored in final public fields. Both inflate overloads inflate the layout and hand
 * the result to bind. bind is the single path to the private constructor, so every instance comes
 * from one successful lookup pass. Lookups run in a fixed order, and the first child that is not
 * found stops the pass and is reported by name in a NullPointerException. The bar_root child is
 * wrapped in its own InsetBarBinding instead of being stored as a plain view.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

@SuppressWarnings("all")
public final class FragmentMachineSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by InsetBarBinding.bind from the child with id bar_root during bind.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final ImageView ivMachineChange;

  @NonNull
  public final ConstraintLayout llMachine;

  @NonNull
  public final TextView tvCheckedNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentMachineSelectBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView container,
      @NonNull ImageView ivMachineChange, @NonNull ConstraintLayout llMachine,
      @NonNull TextView tvCheckedNumber, @NonNull TextView tvNumber, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.ivMachineChange = ivMachineChange;
    this.llMachine = llMachine;
    this.tvCheckedNumber = tvCheckedNumber;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_machine_select, parent, false);
    // The manual addView only runs when asked, and it needs a non-null parent or it throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // When several views are missing, only the first in this order is reported, because the break
    // leaves the block at once.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Made before the container lookup, so a missing container is only reported after the bar
      // child has been found and bound.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_machine_change;
      ImageView ivMachineChange = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineChange == null) {
        break missingId;
      }

      id = R.id.ll_machine;
      ConstraintLayout llMachine = ViewBindings.findChildViewById(rootView, id);
      if (llMachine == null) {
        break missingId;
      }

      id = R.id.tv_checked_number;
      TextView tvCheckedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike most ids here; it must match the layout exactly or
      // this lookup returns null.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
      // here.
      return new FragmentMachineSelectBinding((LinearLayout) rootView, binding_barRoot, container,
          ivMachineChange, llMachine, tvCheckedNumber, tvNumber, tvSubmit, tvTitle);
    }
    // Only reached through a break; id still holds the failing lookup's id, turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
