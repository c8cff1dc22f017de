/*
 * Gives typed, non-null access to the views of the fragment_form_ca_card layout, so callers need
 * no lookups of their own. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * eight required child views in a fixed order and builds an instance only when all of them are
 * present. The bar_root child is wrapped in its own InsetBarBinding, and the rest are stored as
 * the widgets themselves. All fields are final and set once in the private constructor, so an
 * instance stays tied to a single view tree.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentFormCaCardBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the bar_root child rather than the raw view, so the bar's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ImageFilterView ivFile01;

  @NonNull
  public final ImageFilterView ivFile02;

  @NonNull
  public final TextView tvFileOther;

  @NonNull
  public final TextView tvFileTitle01;

  @NonNull
  public final TextView tvFileTitle02;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubmit;

  private FragmentFormCaCardBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull ImageFilterView ivFile01, @NonNull ImageFilterView ivFile02,
      @NonNull TextView tvFileOther, @NonNull TextView tvFileTitle01, @NonNull TextView tvFileTitle02,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.ivFile01 = ivFile01;
    this.ivFile02 = ivFile02;
    this.tvFileOther = tvFileOther;
    this.tvFileTitle01 = tvFileTitle01;
    this.tvFileTitle02 = tvFileTitle02;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached for
   * the caller to place.
   */
  @NonNull
  public static FragmentFormCaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormCaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs; parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.fragment_form_ca_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, and throws rather than return a binding with a missing view.
   */
  @NonNull
  public static FragmentFormCaCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break names the first missing view in lookup order;
    // for example, if both iv_file01 and tv_submit are absent, the lookups stop at iv_file01 and
    // the exception names it.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.iv_file01;
      ImageFilterView ivFile01 = ViewBindings.findChildViewById(rootView, id);
      if (ivFile01 == null) {
        break missingId;
      }

      id = R.id.iv_file02;
      ImageFilterView ivFile02 = ViewBindings.findChildViewById(rootView, id);
      if (ivFile02 == null) {
        break missingId;
      }

      id = R.id.tv_file_other;
      TextView tvFileOther = ViewBindings.findChildViewById(rootView, id);
      if (tvFileOther == null) {
        break missingId;
      }

      id = R.id.tv_file_title01;
      TextView tvFileTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle01 == null) {
        break missingId;
      }

      id = R.id.tv_file_title02;
      TextView tvFileTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle02 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-id error.
      return new FragmentFormCaCardBinding((LinearLayout) rootView, binding_barRoot, ivFile01,
          ivFile02, tvFileOther, tvFileTitle01, tvFileTitle02, tvSubTitle, tvSubmit);
    }
    // getResourceName gives the full package:id/name form, so the message names the view instead
    // of showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
