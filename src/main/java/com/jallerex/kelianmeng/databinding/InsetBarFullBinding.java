/*
 * Binds the inset_bar_full layout into a Toolbar, a title TextView and the ConstraintLayout root.
 * bind resolves the two children by id and fails with a NullPointerException naming the first
 * missing one, while inflate only loads the layout and delegates to bind. The class has the same
 * shape as the InsetBar binding and differs only in the layout it inflates.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class InsetBarFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ConstraintLayout barRoot;

  @NonNull
  public final TextView title;

  private InsetBarFullBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar bar,
      @NonNull ConstraintLayout barRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.barRoot = barRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetBarFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetBarFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while keeping the root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.inset_bar_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetBarFullBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // On a break, id still holds the id of the lookup that failed; title is searched only after
    // bar has been found.
    missingId: {
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The root doubles as barRoot, so both fields point to the same view.
      ConstraintLayout barRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups succeeded here; the root is stored twice, once as rootView and once as
      // barRoot.
      return new InsetBarFullBinding((ConstraintLayout) rootView, bar, barRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
