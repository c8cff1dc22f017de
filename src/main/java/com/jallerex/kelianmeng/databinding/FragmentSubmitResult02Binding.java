/*
 * Binds the fragment_submit_result02 layout, whose only required descendant is the view with id
 * bar_root, wrapped as an InsetBarBinding next to the LinearLayout root; both inflate overloads
 * build the tree and finish in bind.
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

public final class FragmentSubmitResult02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  private FragmentSubmitResult02Binding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot) {
    this.rootView = rootView;
    this.barRoot = barRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitResult02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitResult02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submit_result02, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitResult02Binding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.bar_root when the code after the block runs.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentSubmitResult02Binding((LinearLayout) rootView, barRootBinding);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
