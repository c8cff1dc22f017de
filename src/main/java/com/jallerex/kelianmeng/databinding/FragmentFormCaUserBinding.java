/*
 * Binds the fragment_form_ca_user layout: a bar, five EditText fields and a submit TextView. Both
 * inflate overloads hand the inflated root to bind, which resolves each required id in turn and
 * stops at the first one it cannot find. A returned instance therefore never holds a null view.
 * The bar is wrapped in an InsetBarBinding, and the other views are kept as plain widgets.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentFormCaUserBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, returned by getRoot and not exposed directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for bar_root, so the bar's inner views are reached through it rather than
   * looked up again.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNumber;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSubmit;

  private FragmentFormCaUserBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull EditText etBankName,
      @NonNull EditText etBankNumber, @NonNull EditText etIdCard, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.etBankName = etBankName;
    this.etBankNumber = etBankNumber;
    this.etIdCard = etIdCard;
    this.etMobile = etMobile;
    this.etName = etName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentFormCaUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormCaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by inflate, because inflate with attach true
    // would return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_form_ca_user, parent, false);
    // parent is annotated nullable, yet it must be non-null on this branch or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root holding the required ids, such as one inflated elsewhere, and builds the
   * binding only after every lookup succeeds.
   */
  @NonNull
  public static FragmentFormCaUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id is the id that failed; ids checked later are never tried, so only the first
    // missing view appears in the message.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_number;
      EditText etBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankNumber == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException, even when
      // every id was found.
      return new FragmentFormCaUserBinding((LinearLayout) rootView, binding_barRoot, etBankName,
          etBankNumber, etIdCard, etMobile, etName, tvSubmit);
    }
    // Resolving the name turns the int id into the package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
