/*
 * Binds the fragment_team_merchant_data layout: bind finds list_root and wraps it as an
 * InsetListBinding, then finds two RadioButtons and a RadioGroup, and keeps all four with the
 * LinearLayout root. No bar is required here, so list_root is the first id checked.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentTeamMerchantDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioButton rbY;

  @NonNull
  public final RadioGroup tabhost;

  private FragmentTeamMerchantDataBinding(@NonNull LinearLayout rootView,
      @NonNull InsetListBinding listRoot, @NonNull RadioButton rbD, @NonNull RadioButton rbY,
      @NonNull RadioGroup tabhost) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.rbD = rbD;
    this.rbY = rbY;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMerchantDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMerchantDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_team_merchant_data, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMerchantDataBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view; list_root,
    // rb_d, rb_y and tabhost are tried in that order.
    int id;
    missingId: {
      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding listRootBinding = InsetListBinding.bind(listRoot);

      id = R.id.rb_d;
      RadioButton rbD = ViewBindings.findChildViewById(rootView, id);
      if (rbD == null) {
        break missingId;
      }

      id = R.id.rb_y;
      RadioButton rbY = ViewBindings.findChildViewById(rootView, id);
      if (rbY == null) {
        break missingId;
      }

      id = R.id.tabhost;
      RadioGroup tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // rbD and rbY share a type, so swapping them here would compile but bind the wrong buttons.
      return new FragmentTeamMerchantDataBinding((LinearLayout) rootView, listRootBinding, rbD, rbY,
          tabhost);
    }
    // Example: with list_root present but rb_d absent, id is R.id.rb_d, and rb_y and tabhost are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
