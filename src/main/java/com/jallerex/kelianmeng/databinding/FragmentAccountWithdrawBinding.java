/*
 * Holds typed references to the views of the fragment_account_withdraw layout: a LinearLayout
 * root, a nested InsetBarBinding for bar_root, two EditText inputs, a bank-card LinearLayout and
 * seven TextViews. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up every id in a fixed order and calls the private constructor only after all eleven lookups
 * succeed, so every public field is non-null on any instance. An instance keeps nothing but these
 * final references, and callers use the views through them directly.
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

public final class FragmentAccountWithdrawBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyFull;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTax;

  /**
   * Private, so bind is the only way to make an instance; it stores the references without
   * checking them and relies on bind having found each one.
   */
  private FragmentAccountWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull EditText etCode, @NonNull EditText etMoney,
      @NonNull LinearLayout llBankCard, @NonNull TextView tvBankName, @NonNull TextView tvCode,
      @NonNull TextView tvMobile, @NonNull TextView tvMoney, @NonNull TextView tvMoneyFull,
      @NonNull TextView tvSubmit, @NonNull TextView tvTax) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.etCode = etCode;
    this.etMoney = etMoney;
    this.llBankCard = llBankCard;
    this.tvBankName = tvBankName;
    this.tvCode = tvCode;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvMoneyFull = tvMoneyFull;
    this.tvSubmit = tvSubmit;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no LayoutParams from a
   * parent until it is added to one.
   */
  @NonNull
  public static FragmentAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take LayoutParams from parent, and
    // the view is then added by hand only when asked. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup, so when a lookup returns null and breaks
    // out of this block, id still names the missing view. Lookups stop at the first miss, so only
    // that one is reported.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The found bar_root view is passed to InsetBarBinding.bind before the next lookup; anything
      // that call throws leaves this method without an instance.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.etCode;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // that is not an EditText raises ClassCastException rather than the missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_full;
      TextView tvMoneyFull = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyFull == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new FragmentAccountWithdrawBinding((LinearLayout) rootView, binding_barRoot, etCode,
          etMoney, llBankCard, tvBankName, tvCode, tvMobile, tvMoney, tvMoneyFull, tvSubmit, tvTax);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message,
    // so an absent tv_tax is reported as a name ending in id/tv_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
