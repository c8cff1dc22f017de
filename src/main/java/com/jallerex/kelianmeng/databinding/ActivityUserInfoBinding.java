/*
 * Binds the user info layout. inflate builds R.layout.activity_user_info without attaching it and
 * passes the tree to bind. bind finds the bar, four TableRow items, the user image and three text
 * views by id, then hands them to the private constructor. Lookups run in a fixed order, and the
 * first missing id ends bind with a NullPointerException naming that id. As a result, no built
 * instance has a null field.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * root must stay that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * The four rows are exposed as TableRow views, separate from the image and text views, so a
   * listener can be attached to a whole row.
   */
  @NonNull
  public final TableRow itemUserBindWx;

  @NonNull
  public final TableRow itemUserImg;

  @NonNull
  public final TableRow itemUserMobile;

  @NonNull
  public final TableRow itemUserName;

  /**
   * Kept as ImageFilterView so its API is available without a cast.
   */
  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind after every lookup succeeded. Arguments are positional and several share
   * a type, so their order must match the call in bind.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull TableRow itemUserBindWx, @NonNull TableRow itemUserImg,
      @NonNull TableRow itemUserMobile, @NonNull TableRow itemUserName,
      @NonNull ImageFilterView ivUser, @NonNull TextView tvBindWx, @NonNull TextView tvMobile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.itemUserBindWx = itemUserBindWx;
    this.itemUserImg = itemUserImg;
    this.itemUserMobile = itemUserMobile;
    this.itemUserName = itemUserName;
    this.ivUser = ivUser;
    this.tvBindWx = tvBindWx;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. With attachToParent true
    // the parent must be non-null, because the view is added by hand next.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar is wrapped in its nested binding right after it is found.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.item_user_bind_wx;
      TableRow itemUserBindWx = ViewBindings.findChildViewById(rootView, id);
      if (itemUserBindWx == null) {
        break missingId;
      }

      id = R.id.item_user_img;
      TableRow itemUserImg = ViewBindings.findChildViewById(rootView, id);
      if (itemUserImg == null) {
        break missingId;
      }

      id = R.id.item_user_mobile;
      TableRow itemUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemUserMobile == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TableRow itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_bind_wx;
      TextView tvBindWx = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_barRoot, itemUserBindWx,
          itemUserImg, itemUserMobile, itemUserName, ivUser, tvBindWx, tvMobile, tvUserName);
    }
    // Converts the id to its resource name so the message names the missing view, for example one
    // ending in id/item_user_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
