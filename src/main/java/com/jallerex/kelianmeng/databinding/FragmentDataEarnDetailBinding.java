/*
 * Binds the fragment_data_earn_detail layout: a LinearLayout root with an InsetBarBinding at
 * bar_root, five TableRows and seven TextViews. Either inflate overload ends in bind, which checks
 * all thirteen ids in order and calls the private constructor only when each is present, so every
 * public field is non-null on any instance. A missing id makes bind throw NullPointerException
 * naming it.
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

public final class FragmentDataEarnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * The five TableRows and the five tv_table TextViews share the suffixes 01 to 05. Each is looked
   * up by its own id, so nothing here checks that a TextView sits inside the row with the same
   * suffix.
   */
  @NonNull
  public final TableRow llTable01;

  @NonNull
  public final TableRow llTable02;

  @NonNull
  public final TableRow llTable03;

  @NonNull
  public final TableRow llTable04;

  @NonNull
  public final TableRow llTable05;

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
  public final TextView tvTitle;

  /**
   * Private and unchecked; bind calls it only after finding all thirteen views, and the argument
   * order must match bind's call.
   */
  private FragmentDataEarnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TableRow llTable01, @NonNull TableRow llTable02,
      @NonNull TableRow llTable03, @NonNull TableRow llTable04, @NonNull TableRow llTable05,
      @NonNull TextView tvDate, @NonNull TextView tvTable01, @NonNull TextView tvTable02,
      @NonNull TextView tvTable03, @NonNull TextView tvTable04, @NonNull TextView tvTable05,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.llTable01 = llTable01;
    this.llTable02 = llTable02;
    this.llTable03 = llTable03;
    this.llTable04 = llTable04;
    this.llTable05 = llTable05;
    this.tvDate = tvDate;
    this.tvTable01 = tvTable01;
    this.tvTable02 = tvTable02;
    this.tvTable03 = tvTable03;
    this.tvTable04 = tvTable04;
    this.tvTable05 = tvTable05;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached, so it gets parent's LayoutParams. It is
    // added afterwards only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_earn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataEarnDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id naming that
    // view, and no later ids are checked.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // bar_root is found as a plain View and passed to InsetBarBinding.bind before the table rows
      // are checked; an exception there ends this method early.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ll_table01;
      // The assignment casts to TableRow; a view with this id but another type throws
      // ClassCastException rather than the missing-view error.
      TableRow llTable01 = ViewBindings.findChildViewById(rootView, id);
      if (llTable01 == null) {
        break missingId;
      }

      id = R.id.ll_table02;
      TableRow llTable02 = ViewBindings.findChildViewById(rootView, id);
      if (llTable02 == null) {
        break missingId;
      }

      id = R.id.ll_table03;
      TableRow llTable03 = ViewBindings.findChildViewById(rootView, id);
      if (llTable03 == null) {
        break missingId;
      }

      id = R.id.ll_table04;
      TableRow llTable04 = ViewBindings.findChildViewById(rootView, id);
      if (llTable04 == null) {
        break missingId;
      }

      id = R.id.ll_table05;
      TableRow llTable05 = ViewBindings.findChildViewById(rootView, id);
      if (llTable05 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new FragmentDataEarnDetailBinding((LinearLayout) rootView, binding_barRoot, llTable01,
          llTable02, llTable03, llTable04, llTable05, tvDate, tvTable01, tvTable02, tvTable03,
          tvTable04, tvTable05, tvTitle);
    }
    // Turns the failing int id into its resource name for the message, so an absent tv_date is
    // reported as a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
