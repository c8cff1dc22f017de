/*
 * Binds the fragment_ticket_cash layout: a LinearLayout root with an EditText, four text views,
 * and two included layouts. bar_root is wrapped in InsetBarBinding and ticket_root in
 * ItemTicketCirculateBinding. Either inflate overload passes the new root to bind, which checks
 * seven ids in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentTicketCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final EditText etCode;

  /**
   * Holds the nested binding for ticket_root, giving access to that include's own views through
   * it.
   */
  @NonNull
  public final ItemTicketCirculateBinding ticketRoot;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  private FragmentTicketCashBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull EditText etCode,
      @NonNull ItemTicketCirculateBinding ticketRoot, @NonNull TextView tvMobile,
      @NonNull TextView tvMoney, @NonNull TextView tvSendCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.etCode = etCode;
    this.ticketRoot = ticketRoot;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but without attaching, so the returned view is this layout's root.
    // Attaching follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ticket_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketCashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.et_code;
      // The result is cast to EditText on assignment, so a view of another class under et_code
      // throws ClassCastException.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ticket_root;
      View ticketRoot = ViewBindings.findChildViewById(rootView, id);
      if (ticketRoot == null) {
        break missingId;
      }
      // ItemTicketCirculateBinding.bind can throw for its own missing children, which happens
      // before tv_mobile and the later ids are checked.
      ItemTicketCirculateBinding binding_ticketRoot = ItemTicketCirculateBinding.bind(ticketRoot);

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTicketCashBinding((LinearLayout) rootView, binding_barRoot, etCode,
          binding_ticketRoot, tvMobile, tvMoney, tvSendCode, tvSubmit);
    }
    // If et_code alone is absent, only bar_root has passed, so the message ends with the resource
    // name for et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
