/*
 * Binds the fragment_home_data layout, which holds a ViewPager2 and a TabLayout. Callers inflate
 * through either overload or bind an existing root. In both cases bind requires both views and
 * throws, naming the missing id, before any instance is built.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class FragmentHomeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pager for the screen's pages, paired with indicator.
   */
  @NonNull
  public final ViewPager2 container;

  /**
   * Tab strip that sits alongside container.
   */
  @NonNull
  public final TabLayout indicator;

  private FragmentHomeDataBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 container, @NonNull TabLayout indicator) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so bind gets the layout root;
    // attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // container is tried first, so if both ids are missing the error names container.
    missingId: {
      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentHomeDataBinding((LinearLayout) rootView, container, indicator);
    }
    // Resolving the failed id gives a readable package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
