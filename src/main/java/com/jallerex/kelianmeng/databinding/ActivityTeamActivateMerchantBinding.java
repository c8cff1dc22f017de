/*
 * Exposes typed references to the activity_team_activate_merchant layout: a bar include, a
 * ViewPager2 container, a TabLayout indicator and two TextViews. Both inflate overloads end in
 * bind, which resolves the ids in a fixed order. bind returns a fully populated instance, or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityTeamActivateMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * bind only finds this pager; it sets no adapter and does not connect it to indicator.
   */
  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView tvActiviteNumber01;

  @NonNull
  public final TextView tvActiviteNumber02;

  private ActivityTeamActivateMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ViewPager2 container,
      @NonNull TabLayout indicator, @NonNull TextView tvActiviteNumber01,
      @NonNull TextView tvActiviteNumber02) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.indicator = indicator;
    this.tvActiviteNumber01 = tvActiviteNumber01;
    this.tvActiviteNumber02 = tvActiviteNumber02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamActivateMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamActivateMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_activate_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamActivateMerchantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The nested bind runs before container is checked, so a missing view inside the bar include
      // is reported first.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvActiviteNumber01;
      TextView tvActiviteNumber01 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiviteNumber01 == null) {
        break missingId;
      }

      id = R.id.tvActiviteNumber02;
      TextView tvActiviteNumber02 = ViewBindings.findChildViewById(rootView, id);
      if (tvActiviteNumber02 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new ActivityTeamActivateMerchantBinding((LinearLayout) rootView, binding_barRoot,
          container, indicator, tvActiviteNumber01, tvActiviteNumber02);
    }
    // id keeps the value from the failed lookup, which gives a package:type/entry name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
