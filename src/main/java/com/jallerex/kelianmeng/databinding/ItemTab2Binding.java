/*
 * Wraps the item_tab2 layout, whose root view is itself a CheckBox, so there are no child lookups:
 * inflate builds the view and hands it to bind, which casts the root once and stores that same
 * object as both the root and the tab field.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallerex.kelianmeng.R;

public final class ItemTab2Binding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox tab;

  private ItemTab2Binding(@NonNull CheckBox rootView, @NonNull CheckBox tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false leaves
    // attaching to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with ClassCastException.
    CheckBox tab = (CheckBox) rootView;

    return new ItemTab2Binding((CheckBox) rootView, tab);
  }
}
