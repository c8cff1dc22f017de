/*
 * Binds the fragment_coupon_circulate_exchange layout. Its LinearLayout root contains two nested
 * bindings, an InsetBarBinding at bar_root and an ItemCouponBinding at content, plus an EditText
 * at etName. bind resolves them in that order and calls the private constructor only after all
 * three are found; otherwise it throws NullPointerException naming the first absent id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentCouponCirculateExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ItemCouponBinding content;

  @NonNull
  public final EditText etName;

  private FragmentCouponCirculateExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ItemCouponBinding content,
      @NonNull EditText etName) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.content = content;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCirculateExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCirculateExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root still takes parent's LayoutParams; it is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_circulate_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCirculateExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, breaking out of this block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      // The content view is looked up as a plain View and handed to ItemCouponBinding.bind, so its
      // inner views are resolved by that class, not here.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ItemCouponBinding binding_content = ItemCouponBinding.bind(content);

      id = R.id.etName;
      // The assignment casts to EditText; a view with this id but another type throws
      // ClassCastException instead of the missing-view error.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      return new FragmentCouponCirculateExchangeBinding((LinearLayout) rootView, binding_barRoot,
          binding_content, etName);
    }
    // Builds the message from the resource name of the id that failed, giving a readable name
    // instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
