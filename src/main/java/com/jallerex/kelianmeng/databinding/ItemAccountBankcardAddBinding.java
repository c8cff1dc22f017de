/*
 * Binds the item_account_bankcard_add layout, whose root is itself a TextView. No child lookup
 * happens: bind casts the root and stores it both as rootView and as itemTitle.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallerex.kelianmeng.R;

public final class ItemAccountBankcardAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTitle;

  private ItemAccountBankcardAddBinding(@NonNull TextView rootView, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBankcardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBankcardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root is what bind receives; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_bankcard_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBankcardAddBinding bind(@NonNull View rootView) {
    // The root is the only view used, so a null root is reported here by name instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so this cast requires the layout root to be a TextView.
    TextView itemTitle = (TextView) rootView;

    return new ItemAccountBankcardAddBinding((TextView) rootView, itemTitle);
  }
}
