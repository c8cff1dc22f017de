/*
 * Binds one comment row: face, user, time, content, like box, tvMore, tvReply and a nested
 * RecyclerView. inflate inflates item_comment, attaches it only on request, and passes it to bind.
 * bind checks the eight child ids in order, keeps the one being tried in id, and on the first miss
 * leaves the labelled block and throws NullPointerException with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * Binding for item_comment: one top-level comment with its like box, reply action and the list of
 * its replies (rl_list, which declares its own layout manager).
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ImageFilterView ivFace;

  /**
   * Looked up inside this row's root, so each comment row carries its own nested list.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ImageFilterView ivFace, @NonNull RecyclerView rlList, @NonNull TextView tvContent,
      @NonNull TextView tvMore, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivFace = ivFace;
    this.rlList = rlList;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the row is added to it by hand when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so with cb_like and tv_user both missing, the error
      // names cb_like.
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

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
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

      // All eight views were found. The cast needs item_comment's root to be a LinearLayout.
      return new ItemCommentBinding((LinearLayout) rootView, cbLike, ivFace, rlList, tvContent,
          tvMore, tvReply, tvTime, tvUser);
    }
    // Example: a missing tv_reply gives "Missing required view with ID: " followed by its
    // package:id/tv_reply name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
