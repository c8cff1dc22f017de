/*
 * Binds the order logistics layout, whose LinearLayout root holds an inset bar and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind looks up bar_root and then container,
 * and throws on the first one that is missing, naming its resource.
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

public final class ActivityOrderLogisticsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final InsetBarBinding barRoot;

@NonNull
public final RecyclerView container;

private ActivityOrderLogisticsBinding(@NonNull LinearLayout rootView,
    @NonNull InsetBarBinding barRoot, @NonNull RecyclerView container) {
  this.rootView = rootView;
  this.barRoot = barRoot;
  this.container = container;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates with attach false so that the value returned is the layout's own root. addView then
 * attaches it when attachToParent is true, which requires a non-null parent.
 */
public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_order_logistics, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

public static ActivityOrderLogisticsBinding bind(@NonNull View rootView) {
  // Each lookup breaks out with the id of the first missing view.
  int id;
  // id is set before each lookup, so after a break it names the missing view. If bar_root is
  // absent, container is never checked.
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

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityOrderLogisticsBinding((LinearLayout) rootView, binding_barRoot, container);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
