/*
 * Binds the item_home_clazz layout to typed fields: a LinearLayout root, an image view and a title
 * text view. Both inflate overloads end in bind. bind looks each child up by id under the root and
 * builds the instance only when both are found, so a caller never gets an object with a null child
 * field. A missing child throws instead, naming its id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemHomeClazzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView itemImg;

  @NonNull
  public final TextView itemTitle;

  private ItemHomeClazzBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView itemImg,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use its layout params without
    // adding the new root to it. Adding happens on the next line when asked, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_clazz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClazzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. The first missing child in this order is the one reported, and later
    // children are not searched.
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

      return new ItemHomeClazzBinding((LinearLayout) rootView, itemImg, itemTitle);
    }
    // The resource name has package:type/entry form, so a missing title gives a message ending in
    // id/item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
