/*
 * Binds the activity_list2 layout: two included sections, a bar and a list, each wrapped in its
 * own binding, plus a submit text view. bind resolves them in the order bar_root, list_root,
 * tvSubmit, stops at the first absent one, and puts its resource name into the thrown exception.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final TextView tvSubmit;

  private ActivityList2Binding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull InsetListBinding listRoot, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityList2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // list_root is found as a plain View and then wrapped, so the field exposes the included
      // layout's own views through its binding.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      // The exception reports this id only when both sections were found but the submit view was
      // not.
      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityList2Binding((LinearLayout) rootView, binding_barRoot, binding_listRoot,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
