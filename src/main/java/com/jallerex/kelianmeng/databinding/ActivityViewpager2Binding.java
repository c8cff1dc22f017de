/*
 * Binds a layout holding a ViewPager2 with a TabLayout indicator and a RadioGroup under the inset
 * bar. inflate builds R.layout.activity_viewpager2, and bind finds the bar, pager, indicator and
 * radio group by id. It wraps the bar in its own binding and then constructs the instance. The
 * first missing id makes bind throw a NullPointerException naming it.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityViewpager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * Pager, TabLayout and RadioGroup are independent references. Nothing here ties the indicator or
   * the radio buttons to the pager, so any syncing is up to the caller.
   */
  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final RadioGroup tabhost;

  private ActivityViewpager2Binding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ViewPager2 container,
      @NonNull TabLayout indicator, @NonNull RadioGroup tabhost) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.indicator = indicator;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpager2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id naming the view that was not found. For
    // example, if the radio group is absent, id is R.id.tabhost.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ActivityViewpager2Binding((LinearLayout) rootView, binding_barRoot, container,
          indicator, tabhost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
