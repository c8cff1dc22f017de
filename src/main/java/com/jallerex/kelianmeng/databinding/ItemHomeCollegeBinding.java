/*
 * Binds the item_home_college layout to a ConstraintLayout root and five children: two image views
 * and three text views. inflate builds the view tree and hands its root to bind. bind resolves
 * each child by id in the order the fields are declared, then either returns a fully populated
 * instance or throws. No field is left null after construction.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemHomeCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemUser;

  @NonNull
  public final ImageFilterView itemUserImg;

  @NonNull
  public final TextView tvLikeNumber;

  private ItemHomeCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImg, @NonNull TextView itemTitle, @NonNull TextView itemUser,
      @NonNull ImageFilterView itemUserImg, @NonNull TextView tvLikeNumber) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.itemUser = itemUser;
    this.itemUserImg = itemUserImg;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params on the new root
    // without adding it. Adding happens below only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_home_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCollegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the five lookups overwrites id first, so on any break the exception below names
    // exactly the view that was absent. Once one view is missing, the views after it are not
    // looked up.
    missingId: {
      id = R.id.item_img;
      ImageFilterView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_user;
      TextView itemUser = ViewBindings.findChildViewById(rootView, id);
      if (itemUser == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      ImageFilterView itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A bind call with a root of another
      // type throws ClassCastException here, after all five children were already found.
      return new ItemHomeCollegeBinding((ConstraintLayout) rootView, itemImg, itemTitle, itemUser,
          itemUserImg, tvLikeNumber);
    }
    // For example, a root without tv_like_number leaves id at R.id.tv_like_number, so the message
    // ends in id/tv_like_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
