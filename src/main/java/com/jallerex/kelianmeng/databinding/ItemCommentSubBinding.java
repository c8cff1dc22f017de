/*
 * Binds one reply row with five children under a LinearLayout root. bind walks cb_like, iv_face,
 * tv_content, tv_time and tv_user in that order. All five must be present for the private
 * constructor to run; otherwise a NullPointerException carries the resource name of the first
 * absent id.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * Binding for item_comment_sub: one reply under a comment, with its like box.
 */
public final class ItemCommentSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ImageFilterView ivFace;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemCommentSubBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ImageFilterView ivFace, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivFace = ivFace;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout attributes get no container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView runs only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_comment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the error lines, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.cb_like;
      CheckBox cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageFilterView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCommentSubBinding((LinearLayout) rootView, cbLike, ivFace, tvContent, tvTime,
          tvUser);
    }
    // Example: with tv_time absent, the message ends in a package:id/tv_time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
