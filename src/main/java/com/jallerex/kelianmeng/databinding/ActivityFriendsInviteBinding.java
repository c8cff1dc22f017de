/*
 * Gives typed access to the invite screen's views, including a StandardGSYVideoPlayer and a
 * RecyclerView, under a FrameLayout root. Both inflate overloads go through bind. bind resolves
 * the seven child ids in order and builds the binding only when each is found; any failed lookup
 * leaves the labelled block and ends in a NullPointerException.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Typed references to the views of activity_friends_invite. Every field is fixed at construction.
 */
public final class ActivityFriendsInviteBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityFriendsInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView back, @NonNull ImageView ivQrCode, @NonNull RecyclerView list, @NonNull TextView tvExplain, @NonNull TextView tvRule, @NonNull TextView tvShare, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.back = back;
    this.ivQrCode = ivQrCode;
    this.list = list;
    this.tvExplain = tvExplain;
    this.tvRule = tvRule;
    this.tvShare = tvShare;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView below does it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_friends_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsInviteBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the error below.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView, so an id carried by the root itself is not
      // matched.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_player;
      // A view of another class under video_player throws ClassCastException at this assignment,
      // rather than the NullPointerException below.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityFriendsInviteBinding((FrameLayout) rootView, back, ivQrCode, list, tvExplain, tvRule, tvShare, videoPlayer);
    }
    // Example: a missing back view gives a message ending in the resource name package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
