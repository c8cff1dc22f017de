/*
 * Binds the fragment_video layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up ten child views by id and builds the binding only when all of them are
 * found. Callers reach the views through the public final fields and the root ConstraintLayout
 * through getRoot, and nothing is looked up again after construction. The root must be a
 * ConstraintLayout, since bind casts it. A missing child ends in a NullPointerException that names
 * its id, so no binding is ever built with a null field.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;
import com.jallerex.shoplibrary.view.BannerVideo;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbCollection;

  @NonNull
  public final TextView cbLike;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BannerVideo video;

  /**
   * Private, so every instance comes from bind, which passes a child found by id for each
   * argument.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cbCollection,
                               @NonNull TextView cbLike, @NonNull ImageView imgBack, @NonNull ImageFilterView ivUser,
                               @NonNull LinearLayout llTitle, @NonNull LinearLayout llTools,
                               @NonNull TextView tvComment, @NonNull TextView tvExplain, @NonNull TextView tvTitle,
                               @NonNull BannerVideo video) {
    this.rootView = rootView;
    this.cbCollection = cbCollection;
    this.cbLike = cbLike;
    this.imgBack = imgBack;
    this.ivUser = ivUser;
    this.llTitle = llTitle;
    this.llTools = llTools;
    this.tvComment = tvComment;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. attachToRoot stays
    // false so inflate returns the layout root rather than the parent, and bind needs that root. A
    // true attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // first child not found, in lookup order, and later children are not searched. For example, if
    // cb_like is absent, id still holds R.id.cb_like when the block exits.
    missingId: {
      id = R.id.cb_collection;
      TextView cbCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCollection == null) {
        break missingId;
      }

      id = R.id.cb_like;
      TextView cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.video;
      BannerVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentVideoBinding((ConstraintLayout) rootView, cbCollection, cbLike, imgBack,
          ivUser, llTitle, llTools, tvComment, tvExplain, tvTitle, video);
    }
    // Turns the id into its full resource name, such as package:id/cb_like, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
