/*
 * Gives typed access to the views of the activity_machine_apply_detail layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up eight required ids in a fixed order, wraps the included container in a
 * LayoutShopContentBinding and calls the private constructor. If any lookup finds nothing, bind
 * throws a NullPointerException naming that id, so a returned instance holds no null view. All
 * fields are final and are set once, in that constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jallerex.kelianmeng.R;
import com.jallerex.yunlibrary.view.XImageView;

public final class ActivityMachineApplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView banner;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final AppBarLayout barRoot;

  /**
   * Typed as the included layout's binding rather than as a View, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutShopContentBinding container;

  @NonNull
  public final CoordinatorLayout containerRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityMachineApplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull XImageView banner, @NonNull Toolbar bar, @NonNull AppBarLayout barRoot,
      @NonNull LayoutShopContentBinding container, @NonNull CoordinatorLayout containerRoot,
      @NonNull LinearLayout llBottom, @NonNull TextView tvService, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.banner = banner;
    this.bar = bar;
    this.barRoot = barRoot;
    this.container = container;
    this.containerRoot = containerRoot;
    this.llBottom = llBottom;
    this.tvService = tvService;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when the caller asks to attach makes the inflater return the layout's own
    // root, which bind needs, instead of parent. Parent still supplies the layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_machine_apply_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineApplyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and lands on the throw.
    // For example, if banner is found but bar is not, id still holds R.id.bar when control reaches
    // the message code.
    missingId: {
      id = R.id.banner;
      XImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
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
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Runs right after the container lookup, before any of the remaining ids are checked.
      LayoutShopContentBinding binding_container = LayoutShopContentBinding.bind(container);

      id = R.id.container_root;
      CoordinatorLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMachineApplyDetailBinding((LinearLayout) rootView, banner, bar, barRoot,
          binding_container, containerRoot, llBottom, tvService, tvSubmit);
    }
    // getResourceName turns the numeric id of the failed lookup back into its resource name, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
