/*
 * Keeps typed references to the views of the fragment_team_trade_detail layout: a LinearLayout
 * root, an included bar wrapped in InsetBarBinding, a TableLayout, eight numbered table text
 * views, and title and date labels. Inflating feeds the new root to bind, which checks thirteen
 * ids in a fixed order. bind then either returns a binding holding all of them or throws a
 * NullPointerException for the first one absent. Nothing here changes after construction.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentTeamTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TableLayout tlGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTable01;

  @NonNull
  public final TextView tvTable02;

  @NonNull
  public final TextView tvTable03;

  @NonNull
  public final TextView tvTable04;

  @NonNull
  public final TextView tvTable05;

  @NonNull
  public final TextView tvTable06;

  @NonNull
  public final TextView tvTable07;

  @NonNull
  public final TextView tvTable08;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and fed only by bind, so every argument has already passed its null check.
   */
  private FragmentTeamTradeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull LinearLayout llTop, @NonNull TableLayout tlGroup,
      @NonNull TextView tvDate, @NonNull TextView tvTable01, @NonNull TextView tvTable02,
      @NonNull TextView tvTable03, @NonNull TextView tvTable04, @NonNull TextView tvTable05,
      @NonNull TextView tvTable06, @NonNull TextView tvTable07, @NonNull TextView tvTable08,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.llTop = llTop;
    this.tlGroup = tlGroup;
    this.tvDate = tvDate;
    this.tvTable01 = tvTable01;
    this.tvTable02 = tvTable02;
    this.tvTable03 = tvTable03;
    this.tvTable04 = tvTable04;
    this.tvTable05 = tvTable05;
    this.tvTable06 = tvTable06;
    this.tvTable07 = tvTable07;
    this.tvTable08 = tvTable08;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the layout root, so
    // attachment is done separately and bind always gets the root itself.
    View root = inflater.inflate(R.layout.fragment_team_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamTradeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      // Looked up as a plain View because only InsetBarBinding.bind, on the next step, deals with
      // what the included layout holds.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // InsetBarBinding.bind checks the include's own children and can throw before ll_top or any
      // later id here is looked up.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tl_group;
      TableLayout tlGroup = ViewBindings.findChildViewById(rootView, id);
      if (tlGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The eight table text views are checked in numeric order, so when several are absent the
      // lowest-numbered one is reported, e.g. tv_table03 when both 03 and 06 are missing.
      id = R.id.tv_table01;
      TextView tvTable01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable01 == null) {
        break missingId;
      }

      id = R.id.tv_table02;
      TextView tvTable02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable02 == null) {
        break missingId;
      }

      id = R.id.tv_table03;
      TextView tvTable03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable03 == null) {
        break missingId;
      }

      id = R.id.tv_table04;
      TextView tvTable04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable04 == null) {
        break missingId;
      }

      id = R.id.tv_table05;
      TextView tvTable05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable05 == null) {
        break missingId;
      }

      id = R.id.tv_table06;
      TextView tvTable06 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable06 == null) {
        break missingId;
      }

      id = R.id.tv_table07;
      TextView tvTable07 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable07 == null) {
        break missingId;
      }

      id = R.id.tv_table08;
      TextView tvTable08 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable08 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentTeamTradeDetailBinding((LinearLayout) rootView, binding_barRoot, llTop,
          tlGroup, tvDate, tvTable01, tvTable02, tvTable03, tvTable04, tvTable05, tvTable06,
          tvTable07, tvTable08, tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
