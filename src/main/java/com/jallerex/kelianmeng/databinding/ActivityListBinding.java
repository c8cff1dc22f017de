/*
 * Binds the activity_list layout, which holds a bar section and a list section, each wrapped in
 * its own binding. inflate passes the new root to bind. bind resolves bar_root first and list_root
 * second, and throws naming whichever is missing first.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final InsetListBinding listRoot;

  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull InsetListBinding listRoot) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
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
      // Looked up only after the bar binding is built, so an absent bar is always reported ahead
      // of an absent list.
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityListBinding((LinearLayout) rootView, binding_barRoot, binding_listRoot);
    }
    // For example, a layout that has bar_root but lacks list_root gives a message naming
    // list_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
