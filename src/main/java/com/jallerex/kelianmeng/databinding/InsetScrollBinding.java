/*
 * Binds the inset_scroll layout, a SmartRefreshLayout root around a NestedScrollView found by the
 * container id. bind needs only that one lookup. The refresh field is the root itself, so refresh
 * and getRoot return the same object.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jallerex.kelianmeng.R;

public final class InsetScrollBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final SmartRefreshLayout refresh;

  private InsetScrollBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView container, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.container = container;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a requested attach then calls addView
    // on the parent, which must not be null.
    View root = inflater.inflate(R.layout.inset_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetScrollBinding bind(@NonNull View rootView) {
    // The view under the container id must be a NestedScrollView in this layout; if it is absent,
    // bind throws with the id's resource name.
    NestedScrollView container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container)));
    }

    // The refresh layout is the root view, cast rather than searched for, so it is never reported
    // missing.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    return new InsetScrollBinding((SmartRefreshLayout) rootView, container, refresh);
  }
}
