/*
 * Binds the item_tab1 layout, whose whole content is a single CheckBox. There are no child
 * lookups: bind casts the passed view, and both rootView and tab refer to that same CheckBox.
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

public final class ItemTab1Binding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox tab;

  private ItemTab1Binding(@NonNull CheckBox rootView, @NonNull CheckBox tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab1Binding bind(@NonNull View rootView) {
    // Explicit null check, because with no lookups nothing else would reject a null root before
    // the cast. The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with a ClassCastException; no id is checked.
    CheckBox tab = (CheckBox) rootView;

    return new ItemTab1Binding((CheckBox) rootView, tab);
  }
}
