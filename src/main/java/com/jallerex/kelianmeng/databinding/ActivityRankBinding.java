/*
 * Wraps the views of the activity_rank layout in typed fields, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child by id, wraps the three podium includes in their own bindings, and builds the
 * object only after every lookup succeeds. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource, so no partly filled instance can exist.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final AppBarLayout barRoot;

  @NonNull
  public final RecyclerView container;

  /**
   * Unlike the plain view fields, the three podium fields hold nested bindings over included
   * layouts, so their child views are reached through them.
   */
  @NonNull
  public final LayoutRankPodiumBinding inN01;

  @NonNull
  public final LayoutRankPodiumBinding inN02;

  @NonNull
  public final LayoutRankPodiumBinding inN03;

  @NonNull
  public final RadioButton tab01;

  @NonNull
  public final RadioButton tab02;

  @NonNull
  public final RadioGroup tabhost;

  @NonNull
  public final TextView title;

  private ActivityRankBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar bar,
      @NonNull AppBarLayout barRoot, @NonNull RecyclerView container,
      @NonNull LayoutRankPodiumBinding inN01, @NonNull LayoutRankPodiumBinding inN02,
      @NonNull LayoutRankPodiumBinding inN03, @NonNull RadioButton tab01,
      @NonNull RadioButton tab02, @NonNull RadioGroup tabhost, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.barRoot = barRoot;
    this.container = container;
    this.inN01 = inN01;
    this.inN02 = inN02;
    this.inN03 = inN03;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tabhost = tabhost;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root rather than the
    // parent. A given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      // Lookups search below rootView in this fixed order, so if several ids are absent the error
      // names the earliest in the sequence.
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_root;
      AppBarLayout barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.in_n01;
      View inN01 = ViewBindings.findChildViewById(rootView, id);
      if (inN01 == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and may itself throw for an id
      // missing inside the podium layout.
      LayoutRankPodiumBinding binding_inN01 = LayoutRankPodiumBinding.bind(inN01);

      id = R.id.in_n02;
      View inN02 = ViewBindings.findChildViewById(rootView, id);
      if (inN02 == null) {
        break missingId;
      }
      LayoutRankPodiumBinding binding_inN02 = LayoutRankPodiumBinding.bind(inN02);

      id = R.id.in_n03;
      View inN03 = ViewBindings.findChildViewById(rootView, id);
      if (inN03 == null) {
        break missingId;
      }
      LayoutRankPodiumBinding binding_inN03 = LayoutRankPodiumBinding.bind(inN03);

      id = R.id.tab01;
      RadioButton tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      RadioButton tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails with
      // ClassCastException.
      return new ActivityRankBinding((CoordinatorLayout) rootView, bar, barRoot, container,
          binding_inN01, binding_inN02, binding_inN03, tab01, tab02, tabhost, title);
    }
    // Reached only by a break, so id holds the value set just before the failed lookup;
    // getResourceName returns its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
