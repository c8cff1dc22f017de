/*
 * Both inflate overloads end in bind, which looks up each child by id below the root and then
 * either builds the binding through the private constructor or throws. The lookups run in
 * alphabetical id order, and id always holds the id being tried, so breaking out of the labelled
 * block leaves the missing id for the error. The bar child is wrapped in its own InsetBarBinding,
 * and the root is cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.jallerex.kelianmeng.R;

/**
 * Typed references to the views of activity_article_detail: the bar, the photo banner, the author,
 * the article text, the collect button, the comment list and the comment entry.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner banner;

  /**
   * This is a binding of the included bar layout, not a view; the bar's own views are reached
   * through it.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView cbCollect;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final RecyclerView rlComments;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull InsetBarBinding barRoot, @NonNull TextView cbCollect, @NonNull TextView editMessage,
      @NonNull ImageFilterView ivUser, @NonNull RecyclerView rlComments,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.banner = banner;
    this.barRoot = barRoot;
    this.cbCollect = cbCollect;
    this.editMessage = editMessage;
    this.ivUser = ivUser;
    this.rlComments = rlComments;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the root is added
    // only below, and only on request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break missingId skips the return and lands on the error lines after the block.
    missingId: {
      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.cb_collect;
      TextView cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rl_comments;
      RecyclerView rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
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

      // Example: if both tv_time and tv_title are missing, the earlier lookup fails first, so id
      // ends as R.id.tv_time.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, banner, binding_barRoot,
          cbCollect, editMessage, ivUser, rlComments, tvContent, tvTime, tvTitle, tvUser);
    }
    // getResourceName returns a name of the form package:id/entry, so the message ends with that
    // full name, for example ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
