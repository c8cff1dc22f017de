/*
 * Binds the inset_bar layout, a ConstraintLayout with a Toolbar and a title TextView. inflate
 * hands the inflated root to bind, which finds bar and title by id and throws with the missing
 * id's name if either is absent. barRoot and the private root are the same object, so getRoot and
 * barRoot return one view.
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

public final class InsetBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final ConstraintLayout barRoot;

  @NonNull
  public final TextView title;

  private InsetBarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar bar,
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
  public static InsetBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind; attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.inset_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // Each lookup sets id first, so leaving this block reports the first missing child, checking
    // bar before title.
    missingId: {
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // barRoot is the root view itself, so it needs no lookup and can never be reported missing;
      // the cast requires the layout root to be a ConstraintLayout.
      ConstraintLayout barRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InsetBarBinding((ConstraintLayout) rootView, bar, barRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
