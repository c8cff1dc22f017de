/*
 * Gives typed access to the bar_notification layout, a single ImageView that serves as both the
 * root and the ivNotification field. inflate creates the view detached, adds it to the parent only
 * when asked, and delegates to bind.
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

public final class BarNotificationBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivNotification;

  private BarNotificationBinding(@NonNull ImageView rootView, @NonNull ImageView ivNotification) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bar_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNotificationBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. Without this check the casts below would
    // accept null and build an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself supplies the field, so a layout whose root is not an ImageView fails
    // with ClassCastException.
    ImageView ivNotification = (ImageView) rootView;

    return new BarNotificationBinding((ImageView) rootView, ivNotification);
  }
}
