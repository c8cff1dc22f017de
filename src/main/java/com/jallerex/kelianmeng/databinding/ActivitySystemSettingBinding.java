/*
 * Binds the views of the activity_system_setting layout: a bar include, six TableRow items and the
 * version TextView. Inflating goes through bind, which resolves each id in order and wraps the bar
 * include in InsetBarBinding. Only then does bind call the private constructor, so a returned
 * instance has every field non-null. The first id that cannot be found aborts with a
 * NullPointerException carrying its resource name.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bar, not a View; its own children are reached through it.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TableRow itemAboutUs;

  @NonNull
  public final TableRow itemAppVersion;

  @NonNull
  public final TableRow itemFeedBack;

  @NonNull
  public final TableRow itemRule;

  @NonNull
  public final TableRow itemUserClear;

  @NonNull
  public final TableRow logout;

  @NonNull
  public final TextView tvAppVersion;

  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TableRow itemAboutUs,
      @NonNull TableRow itemAppVersion, @NonNull TableRow itemFeedBack, @NonNull TableRow itemRule,
      @NonNull TableRow itemUserClear, @NonNull TableRow logout, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.itemAboutUs = itemAboutUs;
    this.itemAppVersion = itemAppVersion;
    this.itemFeedBack = itemFeedBack;
    this.itemRule = itemRule;
    this.itemUserClear = itemUserClear;
    this.logout = logout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attaching, so the root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true the root is added with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Bound right after lookup; InsetBarBinding.bind may throw on its own missing child before
      // any later id here is checked.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.item_about_us;
      TableRow itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      TableRow itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.item_feed_back;
      TableRow itemFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedBack == null) {
        break missingId;
      }

      id = R.id.item_rule;
      TableRow itemRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRule == null) {
        break missingId;
      }

      id = R.id.item_user_clear;
      TableRow itemUserClear = ViewBindings.findChildViewById(rootView, id);
      if (itemUserClear == null) {
        break missingId;
      }

      id = R.id.logout;
      TableRow logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, binding_barRoot, itemAboutUs,
          itemAppVersion, itemFeedBack, itemRule, itemUserClear, logout, tvAppVersion);
    }
    // Only reached by break, with id set to the first id in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
