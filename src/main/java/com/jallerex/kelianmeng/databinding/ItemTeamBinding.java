/*
 * Binds the item_team layout, a ConstraintLayout root holding one ImageFilterView, three
 * LinearLayouts and seven TextViews that callers reach through the final public fields. Either
 * inflate overload produces the root view and passes it to bind. bind resolves every child id in a
 * fixed order and only then builds the binding. A binding therefore exists only when all eleven
 * children were found; otherwise bind throws before any object is made.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final LinearLayout llTab01;

  @NonNull
  public final LinearLayout llTab02;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTab01Text;

  @NonNull
  public final TextView tvTab01Title;

  @NonNull
  public final TextView tvTab02Text;

  @NonNull
  public final TextView tvTab02Title;

  @NonNull
  public final TextView tvUser;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivUser,
      @NonNull LinearLayout llTab01, @NonNull LinearLayout llTab02, @NonNull LinearLayout llUser,
      @NonNull TextView tvMobile, @NonNull TextView tvMore, @NonNull TextView tvTab01Text,
      @NonNull TextView tvTab01Title, @NonNull TextView tvTab02Text,
      @NonNull TextView tvTab02Title, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llTab01 = llTab01;
    this.llTab02 = llTab02;
    this.llUser = llUser;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvTab01Text = tvTab01Text;
    this.tvTab01Title = tvTab01Title;
    this.tvTab02Text = tvTab02Text;
    this.tvTab02Title = tvTab02Title;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false defers attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already-inflated tree that contains these ids, such as a reused item view,
   * not only on one made by inflate.
   */
  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.iv_user;
      // findChildViewById returns null rather than throwing when the id is absent, and that is
      // what lets each step break out of the block.
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_tab01;
      LinearLayout llTab01 = ViewBindings.findChildViewById(rootView, id);
      if (llTab01 == null) {
        break missingId;
      }

      id = R.id.ll_tab02;
      LinearLayout llTab02 = ViewBindings.findChildViewById(rootView, id);
      if (llTab02 == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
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

      id = R.id.tv_tab01_text;
      TextView tvTab01Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Text == null) {
        break missingId;
      }

      id = R.id.tv_tab01_title;
      TextView tvTab01Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Title == null) {
        break missingId;
      }

      id = R.id.tv_tab02_text;
      TextView tvTab02Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Text == null) {
        break missingId;
      }

      id = R.id.tv_tab02_title;
      TextView tvTab02Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Title == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups pass; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemTeamBinding((ConstraintLayout) rootView, ivUser, llTab01, llTab02, llUser,
          tvMobile, tvMore, tvTab01Text, tvTab01Title, tvTab02Text, tvTab02Title, tvUser);
    }
    // This is reached only through a break, so id names the first missing view in lookup order.
    // For example, with both ll_tab02 and tv_user absent, the ll_tab02 check breaks first and the
    // message names ll_tab02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
