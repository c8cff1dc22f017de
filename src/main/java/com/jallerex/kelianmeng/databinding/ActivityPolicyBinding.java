/*
 * Binds the policy layout, whose ConstraintLayout root holds an inset bar and two RecyclerViews,
 * container and tabhost. inflate builds the tree and passes its root to bind. bind finds bar_root,
 * container and tabhost in that order and returns the binding, or throws naming the first id not
 * found.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityPolicyBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final InsetBarBinding barRoot;

@NonNull
public final RecyclerView container;

@NonNull
public final RecyclerView tabhost;

private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull InsetBarBinding barRoot,
    @NonNull RecyclerView container, @NonNull RecyclerView tabhost) {
  this.rootView = rootView;
  this.barRoot = barRoot;
  this.container = container;
  this.tabhost = tabhost;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates with attach false, then attaches with addView only when asked, which requires a
 * non-null parent in that case.
 */
public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_policy, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityPolicyBinding bind(@NonNull View rootView) {
  // Each lookup breaks out with the id of the first missing view.
  int id;
  // id is updated before each lookup, so a break leaves it naming the missing view. If container
  // is absent, tabhost is never checked.
  missingId: {
    id = R.id.bar_root;
    View barRoot = ViewBindings.findChildViewById(rootView, id);
    if (barRoot == null) {
      break missingId;
    }
    InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

    id = R.id.container;
    RecyclerView container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      break missingId;
    }

    id = R.id.tabhost;
    RecyclerView tabhost = ViewBindings.findChildViewById(rootView, id);
    if (tabhost == null) {
      break missingId;
    }

    // Unlike the other screens, this root is cast to ConstraintLayout, and any other root type
    // throws ClassCastException.
    return new ActivityPolicyBinding((ConstraintLayout) rootView, binding_barRoot, container,
        tabhost);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
