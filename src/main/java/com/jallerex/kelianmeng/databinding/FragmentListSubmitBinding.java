/*
 * Binds the fragment_list_submit layout: a LinearLayout root holding an included list layout and a
 * submit TextView. inflate builds the tree and passes its root to bind, which resolves both
 * children, wraps the included one in InsetListBinding, and throws a NullPointerException naming
 * the first id not found.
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

public final class FragmentListSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the nested binding rather than a raw View, so the included layout's children are
   * reached through listRoot's own fields.
   */
  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final TextView tvSubmit;

  private FragmentListSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull InsetListBinding listRoot, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_list_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // Wrapped only after the null check, so InsetListBinding.bind always gets a found view, and
      // this happens before tvSubmit is looked up.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentListSubmitBinding((LinearLayout) rootView, binding_listRoot, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
