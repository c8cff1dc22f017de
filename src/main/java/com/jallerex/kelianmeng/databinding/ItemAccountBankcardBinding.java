/*
 * Binds the item_account_bankcard layout, a LinearLayout holding three TextViews found by
 * tv_bank_name, tv_card_number and tv_card_type. inflate loads the layout and passes the root to
 * bind, which finds each TextView by id. The binding is constructed only when all three exist;
 * otherwise bind throws, naming the first absent id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemAccountBankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  private ItemAccountBankcardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false yields the item root with
    // parent-derived layout params, and bind needs that root rather than the parent.
    View root = inflater.inflate(R.layout.item_account_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBankcardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // The lookups run in the order bank name, card number, card type, and a break leaves id on the
    // lookup that failed. So with tv_card_number missing, the message names tv_card_number and
    // tv_card_type is never searched.
    missingId: {
      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      // All three TextViews were found; the cast requires a LinearLayout root.
      return new ItemAccountBankcardBinding((LinearLayout) rootView, tvBankName, tvCardNumber,
          tvCardType);
    }
    // Resolves the failed id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
