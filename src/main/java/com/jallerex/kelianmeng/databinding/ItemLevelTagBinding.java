/*
 * Binds the item_level_tag layout: a LinearLayout root with four text views, bt_use, tv_explain,
 * tv_level and tv_title. inflate builds the tree and passes its root to bind. bind finds each
 * child by id in declaration order, and the private constructor only stores what bind found.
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

public final class ItemLevelTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btUse is typed TextView, so the view with id bt_use must be a TextView or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btUse;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  private ItemLevelTagBinding(@NonNull LinearLayout rootView, @NonNull TextView btUse,
      @NonNull TextView tvExplain, @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btUse = btUse;
    this.tvExplain = tvExplain;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to. When attachToParent is true
    // it is attached below, and parent must not be null.
    View root = inflater.inflate(R.layout.item_level_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order and stop at the first missing one. id holds that missing
    // id when the block is left.
    missingId: {
      id = R.id.bt_use;
      TextView btUse = ViewBindings.findChildViewById(rootView, id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLevelTagBinding((LinearLayout) rootView, btUse, tvExplain, tvLevel, tvTitle);
    }
    // For example, a layout without tv_level yields a message ending in id/tv_level. tv_title is
    // not searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
