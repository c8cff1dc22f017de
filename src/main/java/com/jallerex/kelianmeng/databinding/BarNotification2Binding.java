/*
 * Wraps the bar_notification2 layout, whose root is the notification ImageView itself. The inflate
 * overloads inflate it unattached, add it to the parent only if asked, and pass it to bind.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallerex.kelianmeng.R;

public final class BarNotification2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivNotification;

  private BarNotification2Binding(@NonNull ImageView rootView,
      @NonNull ImageView ivNotification) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_notification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNotification2Binding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, and casting null succeeds, so this check
    // keeps a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivNotification is the root itself, so this field and getRoot() give the same ImageView. A
    // root that is not an ImageView throws ClassCastException.
    ImageView ivNotification = (ImageView) rootView;

    return new BarNotification2Binding((ImageView) rootView, ivNotification);
  }
}
