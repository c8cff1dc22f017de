/*
 * Keeps typed references to the views of the fragment_team_trade layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, wraps the included list_root in an InsetListBinding,
 * and throws a NullPointerException naming the first absent id. Instances come only from bind, and
 * every field is final, so a binding always reflects one fully checked view tree.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class FragmentTeamTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout indicator;

  /**
   * Built from the included list_root view during bind. InsetListBinding.bind runs before the
   * later lookups here, so a child missing inside that include fails there first.
   */
  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final RecyclerView listScreen;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioButton rbY;

  @NonNull
  public final LinearLayout screenRoot;

  @NonNull
  public final RadioGroup tabhost;

  @NonNull
  public final TextView tvScreen;

  private FragmentTeamTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout indicator, @NonNull InsetListBinding listRoot,
      @NonNull RecyclerView listScreen, @NonNull RadioButton rbD, @NonNull RadioButton rbY,
      @NonNull LinearLayout screenRoot, @NonNull RadioGroup tabhost, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.listRoot = listRoot;
    this.listScreen = listScreen;
    this.rbD = rbD;
    this.rbY = rbY;
    this.screenRoot = screenRoot;
    this.tabhost = tabhost;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. False keeps the
    // call returning the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_team_trade, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload passes false, so
      // its null parent never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamTradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicator;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // declared type, so a view of a different class under this id throws ClassCastException.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.list_screen;
      RecyclerView listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
        break missingId;
      }

      id = R.id.rb_d;
      RadioButton rbD = ViewBindings.findChildViewById(rootView, id);
      if (rbD == null) {
        break missingId;
      }

      id = R.id.rb_y;
      RadioButton rbY = ViewBindings.findChildViewById(rootView, id);
      if (rbY == null) {
        break missingId;
      }

      id = R.id.screen_root;
      LinearLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      return new FragmentTeamTradeBinding((ConstraintLayout) rootView, indicator, binding_listRoot,
          listScreen, rbD, rbY, screenRoot, tabhost, tvScreen);
    }
    // Reached only through a break, with id holding the failed lookup. If only tv_screen is
    // absent, all seven earlier checks pass and the message ends with that id's resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
