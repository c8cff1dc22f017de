/*
 * Gives typed access to the activity_merchant_info layout, whose root is a LinearLayout and whose
 * only bound view is the included bar. inflate builds the tree and passes its root to bind. bind
 * finds bar_root, wraps it in an InsetBarBinding and constructs the instance, or throws a
 * NullPointerException naming bar_root if it is absent.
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

public final class ActivityMerchantInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  private ActivityMerchantInfoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, as bind expects; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the break can only fire for R.id.bar_root, so that is the only id the
    // message below can name.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new ActivityMerchantInfoBinding((LinearLayout) rootView, binding_barRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
