/*
 * Binds the fragment_account_bankcard_add layout, a TableLayout root holding an included bar, a
 * submit text, four edit fields and a card-type text. inflate creates the tree and hands its root
 * to bind. bind finds each required id in a fixed order, and the bar's view is wrapped in its own
 * InsetBarBinding before the remaining lookups run. A full set yields a binding whose final fields
 * point into that tree; the first missing id ends the search with an exception naming it.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentAccountBankcardAddBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Holds a nested binding rather than a View: the bar's views are reached through this object,
   * built from the view found under bar_root.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankNumber;

  @NonNull
  public final EditText etUserMobile;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvCardType;

  /**
   * Private: bind is the only caller, passing views found under one root plus the bar binding made
   * from one of them.
   */
  private FragmentAccountBankcardAddBinding(@NonNull TableLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TextView btSubmit, @NonNull EditText etBankName,
      @NonNull EditText etBankNumber, @NonNull EditText etUserMobile, @NonNull EditText etUserName,
      @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.btSubmit = btSubmit;
    this.etBankName = etBankName;
    this.etBankNumber = etBankNumber;
    this.etUserMobile = etUserMobile;
    this.etUserName = etUserName;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBankcardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBankcardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView afterwards if asked; attachToParent
    // true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_account_bankcard_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBankcardAddBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar_root;
      // Looked up as a plain View, so any class under bar_root passes this check; what the bar
      // must contain is left to InsetBarBinding.bind.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The nested bind runs before bt_submit is looked up, so anything it throws comes out ahead
      // of a missing-view error for the fields below.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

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

      id = R.id.et_user_mobile;
      EditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      // Requires rootView to be a TableLayout; any other root class throws ClassCastException
      // after all lookups succeed.
      return new FragmentAccountBankcardAddBinding((TableLayout) rootView, binding_barRoot,
          btSubmit, etBankName, etBankNumber, etUserMobile, etUserName, tvCardType);
    }
    // Reached only by a break; if the bar is missing, id is R.id.bar_root and none of the six
    // later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
