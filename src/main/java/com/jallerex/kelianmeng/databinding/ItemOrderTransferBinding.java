/*
 * Binds the item_order_transfer layout: a LinearLayout root with three text views. It uses the
 * item_title, item_title_sub and tv_status ids that ItemOrderCirculateBinding also uses. Either
 * inflate method builds the view, and bind confirms that all three children exist before
 * constructing the binding. A missing child makes bind throw a NullPointerException with that id's
 * resource name.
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

public final class ItemOrderTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleSub;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull TextView itemTitleSub, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemTitleSub = itemTitleSub;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; a true attachToParent then
    // adds it, and the parent must not be null.
    View root = inflater.inflate(R.layout.item_order_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTransferBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_sub;
      TextView itemTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; otherwise this throws ClassCastException
      // rather than the missing-view error.
      return new ItemOrderTransferBinding((LinearLayout) rootView, itemTitle, itemTitleSub,
          tvStatus);
    }
    // With item_title_sub missing, the lookup of tv_status is skipped and the message names
    // item_title_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
