/*
 * Binds the fragment_team_list layout: bind looks up eight required descendants in a fixed order
 * and stores them with the LinearLayout root. It wraps bar_root as an InsetBarBinding and
 * list_root as an InsetListBinding. It also holds a TabLayout, a SearchView, a RadioGroup and
 * three RadioButtons, each found separately by id. Both inflate overloads delegate to bind, so a
 * missing id surfaces there as a NullPointerException naming the first one not found.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class FragmentTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TabLayout indicator;

  /**
   * Nested binding over the view with id list_root, built in bind only after that view is found.
   */
  @NonNull
  public final InsetListBinding listRoot;

  /**
   * The radio buttons are found by their own ids on the outer root; bind does not check that they
   * sit inside tabhost.
   */
  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RadioGroup tabhost;

  private FragmentTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TabLayout indicator,
      @NonNull InsetListBinding listRoot, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RadioButton rb03, @NonNull SearchView search, @NonNull RadioGroup tabhost) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.indicator = indicator;
    this.listRoot = listRoot;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.search = search;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root; the parent, if any, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_team_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // list_root is wrapped only after it is confirmed present, after the TabLayout lookup and
      // before the radio buttons.
      InsetListBinding listRootBinding = InsetListBinding.bind(listRoot);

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

      id = R.id.rb03;
      RadioButton rb03 = ViewBindings.findChildViewById(rootView, id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.search;
      // The result is cast to the androidx SearchView, so an android.widget.SearchView under this
      // id throws ClassCastException.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // The three RadioButton arguments share a type, so their order must match the constructor's;
      // a swap would still compile.
      return new FragmentTeamListBinding((LinearLayout) rootView, barRootBinding, indicator,
          listRootBinding, rb01, rb02, rb03, search, tabhost);
    }
    // Example: if everything up to rb02 resolves but rb03 does not, id is R.id.rb03 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
