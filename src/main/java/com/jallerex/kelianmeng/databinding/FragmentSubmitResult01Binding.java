/*
 * Binds the fragment_submit_result01 layout: inflate produces the tree, and bind resolves the bar,
 * the TextViews bt01 and bt02, a status ImageView and two further TextViews, keeping them with the
 * root. Lookups run in a fixed order and stop at the first absent id, which is reported in a
 * NullPointerException, so a layout with several missing views names only the earliest one.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentSubmitResult01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView bt01;

  @NonNull
  public final TextView bt02;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvStatus;

  private FragmentSubmitResult01Binding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView bt01, @NonNull TextView bt02,
      @NonNull ImageView ivStatus, @NonNull TextView tvExplain, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.bt01 = bt01;
    this.bt02 = bt02;
    this.ivStatus = ivStatus;
    this.tvExplain = tvExplain;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitResult01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitResult01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params to the root here; attaching happens separately
    // below so that inflate returns the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_submit_result01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitResult01Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // bar_root is wrapped only once it is known to exist; the remaining lookups still run on the
      // outer root, not inside the bar.
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      id = R.id.bt01;
      TextView bt01 = ViewBindings.findChildViewById(rootView, id);
      if (bt01 == null) {
        break missingId;
      }

      id = R.id.bt02;
      TextView bt02 = ViewBindings.findChildViewById(rootView, id);
      if (bt02 == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all six ids resolved; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new FragmentSubmitResult01Binding((LinearLayout) rootView, barRootBinding, bt01, bt02,
          ivStatus, tvExplain, tvStatus);
    }
    // Example: if bar_root, bt01 and bt02 are found but iv_status is not, id is R.id.iv_status and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
