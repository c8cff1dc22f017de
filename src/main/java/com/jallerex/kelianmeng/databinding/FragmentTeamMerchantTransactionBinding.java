/*
 * Binds the fragment_team_merchant_transaction layout: bind wraps bar_root as an InsetBarBinding
 * and then finds a RecyclerView and two TextViews, storing them with the LinearLayout root. Both
 * inflate overloads build the tree and end in bind, which throws a NullPointerException naming the
 * first missing id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentTeamMerchantTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private FragmentTeamMerchantTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView container, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_team_merchant_transaction, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMerchantTransactionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found; the
    // order is bar_root, container, tv_date, tv_title.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvDate and tvTitle share a type, so their order must match the constructor's parameters.
      return new FragmentTeamMerchantTransactionBinding((LinearLayout) rootView, barRootBinding,
          container, tvDate, tvTitle);
    }
    // Example: if bar_root and container resolve but tv_date does not, id is R.id.tv_date and
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
