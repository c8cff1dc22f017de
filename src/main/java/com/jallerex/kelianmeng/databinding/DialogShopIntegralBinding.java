/*
 * Binds the dialog_shop_integral layout, a ConstraintLayout root with eleven required child views.
 * The views cover a cancel image, two radio buttons in a RadioGroup with a plain line view, a
 * number row of four text views, and submit and title texts. inflate parses the layout and passes
 * its root to bind, which checks the eleven ids one by one in a fixed order. If all are present,
 * bind wraps them in a binding whose final fields point into that tree. Otherwise it stops at the
 * first missing id and throws a NullPointerException naming it, so the reported id depends on the
 * lookup order.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogShopIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioGroup tabhost;

  /**
   * Typed as plain View, so any view class under tabhost_line satisfies this field, unlike the
   * typed fields around it.
   */
  @NonNull
  public final View tabhostLine;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberMinus;

  @NonNull
  public final TextView tvNumberPlus;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which passes views all taken from the one rootView.
   */
  private DialogShopIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioGroup tabhost,
      @NonNull View tabhostLine, @NonNull TextView tvNumber, @NonNull TextView tvNumberMinus,
      @NonNull TextView tvNumberPlus, @NonNull TextView tvNumberTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.tabhost = tabhost;
    this.tabhostLine = tabhostLine;
    this.tvNumber = tvNumber;
    this.tvNumberMinus = tvNumberMinus;
    this.tvNumberPlus = tvNumberPlus;
    this.tvNumberTitle = tvNumberTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_width and layout_height attributes are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached, bound, and only
    // then added by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopIntegralBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Eleven lookups in this order. Example: if all views before tvNumberPlus are found but
    // tvNumberPlus is missing, id is R.id.tvNumberPlus when the block is left. tvNumberTitle,
    // tvSubmit and tvTitle are then never searched, and a layout missing several ids reports only
    // the first of them.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rb01;
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabhost_line;
      // Because the requested type is View, this lookup cannot fail by class; it fails only when
      // the id is absent.
      View tabhostLine = ViewBindings.findChildViewById(rootView, id);
      if (tabhostLine == null) {
        break missingId;
      }

      // tvNumber, tvNumberMinus and tvNumberPlus are separate TextViews; the binding keeps no
      // count and wires no clicks, so any stepping between them lies with the caller.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberMinus;
      TextView tvNumberMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMinus == null) {
        break missingId;
      }

      id = R.id.tvNumberPlus;
      TextView tvNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlus == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found non-null to reach here; the cast to ConstraintLayout is the
      // last check that can still fail.
      return new DialogShopIntegralBinding((ConstraintLayout) rootView, ivCancel, rb01, rb02,
          tabhost, tabhostLine, tvNumber, tvNumberMinus, tvNumberPlus, tvNumberTitle, tvSubmit,
          tvTitle);
    }
    // Runs only after a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
