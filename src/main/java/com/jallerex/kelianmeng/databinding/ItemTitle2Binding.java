/*
 * Binds the item_title2 layout, a TableRow root with two TextViews. inflate only creates the tree
 * and defers to bind. bind finds item_text and then item_title below the row, and builds the
 * binding only if both exist.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemTitle2Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTitle;

  private ItemTitle2Binding(@NonNull TableRow rootView, @NonNull TextView itemText,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree containing both ids can be bound, not only one produced by inflate.
   */
  @NonNull
  public static ItemTitle2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The TableRow cast comes after both lookups, so a mismatched root throws ClassCastException
      // only once both children have been found.
      return new ItemTitle2Binding((TableRow) rootView, itemText, itemTitle);
    }
    // If item_text is missing, the break happens before id changes, so the message names item_text
    // even when item_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
