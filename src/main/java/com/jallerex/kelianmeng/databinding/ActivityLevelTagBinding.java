/*
 * Wraps the activity_level_tag layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each required child by id, wraps the included bar through that bar's own
 * binding, and either builds the instance or throws naming the first view it could not find. Once
 * built, the instance only holds references and does no further checking of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

/**
 * Every field is assigned once in the private constructor, so only bind can create an instance,
 * and every field is non-null when it does.
 */
public final class ActivityLevelTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the included bar layout rather than the raw view; that binding is built
   * from the view found under bar_root.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageFilterView ivUser;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTag01Number;

  @NonNull
  public final TextView tvTag02Number;

  @NonNull
  public final TextView tvTag03Number;

  @NonNull
  public final TextView tvUser;

  private ActivityLevelTagBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull ViewPager2 container, @NonNull TabLayout indicator,
      @NonNull ImageFilterView ivUser, @NonNull TextView tvFb, @NonNull TextView tvLevel,
      @NonNull TextView tvTag01Number, @NonNull TextView tvTag02Number,
      @NonNull TextView tvTag03Number, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.indicator = indicator;
    this.ivUser = ivUser;
    this.tvFb = tvFb;
    this.tvLevel = tvLevel;
    this.tvTag01Number = tvTag01Number;
    this.tvTag02Number = tvTag02Number;
    this.tvTag03Number = tvTag03Number;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it;
   * attaching is done separately by addView. When attachToParent is true the parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_level_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed.
    // When several views are missing, the earlier check wins: with both tv_level and tv_user
    // absent, the message names tv_level.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar is wrapped by its own binding before any later lookup runs, so a missing bar is
      // reported ahead of everything else.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      // The lookup's result type is inferred from the variable, so a view of another type under
      // container throws ClassCastException here rather than the missing-view error.
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageFilterView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tag01_number;
      TextView tvTag01Number = ViewBindings.findChildViewById(rootView, id);
      if (tvTag01Number == null) {
        break missingId;
      }

      id = R.id.tv_tag02_number;
      TextView tvTag02Number = ViewBindings.findChildViewById(rootView, id);
      if (tvTag02Number == null) {
        break missingId;
      }

      id = R.id.tv_tag03_number;
      TextView tvTag03Number = ViewBindings.findChildViewById(rootView, id);
      if (tvTag03Number == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ActivityLevelTagBinding((LinearLayout) rootView, binding_barRoot, container,
          indicator, ivUser, tvFb, tvLevel, tvTag01Number, tvTag02Number, tvTag03Number, tvUser);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
