/*
 * Binds the views of the activity_viewpager3 layout. It inflates the layout or takes an already
 * inflated root, finds the bar_root and container children, and keeps them in final fields
 * alongside the ConstraintLayout root. Both inflate overloads end in bind, which throws instead of
 * returning a partly filled binding.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jallerex.kelianmeng.R;

public final class ActivityViewpager3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that InsetBarFullBinding.bind makes from the bar_root child, not the child
   * view itself.
   */
  @NonNull
  public final InsetBarFullBinding barRoot;

  @NonNull
  public final ViewPager2 container;

  private ActivityViewpager3Binding(@NonNull ConstraintLayout rootView,
      @NonNull InsetBarFullBinding barRoot, @NonNull ViewPager2 container) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpager3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the flag below. A null
    // parent with attachToParent true reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_viewpager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpager3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // bar_root is looked up first, so if both children are absent the message names bar_root.
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarFullBinding binding_barRoot = InsetBarFullBinding.bind(barRoot);

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityViewpager3Binding((ConstraintLayout) rootView, binding_barRoot,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
