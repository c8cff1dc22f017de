/*
 * Binds the item_home_data layout. Its ConstraintLayout root holds a tv_title text view, a tv_more
 * text view and three tab groups, each a LinearLayout with its own title and text views. bind
 * resolves all eleven children by id before calling the private constructor, which only copies
 * them into final fields. inflate creates the tree and passes its root to bind. Nothing here
 * groups the tabs, so callers reach them through the numbered fields.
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

public final class ItemHomeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab01;

  @NonNull
  public final LinearLayout llTab02;

  @NonNull
  public final LinearLayout llTab03;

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
  public final TextView tvTab03Text;

  @NonNull
  public final TextView tvTab03Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in the order bind looks the views up, which is alphabetical by field name
   * rather than grouped by tab. Eight of them are TextView, so a swapped pair in the call from
   * bind would still compile but would put each view in the other's field.
   */
  private ItemHomeDataBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTab01,
      @NonNull LinearLayout llTab02, @NonNull LinearLayout llTab03, @NonNull TextView tvMore,
      @NonNull TextView tvTab01Text, @NonNull TextView tvTab01Title, @NonNull TextView tvTab02Text,
      @NonNull TextView tvTab02Title, @NonNull TextView tvTab03Text,
      @NonNull TextView tvTab03Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTab01 = llTab01;
    this.llTab02 = llTab02;
    this.llTab03 = llTab03;
    this.tvMore = tvMore;
    this.tvTab01Text = tvTab01Text;
    this.tvTab01Title = tvTab01Title;
    this.tvTab02Text = tvTab02Text;
    this.tvTab02Title = tvTab02Title;
    this.tvTab03Text = tvTab03Text;
    this.tvTab03Title = tvTab03Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent's layout params apply without attaching. A true
    // attachToParent then adds the root on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eleven lookups share one id variable. Whatever value it holds when a break leaves the
    // block is what the error message reports.
    missingId: {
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

      id = R.id.ll_tab03;
      LinearLayout llTab03 = ViewBindings.findChildViewById(rootView, id);
      if (llTab03 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. With eight TextView
      // arguments, the compiler cannot catch a swap between any two of them.
      return new ItemHomeDataBinding((ConstraintLayout) rootView, llTab01, llTab02, llTab03, tvMore,
          tvTab01Text, tvTab01Title, tvTab02Text, tvTab02Title, tvTab03Text, tvTab03Title,
          tvTitle);
    }
    // For example, if the second tab lacked its title view, the lookups stop at tv_tab02_title and
    // the message ends with id/tv_tab02_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
