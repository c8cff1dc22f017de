/*
 * Binds the item_machine_check layout: a LinearLayout root holding a CheckBox and two text views,
 * tv_explain and tv_title. inflate builds the tree and hands it to bind. bind finds each child by
 * id and passes them all to the private constructor, or throws when one is missing.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemMachineCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the CheckBox reference is kept. Its checked state lives in the view itself and must be
   * read from it.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  private ItemMachineCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull TextView tvExplain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.check = check;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only lends layout params. A true attachToParent adds the root
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_machine_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check box is looked up first. If it is missing, the text views are never searched and
    // the error names check.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A root of another type throws ClassCastException here
      // even though all children were found.
      return new ItemMachineCheckBinding((LinearLayout) rootView, check, tvExplain, tvTitle);
    }
    // For example, a missing tv_explain yields a message ending in id/tv_explain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
