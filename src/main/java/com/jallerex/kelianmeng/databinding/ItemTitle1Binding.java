/*
 * Binds the item_title1 layout, a LinearLayout root with two TextViews. inflate only creates the
 * tree and defers to bind. bind finds item_number and then item_title below the root, and builds
 * the binding only if both exist.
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

public final class ItemTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTitle;

  private ItemTitle1Binding(@NonNull LinearLayout rootView, @NonNull TextView itemNumber,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemNumber = itemNumber;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree containing both ids can be bound, not only one produced by inflate.
   */
  @NonNull
  public static ItemTitle1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a mismatched root throws
      // ClassCastException only once both children have been found.
      return new ItemTitle1Binding((LinearLayout) rootView, itemNumber, itemTitle);
    }
    // If item_number is missing, the break happens before id changes, so the message names
    // item_number even when item_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
