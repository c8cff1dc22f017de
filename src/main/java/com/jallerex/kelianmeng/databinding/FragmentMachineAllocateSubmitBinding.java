/*
 * Holds typed references to the views of the fragment_machine_allocate_submit layout, so callers
 * reach them without their own lookups. Both inflate methods end in bind. bind finds each required
 * view under the root and wraps the bar_root view in its own InsetBarBinding. Only after every
 * lookup succeeds does it call the private constructor; the first missing view stops the process
 * with an exception that names it.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentMachineAllocateSubmitBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root it receives to LinearLayout,
   * so a root of any other type fails with ClassCastException, and only after every lookup has
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included bar rather than the bar's raw view, so callers reach the
   * bar's own children through it.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentMachineAllocateSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull FrameLayout flMore, @NonNull LinearLayout llGift,
      @NonNull RecyclerView rlList, @NonNull RecyclerView rvTag, @NonNull NestedScrollView scroll,
      @NonNull TextView search, @NonNull TextView tvNumber, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.flMore = flMore;
    this.llGift = llGift;
    this.rlList = rlList;
    this.rvTag = rvTag;
    this.scroll = scroll;
    this.search = search;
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
  public static FragmentMachineAllocateSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineAllocateSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // parameters while addView below does the attaching. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_machine_allocate_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineAllocateSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      // Searches the root's children for this id. bar_root is checked first, so a layout that
      // lacks it reports bar_root even when later views are missing too.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view.
      return new FragmentMachineAllocateSubmitBinding((LinearLayout) rootView, binding_barRoot,
          flMore, llGift, rlList, rvTag, scroll, search, tvNumber, tvSubmit, tvTitle);
    }
    // Example: if tv_submit is absent, id still holds R.id.tv_submit, and getResourceName turns it
    // into a name of the form package:id/tv_submit that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
