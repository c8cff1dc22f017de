/*
 * Holds typed references to the views of a home-page figure card so the caller can fill them
 * without repeated lookups. The static inflate overloads inflate item_home_bill and hand the root
 * to bind. bind looks up each required child in a fixed order and either returns a binding holding
 * all of them or throws, naming the first one it could not find. Every reference is final, so a
 * binding does not change after bind returns.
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

/**
 * Binds item_home_bill, one figure card of the home page: a title with its tag and more link, the
 * main number with an explanation line, and three tabs of a title and a text each. bind succeeds
 * only when all twelve child views are found.
 */
public final class ItemHomeBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only tab container held; tabs 02 and 03 are reached just through their title and text
   * views.
   */
  @NonNull
  public final LinearLayout llTab01;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTab01Text;

  @NonNull
  public final TextView tvTab01Title;

  @NonNull
  public final TextView tvTab02Text;

  @NonNull
  public final TextView tvTab02Title;

  @NonNull
  public final TextView tvTab03Text;

  @NonNull
  public final TextView tvTab03Title;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind, which has already checked that no argument is
   * null.
   */
  private ItemHomeBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab01,
      @NonNull TextView tvExplain, @NonNull TextView tvMore, @NonNull TextView tvNumber,
      @NonNull TextView tvTab01Text, @NonNull TextView tvTab01Title, @NonNull TextView tvTab02Text,
      @NonNull TextView tvTab02Title, @NonNull TextView tvTab03Text,
      @NonNull TextView tvTab03Title, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTab01 = llTab01;
    this.tvExplain = tvExplain;
    this.tvMore = tvMore;
    this.tvNumber = tvNumber;
    this.tvTab01Text = tvTab01Text;
    this.tvTab01Title = tvTab01Title;
    this.tvTab02Text = tvTab02Text;
    this.tvTab02Title = tvTab02Title;
    this.tvTab03Text = tvTab03Text;
    this.tvTab03Title = tvTab03Title;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; the view is attached on the next lines and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before searching, so a break out of this
    // block leaves id naming the view that was not found; the lookups run from ll_tab01 to
    // tv_title, so if tv_more and tv_tag are both absent the error names tv_more.
    missingId: {
      id = R.id.ll_tab01;
      LinearLayout llTab01 = ViewBindings.findChildViewById(rootView, id);
      if (llTab01 == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      id = R.id.tv_tab03_text;
      TextView tvTab03Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab03Text == null) {
        break missingId;
      }

      id = R.id.tv_tab03_title;
      TextView tvTab03Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab03Title == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ItemHomeBillBinding((LinearLayout) rootView, llTab01, tvExplain, tvMore, tvNumber,
          tvTab01Text, tvTab01Title, tvTab02Text, tvTab02Title, tvTab03Text, tvTab03Title, tvTag,
          tvTitle);
    }
    // Reached only through a break, with id still set to the failing lookup; getResourceName gives
    // the readable resource name for the message, and the failure is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
