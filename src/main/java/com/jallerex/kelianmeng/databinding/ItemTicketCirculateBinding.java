/*
 * Binds the item_ticket_circulate layout, a ConstraintLayout root holding one CheckBox and six
 * TextViews exposed as final public fields. inflate creates the view tree and calls bind. bind
 * looks up each child in turn and stops at the first absent one. Only when all seven children are
 * present does it cast the root and call the private constructor, so a binding never carries a
 * null field.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemTicketCirculateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The constructor is private, so the only way to obtain an instance is bind, after every view
   * has been checked.
   */
  private ItemTicketCirculateBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull TextView tvExplain, @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvName, @NonNull TextView tvType, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.check = check;
    this.tvExplain = tvExplain;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCirculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCirculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_circulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing child, bind throws NullPointerException naming that id instead of returning a
   * partial binding.
   */
  @NonNull
  public static ItemTicketCirculateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.check;
      // The generic lookup is cast to the declared variable type, so a view with this id that is
      // not a CheckBox throws ClassCastException here.
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyUnit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout fails only after all seven
      // lookups have passed.
      return new ItemTicketCirculateBinding((ConstraintLayout) rootView, check, tvExplain, tvMoney,
          tvMoneyUnit, tvName, tvType, tvWithdraw);
    }
    // id still holds the value from the step that broke out. For example, if tvMoney is absent,
    // check and tvExplain were found and the message names tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
