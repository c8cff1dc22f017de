/*
 * Wraps the bar_service layout, whose root is a TextView with no named children, so the binding
 * exposes only getRoot. inflate builds the view unattached, adds it to the parent when
 * attachToParent is true, and hands it to bind.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallerex.kelianmeng.R;

public final class BarServiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BarServiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarServiceBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation does not stop a null argument. The cast below
    // throws ClassCastException for any root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BarServiceBinding((TextView) rootView);
  }
}
