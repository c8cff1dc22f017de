/*
 * Binds the activity_list1 layout, which holds an included bar and a RecyclerView, to typed
 * fields. inflate creates the tree and passes its root to bind, which finds both children in order
 * and throws naming the first one that is missing.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  private ActivityList1Binding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull RecyclerView container) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params suited to
    // that parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityList1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar view is handed to its own binding, so its inner views are reached through barRoot.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      // Checked after bar_root, so if both are missing the error names bar_root.
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityList1Binding((LinearLayout) rootView, binding_barRoot, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
