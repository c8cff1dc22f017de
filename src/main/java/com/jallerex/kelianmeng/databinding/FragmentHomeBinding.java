/*
 * Binds the fragment_home layout: a full-width bar, a NestedScrollView, a SmartRefreshLayout and a
 * content section that has its own binding. Inflation and binding follow the same route, with
 * inflate always ending in bind. bind looks up the four ids in order and throws on the first one
 * that is missing. Two of the four are wrapped in nested bindings, so callers reach deeper views
 * through barRoot and content rather than from this root.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jallerex.kelianmeng.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the form screens, the bar here is bound through InsetBarFullBinding.
   */
  @NonNull
  public final InsetBarFullBinding barRoot;

  @NonNull
  public final NestedScrollView container;

  /**
   * The content view is found as a plain View and then wrapped, so its inner widgets come through
   * LayoutHomeContentBinding's fields.
   */
  @NonNull
  public final LayoutHomeContentBinding content;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull InsetBarFullBinding barRoot,
      @NonNull NestedScrollView container, @NonNull LayoutHomeContentBinding content,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.content = content;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root; when requested, it is
    // added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is bar_root, container, content, refresh, and id keeps the id being tried, so
    // the exception names the earliest missing one.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarFullBinding binding_barRoot = InsetBarFullBinding.bind(barRoot);

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutHomeContentBinding binding_content = LayoutHomeContentBinding.bind(content);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here rather
      // than in a lookup.
      return new FragmentHomeBinding((LinearLayout) rootView, binding_barRoot, container,
          binding_content, refresh);
    }
    // The id is turned into its package:id/name resource name so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
