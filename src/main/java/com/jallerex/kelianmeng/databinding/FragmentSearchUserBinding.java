/*
 * Binds the fragment_search_user layout: a LinearLayout root holding two nested bindings and one
 * SearchView. Both inflate overloads end in bind, which builds InsetBarBinding and
 * InsetListBinding from their container views and checks the search view. If a child is missing,
 * bind throws a NullPointerException naming the first missing id.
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

@SuppressWarnings("all")
public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by InsetBarBinding.bind from the bar_root child.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * Built by InsetListBinding.bind from the list_root child.
   */
  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final SearchView search;

  /**
   * Private; bind supplies both nested bindings and the search view after checking them.
   */
  private FragmentSearchUserBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    if (attachToParent) {
      // A null parent here makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id keeps the id of the current lookup, so a break leaves it naming the missing view.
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
      // The second nested binding is built before the search lookup, so both exist when search is
      // checked.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast unchecked: a non-LinearLayout root throws ClassCastException.
      return new FragmentSearchUserBinding((LinearLayout) rootView, binding_barRoot,
          binding_listRoot, search);
    }
    // For example, a layout without search produces a message ending in id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
