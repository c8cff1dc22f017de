/*
 * Binds the fragment_submit_result03 layout: inflate builds the tree and bind finds seven required
 * descendants, the bar plus six text and image views, in a fixed order and stores them with the
 * LinearLayout root. The first id not found ends the search with a NullPointerException naming it,
 * so an instance either holds every view or is never created.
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

public final class FragmentSubmitResult03Binding implements ViewBinding {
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
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvStatus;

  private FragmentSubmitResult03Binding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView bt01, @NonNull TextView bt02,
      @NonNull ImageView ivStatus, @NonNull TextView tvExplain,
      @NonNull TextView tvExplainTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.bt01 = bt01;
    this.bt02 = bt02;
    this.ivStatus = ivStatus;
    this.tvExplain = tvExplain;
    this.tvExplainTitle = tvExplainTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitResult03Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitResult03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root; the optional add below then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_submit_result03, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitResult03Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Built as soon as bar_root is found, before the text and image lookups that follow.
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

      // tv_explain_title is checked between tv_explain and tv_status, so if both it and tv_status
      // are absent, the message names tv_explain_title.
      id = R.id.tv_explain_title;
      TextView tvExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Argument order follows the private constructor, not the lookup order; swapping two
      // TextViews here would still compile but bind the wrong views.
      return new FragmentSubmitResult03Binding((LinearLayout) rootView, barRootBinding, bt01, bt02,
          ivStatus, tvExplain, tvExplainTitle, tvStatus);
    }
    // id is the last value assigned before the break, e.g. R.id.bt02 if bar_root and bt01 resolved
    // but bt02 did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
