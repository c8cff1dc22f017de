/*
 * Wraps the item_machine_circulate layout in typed public fields: a LinearLayout root with five
 * TextViews. Both inflate overloads end in bind. bind resolves every child once and passes them to
 * the private constructor. The fields are final, so no lookup happens again for the life of the
 * binding.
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

public final class ItemMachineCirculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBt01;

  @NonNull
  public final TextView itemBt02;

  @NonNull
  public final TextView itemTab01;

  @NonNull
  public final TextView itemTab02;

  @NonNull
  public final TextView itemTitle;

  private ItemMachineCirculateBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBt01,
      @NonNull TextView itemBt02, @NonNull TextView itemTab01, @NonNull TextView itemTab02,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBt01 = itemBt01;
    this.itemBt02 = itemBt02;
    this.itemTab01 = itemTab01;
    this.itemTab02 = itemTab02;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineCirculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineCirculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only supplies layout params for the root, and
    // the branch below attaches by hand, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_machine_circulate, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineCirculateBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.item_bt01;
      TextView itemBt01 = ViewBindings.findChildViewById(rootView, id);
      if (itemBt01 == null) {
        break missingId;
      }

      id = R.id.item_bt02;
      TextView itemBt02 = ViewBindings.findChildViewById(rootView, id);
      if (itemBt02 == null) {
        break missingId;
      }

      id = R.id.item_tab01;
      TextView itemTab01 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab01 == null) {
        break missingId;
      }

      id = R.id.item_tab02;
      TextView itemTab02 = ViewBindings.findChildViewById(rootView, id);
      if (itemTab02 == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemMachineCirculateBinding((LinearLayout) rootView, itemBt01, itemBt02, itemTab01,
          itemTab02, itemTitle);
    }
    // Example: item_bt01 and item_bt02 are found but item_tab01 is absent. Then id still holds
    // R.id.item_tab01, the message names that entry, and item_tab02 and item_title are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
