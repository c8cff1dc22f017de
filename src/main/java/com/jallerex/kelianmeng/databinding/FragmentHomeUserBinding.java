/*
 * Holds typed references to the views of the fragment_home_user layout, so callers reach each
 * child without repeated id lookups. An instance comes only from inflate or bind: inflate builds
 * the view tree and hands its root to bind. bind looks up every required child by id and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only stores
 * what bind found, so every public field is non-null once an instance exists, and getRoot returns
 * the NestedScrollView that the whole tree hangs from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * All fields are final and set once in the constructor, so an instance never changes which views
 * it points to; keeping an instance also keeps all thirty child views referenced.
 */
public final class FragmentHomeUserBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is typed to the class that bind asks for, so a layout edit that changes a
   * view's widget type must be matched here and in bind.
   */
  @NonNull
  public final ImageFilterView ivFriendInvite;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvAccountAll;

  @NonNull
  public final TextView tvAddressManage;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvIdentityCheck;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTag;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyCollect;

  @NonNull
  public final TextView tvOrderCirculate;

  @NonNull
  public final TextView tvOrderDispatch;

  @NonNull
  public final TextView tvOrderIntegral;

  @NonNull
  public final TextView tvOrderTransfer;

  /**
   * Five fields indexed 0 to 4, bound one by one to tv_oreder0 through tv_oreder4.
   */
  @NonNull
  public final TextView tvOreder0;

  @NonNull
  public final TextView tvOreder1;

  @NonNull
  public final TextView tvOreder2;

  @NonNull
  public final TextView tvOreder3;

  @NonNull
  public final TextView tvOreder4;

  @NonNull
  public final TextView tvOrederAll;

  @NonNull
  public final TextView tvServicetel;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserSafe;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so that bind is the only place that builds an instance; most parameters are TextView,
   * so the order must match the call at the end of bind, since a swap would still compile but wire
   * the wrong views.
   */
  private FragmentHomeUserBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageFilterView ivFriendInvite, @NonNull ImageView ivSetting,
      @NonNull ImageFilterView ivUser, @NonNull LinearLayout llUser,
      @NonNull TextView tvAccountAll, @NonNull TextView tvAddressManage, @NonNull TextView tvBalance,
      @NonNull TextView tvFb, @NonNull TextView tvIdentityCheck, @NonNull TextView tvIntegral,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelTag, @NonNull TextView tvMobile,
      @NonNull TextView tvMore, @NonNull TextView tvMyCollect, @NonNull TextView tvOrderCirculate,
      @NonNull TextView tvOrderDispatch, @NonNull TextView tvOrderIntegral,
      @NonNull TextView tvOrderTransfer, @NonNull TextView tvOreder0, @NonNull TextView tvOreder1,
      @NonNull TextView tvOreder2, @NonNull TextView tvOreder3, @NonNull TextView tvOreder4,
      @NonNull TextView tvOrederAll, @NonNull TextView tvServicetel,
      @NonNull TextView tvSystemSetting, @NonNull TextView tvUser, @NonNull TextView tvUserSafe,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivFriendInvite = ivFriendInvite;
    this.ivSetting = ivSetting;
    this.ivUser = ivUser;
    this.llUser = llUser;
    this.tvAccountAll = tvAccountAll;
    this.tvAddressManage = tvAddressManage;
    this.tvBalance = tvBalance;
    this.tvFb = tvFb;
    this.tvIdentityCheck = tvIdentityCheck;
    this.tvIntegral = tvIntegral;
    this.tvLevel = tvLevel;
    this.tvLevelTag = tvLevelTag;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvMyCollect = tvMyCollect;
    this.tvOrderCirculate = tvOrderCirculate;
    this.tvOrderDispatch = tvOrderDispatch;
    this.tvOrderIntegral = tvOrderIntegral;
    this.tvOrderTransfer = tvOrderTransfer;
    this.tvOreder0 = tvOreder0;
    this.tvOreder1 = tvOreder1;
    this.tvOreder2 = tvOreder2;
    this.tvOreder3 = tvOreder3;
    this.tvOreder4 = tvOreder4;
    this.tvOrederAll = tvOrederAll;
    this.tvServicetel = tvServicetel;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUser = tvUser;
    this.tvUserSafe = tvUserSafe;
    this.tvVip = tvVip;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers can use NestedScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: with a null parent the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout rather than the parent, which
    // is what bind needs; a caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in bind, so a binding built here gets the same checks as
    // one built directly.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere, as long as it came from this layout; rootView must be a
   * NestedScrollView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, because only the value left in id reaches the
    // error path after a break; the lookups run in this fixed order, so with both iv_friend_invite
    // and tv_vip absent the error names iv_friend_invite.
    missingId: {
      id = R.id.iv_friend_invite;
      // findChildViewById searches the views below rootView, and its generic result is cast to
      // ImageFilterView at this assignment, so an id that points at another widget type throws
      // ClassCastException here instead of breaking out.
      ImageFilterView ivFriendInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendInvite == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_user;
      // The requested type must stay in step with the llUser field; a mismatch fails at this
      // assignment.
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_account_all;
      TextView tvAccountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAll == null) {
        break missingId;
      }

      id = R.id.tv_address_manage;
      TextView tvAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressManage == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_identity_check;
      TextView tvIdentityCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityCheck == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_tag;
      TextView tvLevelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTag == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_myCollect;
      TextView tvMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCollect == null) {
        break missingId;
      }

      id = R.id.tv_order_circulate;
      TextView tvOrderCirculate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCirculate == null) {
        break missingId;
      }

      id = R.id.tv_order_dispatch;
      TextView tvOrderDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDispatch == null) {
        break missingId;
      }

      id = R.id.tv_order_integral;
      TextView tvOrderIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIntegral == null) {
        break missingId;
      }

      id = R.id.tv_order_transfer;
      TextView tvOrderTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTransfer == null) {
        break missingId;
      }

      // The five tv_oreder lookups run in index order, so a layout missing tv_oreder2 and
      // tv_oreder4 reports tv_oreder2.
      id = R.id.tv_oreder0;
      TextView tvOreder0 = ViewBindings.findChildViewById(rootView, id);
      if (tvOreder0 == null) {
        break missingId;
      }

      id = R.id.tv_oreder1;
      TextView tvOreder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOreder1 == null) {
        break missingId;
      }

      id = R.id.tv_oreder2;
      TextView tvOreder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOreder2 == null) {
        break missingId;
      }

      id = R.id.tv_oreder3;
      TextView tvOreder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOreder3 == null) {
        break missingId;
      }

      id = R.id.tv_oreder4;
      TextView tvOreder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOreder4 == null) {
        break missingId;
      }

      id = R.id.tv_oreder_all;
      TextView tvOrederAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOrederAll == null) {
        break missingId;
      }

      id = R.id.tv_servicetel;
      TextView tvServicetel = ViewBindings.findChildViewById(rootView, id);
      if (tvServicetel == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_safe;
      TextView tvUserSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSafe == null) {
        break missingId;
      }

      // If tv_vip alone is missing, every earlier view has been found, yet none is kept, since the
      // locals go out of scope when the block is left.
      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed, which is what lets every field be declared
      // non-null.
      return new FragmentHomeUserBinding((NestedScrollView) rootView, ivFriendInvite, ivSetting,
          ivUser, llUser, tvAccountAll, tvAddressManage, tvBalance, tvFb, tvIdentityCheck,
          tvIntegral, tvLevel, tvLevelTag, tvMobile, tvMore, tvMyCollect, tvOrderCirculate,
          tvOrderDispatch, tvOrderIntegral, tvOrderTransfer, tvOreder0, tvOreder1, tvOreder2,
          tvOreder3, tvOreder4, tvOrederAll, tvServicetel, tvSystemSetting, tvUser, tvUserSafe,
          tvVip);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, for example
    // com.jallerex.kelianmeng:id/tv_vip when tv_vip was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception lets bind keep its non-null return without forcing callers to handle
    // a checked error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
