/*
 * Binds the fragment_home_college layout to three required children: a Toolbar, a ConstraintLayout
 * and a list section. Both inflate overloads defer to bind, which checks the ids in order and
 * fails on the first absent one. Only the list section is wrapped in a nested binding; the bar
 * views are kept as raw widgets.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentHomeCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar found by its own id, separate from barRoot.
   */
  @NonNull
  public final Toolbar bar;

  /**
   * Here bar_root is kept as a plain ConstraintLayout, not wrapped in a nested binding as in the
   * form screens.
   */
  @NonNull
  public final ConstraintLayout barRoot;

  /**
   * Nested binding for list_root, through which the list's own views are reached.
   */
  @NonNull
  public final InsetListBinding listRoot;

  private FragmentHomeCollegeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar bar,
      @NonNull ConstraintLayout barRoot, @NonNull InsetListBinding listRoot) {
    this.rootView = rootView;
    this.bar = bar;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the layout root; when attaching is requested
    // it is added to parent afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_home_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCollegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bar is checked before bar_root and list_root, so when several are missing the exception
      // names bar.
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_root;
      ConstraintLayout barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      return new FragmentHomeCollegeBinding((LinearLayout) rootView, bar, barRoot,
          binding_listRoot);
    }
    // The failed id, still held in id, is resolved to its package:id/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
