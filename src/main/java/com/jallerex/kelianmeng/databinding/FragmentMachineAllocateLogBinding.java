/*
 * Binds fragment_machine_allocate_log: a LinearLayout root holding two included layouts, wrapped
 * in InsetBarBinding and InsetListBinding, plus a SearchView and a TextView. inflate builds the
 * tree and hands its root to bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentMachineAllocateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bar layout; its children are reached through its own fields.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final InsetListBinding listRoot;

  /**
   * The androidx.appcompat SearchView, not the framework widget; the view in the layout must be
   * this class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView tvNumber;

  private FragmentMachineAllocateLogBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull InsetListBinding listRoot,
      @NonNull SearchView search, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
    this.search = search;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_machine_allocate_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineAllocateLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Each included layout is wrapped as soon as it is found, so if list_root is then missing,
      // the bar binding already built is simply discarded.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the two nested bindings are passed in place of
      // their raw views.
      return new FragmentMachineAllocateLogBinding((LinearLayout) rootView, binding_barRoot,
          binding_listRoot, search, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
