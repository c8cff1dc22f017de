/*
 * Holds typed references to the views of the fragment_account_center layout, so callers reach them
 * without repeated id lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or they call bind directly on a tree they already hold. bind looks
 * up each required child by id in a fixed order and wraps bar_root in an InsetBarBinding. It then
 * either returns a fully populated binding or throws for the first id it cannot find. Every field
 * is final, so a binding stays tied to the one tree it was built from.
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

public final class FragmentAccountCenterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what the ViewBinding contract asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than the raw view, so the bar's own children are reached through
   * barRoot.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMore2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumberUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so the only way to get an instance is bind, which passes in only views it actually
   * found.
   */
  private FragmentAccountCenterBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ConstraintLayout clMoney,
      @NonNull ConstraintLayout clScore, @NonNull TextView tvMore, @NonNull TextView tvMore2,
      @NonNull TextView tvNumber, @NonNull TextView tvNumber2, @NonNull TextView tvNumberUnit,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.clMoney = clMoney;
    this.clScore = clScore;
    this.tvMore = tvMore;
    this.tvMore2 = tvMore2;
    this.tvNumber = tvNumber;
    this.tvNumber2 = tvNumber2;
    this.tvNumberUnit = tvNumberUnit;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while attaching is left to
    // the next step. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_account_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out, id
    // still holds the id of the view that was not found.
    missingId: {
      id = R.id.bar_root;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null instead of throwing when nothing matches.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.cl_money;
      ConstraintLayout clMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMoney == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more2;
      TextView tvMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMore2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_unit;
      TextView tvNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAccountCenterBinding((LinearLayout) rootView, binding_barRoot, clMoney,
          clScore, tvMore, tvMore2, tvNumber, tvNumber2, tvNumberUnit, tvTitle, tvTitle2);
    }
    // Only the first missing view is reported. getResourceName gives the package:type/entry form,
    // so the message reads like "Missing required view with ID:
    // com.jallerex.kelianmeng:id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
