/*
 * Wraps the fragment_machine_manage layout in an object that holds typed references to seven of
 * its views, plus the root. Both inflate overloads inflate the layout and hand the result to bind.
 * bind finds each required child by id, turns the bar_root child into a nested InsetBarBinding,
 * and passes everything to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so no instance is ever made with a missing
 * reference. The root must be a LinearLayout, because bind casts it to one.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * 机器管理/Machine management
 */
@SuppressWarnings("all")
public final class FragmentMachineManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that bind builds from the child with id bar_root, kept instead of the raw view.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView btDistribute;

  /**
   * 划转
   */
  @NonNull
  public final TextView btTransfer;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final SearchView search;

  /**
   * 总数
   */
  @NonNull
  public final TextView tvNumberAll;

  /**
   * 未绑定
   */
  @NonNull
  public final TextView tvNumberUnbind;

  /**
   * Private, so bind is the only way to get an instance; it stores references that bind has
   * already checked for null.
   */
  private FragmentMachineManageBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView btDistribute,
      @NonNull TextView btTransfer, @NonNull RecyclerView rlList, @NonNull SearchView search,
      @NonNull TextView tvNumberAll, @NonNull TextView tvNumberUnbind) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.btDistribute = btDistribute;
    this.btTransfer = btTransfer;
    this.rlList = rlList;
    this.search = search;
    this.tvNumberAll = tvNumberAll;
    this.tvNumberUnbind = tvNumberUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a non-null parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.fragment_machine_manage, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent fails with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was missing;
    // later lookups never run.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.bt_distribute;
      TextView btDistribute = ViewBindings.findChildViewById(rootView, id);
      if (btDistribute == null) {
        break missingId;
      }

      id = R.id.bt_transfer;
      TextView btTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btTransfer == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_number_all;
      TextView tvNumberAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAll == null) {
        break missingId;
      }

      id = R.id.tv_number_unbind;
      TextView tvNumberUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnbind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every child was found.
      return new FragmentMachineManageBinding((LinearLayout) rootView, binding_barRoot,
          btDistribute, btTransfer, rlList, search, tvNumberAll, tvNumberUnbind);
    }
    // getResourceName returns a package:type/entry string, so a missing bt_transfer gives a
    // message ending in id/bt_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
