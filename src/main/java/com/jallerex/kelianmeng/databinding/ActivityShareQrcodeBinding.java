/*
 * Holds typed references to the views of the activity_share_qrcode layout, including the included
 * bar layout wrapped in an InsetBarBinding. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when all are found. A missing id stops binding with a NullPointerException naming that
 * resource. The root field and getRoot refer to the same LinearLayout.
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

public final class ActivityShareQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageFilterView ivUser;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvUser;

  private ActivityShareQrcodeBinding(@NonNull LinearLayout rootView, @NonNull View banner,
      @NonNull InsetBarBinding barRoot, @NonNull ImageView ivQrCode,
      @NonNull ImageFilterView ivUser, @NonNull LinearLayout root, @NonNull TextView shareCircle,
      @NonNull ConstraintLayout shareLayout, @NonNull TextView shareSave,
      @NonNull TextView shareWechat, @NonNull TextView tvShareCode, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.banner = banner;
    this.barRoot = barRoot;
    this.ivQrCode = ivQrCode;
    this.ivUser = ivUser;
    this.root = root;
    this.shareCircle = shareCircle;
    this.shareLayout = shareLayout;
    this.shareSave = shareSave;
    this.shareWechat = shareWechat;
    this.tvShareCode = tvShareCode;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root. Attaching, when
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar include is bound as its own binding at once; that call can throw if the include
      // lacks one of its own required views.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so this step never breaks out and leaves id
      // unchanged. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.share_circle;
      TextView shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_save;
      TextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_code;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root behind getRoot and once as the public
      // root field.
      return new ActivityShareQrcodeBinding((LinearLayout) rootView, banner, binding_barRoot,
          ivQrCode, ivUser, root, shareCircle, shareLayout, shareSave, shareWechat, tvShareCode,
          tvUser);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
