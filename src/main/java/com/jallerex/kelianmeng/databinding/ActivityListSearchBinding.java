/*
 * Binds the activity_list_search layout, which adds an appcompat SearchView to a bar section and a
 * list section. bind checks bar_root, list_root and search in that order. It wraps the two
 * included sections in their own bindings and throws with the name of the first missing id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final InsetListBinding listRoot;

  /**
   * The androidx appcompat SearchView type is required; a platform SearchView under this id would
   * make the typed lookup throw ClassCastException.
   */
  @NonNull
  public final SearchView search;

  private ActivityListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull InsetListBinding listRoot,
      @NonNull SearchView search) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSearchBinding bind(@NonNull View rootView) {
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
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.search;
      // Checked last, so a missing search view is reported only once both sections exist.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityListSearchBinding((LinearLayout) rootView, binding_barRoot,
          binding_listRoot, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
