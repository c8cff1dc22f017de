/*
 * Wraps the item_machine_circulate_log layout. Its binding exposes only the LinearLayout root and
 * no child views: inflate builds the view, and bind just checks and casts it.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallerex.kelianmeng.R;

public final class ItemMachineCirculateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMachineCirculateLogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineCirculateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineCirculateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_machine_circulate_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineCirculateLogBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException that names the argument. The
    // @NonNull annotation alone is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any LinearLayout root binds; a root of another type throws
    // ClassCastException.
    return new ItemMachineCirculateLogBinding((LinearLayout) rootView);
  }
}
