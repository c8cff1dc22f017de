/*
 * Gives typed access to the views of the activity_machine_apply_list layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and hand its root to bind. bind checks
 * six ids in a fixed order, wraps the listRoot include in an InsetListBinding and constructs the
 * instance. The first id not found ends binding with a NullPointerException that names it, so no
 * field of a returned instance is null.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityMachineApplyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final TabLayout indicator;

  /**
   * Holds the included list layout as its own binding, so its children are reached through that
   * binding's fields rather than through a View.
   */
  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView title;

  private ActivityMachineApplyListBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar bar,
      @NonNull TabLayout indicator, @NonNull InsetListBinding listRoot,
      @NonNull LinearLayout llGift, @NonNull RecyclerView rvGift, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.indicator = indicator;
    this.listRoot = listRoot;
    this.llGift = llGift;
    this.rvGift = rvGift;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself rather than parent, so bind gets the
    // view it expects; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_machine_apply_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every missing view leaves this block through break, so the code after the block runs only on
    // failure. At that point id holds the lookup that failed, e.g. R.id.rv_gift when bar,
    // indicator, listRoot and llGift were all present.
    missingId: {
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.listRoot;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before llGift and the later ids are
      // searched for.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CoordinatorLayout cast fails with a ClassCastException if the layout's root is another
      // type.
      return new ActivityMachineApplyListBinding((CoordinatorLayout) rootView, bar, indicator,
          binding_listRoot, llGift, rvGift, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
