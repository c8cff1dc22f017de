/*
 * Binds the item_order_circulate layout: ten text views under a LinearLayout root, with no nested
 * bindings. Several ids, such as bt_cancel, bt_delete, bt_detail, bt_logistics, bt_take and
 * tv_status, are the same R.id values that ItemOrderBinding looks up. Each lookup searches only
 * below the rootView passed in, so the two layouts do not interfere. The inflate methods create
 * the view and bind resolves all ten children in field order. Construction happens only after
 * every lookup succeeds; otherwise the first missing id is reported.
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

public final class ItemOrderCirculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btDelete;

  @NonNull
  public final TextView btDetail;

  @NonNull
  public final TextView btLogistics;

  @NonNull
  public final TextView btTake;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemTabs;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitleSub;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderCirculateBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btDelete, @NonNull TextView btDetail, @NonNull TextView btLogistics,
      @NonNull TextView btTake, @NonNull TextView itemNumber, @NonNull TextView itemTabs,
      @NonNull TextView itemTitle, @NonNull TextView itemTitleSub, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.btDetail = btDetail;
    this.btLogistics = btLogistics;
    this.btTake = btTake;
    this.itemNumber = itemNumber;
    this.itemTabs = itemTabs;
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
  public static ItemOrderCirculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is created detached and keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCirculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row's own root, which bind casts to
    // LinearLayout. Adding to the parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_circulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCirculateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in the same order as the fields, and this order decides which id is reported
      // when several are missing.
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      TextView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_detail;
      TextView btDetail = ViewBindings.findChildViewById(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.bt_logistics;
      TextView btLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btLogistics == null) {
        break missingId;
      }

      id = R.id.bt_take;
      TextView btTake = ViewBindings.findChildViewById(rootView, id);
      if (btTake == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_tabs;
      TextView itemTabs = ViewBindings.findChildViewById(rootView, id);
      if (itemTabs == null) {
        break missingId;
      }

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

      // The cast requires the layout's top element to be a LinearLayout; it is not checked
      // beforehand.
      return new ItemOrderCirculateBinding((LinearLayout) rootView, btCancel, btDelete, btDetail,
          btLogistics, btTake, itemNumber, itemTabs, itemTitle, itemTitleSub, tvStatus);
    }
    // If item_tabs is the first view that cannot be found, id still holds R.id.item_tabs, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
