/*
 * Binds the registration layout, whose root is a ConstraintLayout and which has no nested bar
 * binding. Either inflate overload inflates R.layout.activity_user_register and passes it to bind.
 * bind finds seven child views by id in order and also exposes the root itself through the root
 * field. The first missing id aborts bind with a NullPointerException that names it.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityUserRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same object as rootView and as the result of getRoot. bind fills it by casting rather than by
   * lookup, because the child search only covers views below the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. back and ivCancel are both ImageView and four arguments are TextView, so
   * the argument order must match bind exactly.
   */
  private ActivityUserRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText etCode, @NonNull ImageView ivCancel, @NonNull ConstraintLayout root,
      @NonNull TextView tvExplain, @NonNull TextView tvRemind, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.etCode = etCode;
    this.ivCancel = ivCancel;
    this.root = root;
    this.tvExplain = tvExplain;
    this.tvRemind = tvRemind;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, leaving id set to the id that was
    // missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // No id is checked here, so id still holds R.id.iv_cancel until the next lookup sets it. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; both casts yield the same object as root.
      return new ActivityUserRegisterBinding((ConstraintLayout) rootView, back, etCode, ivCancel,
          root, tvExplain, tvRemind, tvSubmit, tvTitle);
    }
    // Turns the id into its resource name, for example one ending in id/tv_submit, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
