/*
 * Binds the fragment_account_money_detail layout: a nested bar binding, a TableLayout, two text
 * views, and root, which is the layout's own top view. inflate creates the tree and calls bind.
 * bind finds each child by id and fails with the name of the first one it cannot find.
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

public final class FragmentAccountMoneyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TableLayout llContent;

  /**
   * The same LinearLayout object as rootView, exposed as a public field next to getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvNumber;

  private FragmentAccountMoneyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TableLayout llContent,
      @NonNull LinearLayout root, @NonNull TextView tvExplain, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.llContent = llContent;
    this.root = root;
    this.tvExplain = tvExplain;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_account_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMoneyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break leaves it holding the id of the missing
    // view.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ll_content;
      TableLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only below rootView and could
      // never return the root itself; the cast also requires the root to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new FragmentAccountMoneyDetailBinding((LinearLayout) rootView, binding_barRoot,
          llContent, root, tvExplain, tvNumber);
    }
    // For example, a missing tv_explain leaves id equal to R.id.tv_explain, and the message ends
    // in id/tv_explain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
