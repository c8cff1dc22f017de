/*
 * Binds the huben_tag layout, a LinearLayout root holding one ImageView found by iv_huben. inflate
 * loads the layout and passes its root to bind, which either builds the binding or throws when the
 * image is absent.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class HubenTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHuben;

  private HubenTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHuben) {
    this.rootView = rootView;
    this.ivHuben = ivHuben;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubenTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubenTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.huben_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubenTagBinding bind(@NonNull View rootView) {
    // Only one child is required, so the error is raised inline rather than through a labeled
    // block, and the root is cast to LinearLayout only after the check.
    ImageView ivHuben = ViewBindings.findChildViewById(rootView, R.id.iv_huben);
    if (ivHuben == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iv_huben)));
    }

    return new HubenTagBinding((LinearLayout) rootView, ivHuben);
  }
}
