/*
 * Binds the fragment_user_ca layout: a LinearLayout root with an included bar wrapped in
 * InsetBarBinding, a ConstraintLayout with id ca, and views whose ids start with ca_ and share_.
 * Either inflate overload hands the fresh root to bind, which resolves fourteen ids in order and
 * throws a NullPointerException naming the first absent one. Every field is final and set once by
 * the private constructor.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentUserCaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * A ConstraintLayout found below the LinearLayout root like any other child; it is not the root.
   */
  @NonNull
  public final ConstraintLayout ca;

  @NonNull
  public final TextView caContent;

  @NonNull
  public final TextView caContentStart;

  @NonNull
  public final TextView caExplain;

  @NonNull
  public final TextView caInscribe;

  /**
   * Typed as plain View, so the layout may use any view class under ca_logo without a cast failure
   * in bind.
   */
  @NonNull
  public final View caLogo;

  @NonNull
  public final View caSeal;

  @NonNull
  public final TextView caTitle;

  @NonNull
  public final TextView caTitleEn;

  @NonNull
  public final TextView caUser;

  @NonNull
  public final TextView shareCircle;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView shareWechat;

  /**
   * Private; bind is the only caller, and it calls only after each argument has passed its null
   * check.
   */
  private FragmentUserCaBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull ConstraintLayout ca, @NonNull TextView caContent, @NonNull TextView caContentStart,
      @NonNull TextView caExplain, @NonNull TextView caInscribe, @NonNull View caLogo,
      @NonNull View caSeal, @NonNull TextView caTitle, @NonNull TextView caTitleEn,
      @NonNull TextView caUser, @NonNull TextView shareCircle, @NonNull TextView shareSave,
      @NonNull TextView shareWechat) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.ca = ca;
    this.caContent = caContent;
    this.caContentStart = caContentStart;
    this.caExplain = caExplain;
    this.caInscribe = caInscribe;
    this.caLogo = caLogo;
    this.caSeal = caSeal;
    this.caTitle = caTitle;
    this.caTitleEn = caTitleEn;
    this.caUser = caUser;
    this.shareCircle = shareCircle;
    this.shareSave = shareSave;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCaBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the call return the layout's root, which bind needs. Passing
    // parent still lets the inflater build the root's layout params from that parent.
    View root = inflater.inflate(R.layout.fragment_user_ca, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; true with null fails with NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // InsetBarBinding.bind checks the include's children first, so a failure there stops bind
      // before ca is looked up.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ca;
      ConstraintLayout ca = ViewBindings.findChildViewById(rootView, id);
      if (ca == null) {
        break missingId;
      }

      id = R.id.ca_content;
      TextView caContent = ViewBindings.findChildViewById(rootView, id);
      if (caContent == null) {
        break missingId;
      }

      id = R.id.ca_content_start;
      TextView caContentStart = ViewBindings.findChildViewById(rootView, id);
      if (caContentStart == null) {
        break missingId;
      }

      id = R.id.ca_explain;
      TextView caExplain = ViewBindings.findChildViewById(rootView, id);
      if (caExplain == null) {
        break missingId;
      }

      id = R.id.ca_inscribe;
      TextView caInscribe = ViewBindings.findChildViewById(rootView, id);
      if (caInscribe == null) {
        break missingId;
      }

      id = R.id.ca_logo;
      View caLogo = ViewBindings.findChildViewById(rootView, id);
      if (caLogo == null) {
        break missingId;
      }

      id = R.id.ca_seal;
      // Like ca_logo, only presence is checked here; any view class is accepted.
      View caSeal = ViewBindings.findChildViewById(rootView, id);
      if (caSeal == null) {
        break missingId;
      }

      id = R.id.ca_title;
      TextView caTitle = ViewBindings.findChildViewById(rootView, id);
      if (caTitle == null) {
        break missingId;
      }

      id = R.id.ca_title_en;
      TextView caTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (caTitleEn == null) {
        break missingId;
      }

      id = R.id.ca_user;
      TextView caUser = ViewBindings.findChildViewById(rootView, id);
      if (caUser == null) {
        break missingId;
      }

      // The three share views come last, so a missing share id is reported only when every ca id
      // above it was found.
      id = R.id.share_circle;
      TextView shareCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareCircle == null) {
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

      // The cast requires a LinearLayout root; the nested ca ConstraintLayout plays no part in it.
      return new FragmentUserCaBinding((LinearLayout) rootView, binding_barRoot, ca, caContent,
          caContentStart, caExplain, caInscribe, caLogo, caSeal, caTitle, caTitleEn, caUser,
          shareCircle, shareSave, shareWechat);
    }
    // The name comes from the id left by the failing check. For example, with ca_title and
    // share_save both absent, ca_title is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
