/*
 * Binds the inset_list layout, whose root is a SmartRefreshLayout wrapping a SwipeRecyclerView.
 * bind looks up the list by the container id and reuses the root as the refresh field, so refresh
 * and getRoot return the same view.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.jallerex.kelianmeng.R;

public final class InsetListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SwipeRecyclerView container;

  @NonNull
  public final SmartRefreshLayout refresh;

  private InsetListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SwipeRecyclerView container, @NonNull SmartRefreshLayout refresh) {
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
  public static InsetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.inset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetListBinding bind(@NonNull View rootView) {
    // The list is the only child looked up, so a missing container throws at once with its
    // resource name.
    SwipeRecyclerView container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.container)));
    }

    // No lookup is needed because the refresh layout is the root; the cast fails with
    // ClassCastException if the layout root is another type.
    SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

    return new InsetListBinding((SmartRefreshLayout) rootView, container, refresh);
  }
}
