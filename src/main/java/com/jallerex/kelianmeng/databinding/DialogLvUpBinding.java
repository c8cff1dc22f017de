/*
 * Binds the dialog_lv_up layout: a LinearLayout root and five text views, reached through final
 * public fields. Both inflate paths end in bind, which checks the five ids in a fixed order. The
 * first id missing from the tree ends the search and is reported by resource name in a
 * NullPointerException. Nothing is cached, so each call to inflate or bind builds a fresh binding
 * over its own view tree.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogLvUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvLevelNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurnover;

  /**
   * Only bind calls this private constructor, so a binding never holds a null view.
   */
  private DialogLvUpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInterestRate, @NonNull TextView tvLevelNow, @NonNull TextView tvTitle,
      @NonNull TextView tvTurnover) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInterestRate = tvInterestRate;
    this.tvLevelNow = tvLevelNow;
    this.tvTitle = tvTitle;
    this.tvTurnover = tvTurnover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets bind run the same way for both overloads;
    // a requested attach happens afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lv_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvUpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Worked case: tv_cancel and tv_interest_rate are found but tv_level_now is not. id is left as
    // R.id.tv_level_now, the message names that id, and tv_title and tv_turnover are never looked
    // up.
    missingId: {
      id = R.id.tv_cancel;
      // findChildViewById is generic, so if the view under this id is not a TextView, the
      // assignment throws ClassCastException instead of yielding null.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_level_now;
      TextView tvLevelNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      return new DialogLvUpBinding((LinearLayout) rootView, tvCancel, tvInterestRate, tvLevelNow,
          tvTitle, tvTurnover);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // layout id and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
