/*
 * Binds the activity_viewpager_search layout, a LinearLayout root holding a nested bar binding, a
 * ViewPager2, a TabLayout and a SearchView. Inflation runs through bind, which looks up the four
 * children in declaration order. It returns the binding only when all four are present, and
 * otherwise throws a NullPointerException naming the first missing id. Callers reach the widgets
 * through the public final fields, which are set once in the constructor.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityViewpagerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that InsetBarBinding.bind builds from the bar_root child, not the child view
   * itself.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final SearchView search;

  private ActivityViewpagerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ViewPager2 container,
      @NonNull TabLayout indicator, @NonNull SearchView search) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.indicator = indicator;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_viewpager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagerSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Example: if indicator is absent, bar_root and container are found first. id is still
    // R.id.indicator when the block is left, so the message names indicator, and search is never
    // looked up.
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

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityViewpagerSearchBinding((LinearLayout) rootView, binding_barRoot, container,
          indicator, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
