/*
 * Binds the inset_map layout: two RadioButtons, a RadioGroup, a title and a unit TextView, and a
 * WebView under a ConstraintLayout root. inflate loads the layout and defers to bind, which looks
 * up all six children by id in a fixed order. The binding is built only if every lookup succeeds.
 * Otherwise bind throws a NullPointerException carrying the resource name of the first child not
 * found.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class InsetMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton tab01;

  @NonNull
  public final RadioButton tab02;

  @NonNull
  public final RadioGroup tabhost;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WebView web;

  private InsetMapBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton tab01,
      @NonNull RadioButton tab02, @NonNull RadioGroup tabhost, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit, @NonNull WebView web) {
    this.rootView = rootView;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tabhost = tabhost;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by hand afterwards, so the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.inset_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetMapBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id set for the error below.
    int id;
    // id is set before each lookup so the error names the first missing child, in the order tab01,
    // tab02, tabhost, tv_title, tv_unit, web. If tab01 and web were both absent, only tab01 would
    // be reported.
    missingId: {
      id = R.id.tab01;
      RadioButton tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      RadioButton tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached after six successful lookups; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new InsetMapBinding((ConstraintLayout) rootView, tab01, tab02, tabhost, tvTitle,
          tvUnit, web);
    }
    // getResourceName yields the package-qualified name, such as package:id/web, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
