/*
 * Binds the item_policy layout: a LinearLayout root with four text views. The field root is the
 * same object as rootView, taken by casting the root instead of looking it up by id. Both inflate
 * methods end in bind. Bind checks bt_copy, tv_more, tv_text and tv_title in that order and
 * reports the first one missing.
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

public final class ItemPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCopy;

  /**
   * Same instance that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private ItemPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView btCopy,
      @NonNull LinearLayout root, @NonNull TextView tvMore, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.root = root;
    this.tvMore = tvMore;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the item's own root, which it needs for both the root
    // field and the final cast.
    View root = inflater.inflate(R.layout.item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_copy;
      TextView btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      // Assigned between lookups, but it cannot fail for a missing id. It only needs the root
      // element to be a LinearLayout, or a ClassCastException is raised here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPolicyBinding((LinearLayout) rootView, btCopy, root, tvMore, tvText,
          tvTitle);
    }
    // If tv_text is absent, id still equals R.id.tv_text after the break, so that resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
