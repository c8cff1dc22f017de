/*
 * Binds the fragment_ticket_buy layout: a LinearLayout root holding an included bar, a
 * RecyclerView with id container, and eleven text views. Callers inflate through either overload,
 * which passes the fresh root to bind. bind resolves thirteen ids one after another, wraps the
 * include in InsetBarBinding, and throws a NullPointerException naming the first id it cannot
 * find. The result holds every view in a final field, tied to that one tree.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentTicketBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberMinus;

  @NonNull
  public final TextView tvNumberPlus;

  @NonNull
  public final TextView tvNumberTake;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTake;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The constructor is private, so a binding cannot be built from views that skipped the checks in
   * bind.
   */
  private FragmentTicketBuyBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull RecyclerView container, @NonNull TextView tvBuyNumber,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvNumber, @NonNull TextView tvNumberMinus,
      @NonNull TextView tvNumberPlus, @NonNull TextView tvNumberTake,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvRule, @NonNull TextView tvRuleTake,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyPrice = tvBuyPrice;
    this.tvNumber = tvNumber;
    this.tvNumberMinus = tvNumberMinus;
    this.tvNumberPlus = tvNumberPlus;
    this.tvNumberTake = tvNumberTake;
    this.tvNumberTitle = tvNumberTitle;
    this.tvRule = tvRule;
    this.tvRuleTake = tvRuleTake;
    this.tvRuleTitle = tvRuleTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout's own root; with true it would return parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_ticket_buy, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would throw NullPointerException here, so parent
      // must be given whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      // Only a non-null check is needed here, because the include is handed whole to
      // InsetBarBinding.bind, which checks its insides.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      // The found view is cast to RecyclerView on assignment, so a different view class under
      // container throws ClassCastException rather than the missing-view error.
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Ids use two spellings, camelCase such as tvBuyNumber and snake_case such as
      // tv_number_take. Each R.id reference must match the layout's spelling, while the field
      // names are camelCase in both cases.
      id = R.id.tvBuyNumber;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberMinus;
      TextView tvNumberMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMinus == null) {
        break missingId;
      }

      id = R.id.tvNumberPlus;
      TextView tvNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlus == null) {
        break missingId;
      }

      id = R.id.tv_number_take;
      TextView tvNumberTake = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTake == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_take;
      TextView tvRuleTake = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTake == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root element type throws ClassCastException
      // here.
      return new FragmentTicketBuyBinding((LinearLayout) rootView, binding_barRoot, container,
          tvBuyNumber, tvBuyPrice, tvNumber, tvNumberMinus, tvNumberPlus, tvNumberTake,
          tvNumberTitle, tvRule, tvRuleTake, tvRuleTitle, tvSubmit);
    }
    // Reached only by a break. If tvSubmit alone is missing, twelve checks pass and the message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
