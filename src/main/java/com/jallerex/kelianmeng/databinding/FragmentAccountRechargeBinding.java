/*
 * Binds the fragment_account_recharge layout: a nested bar binding, a RecyclerView, two radio
 * buttons in a radio group, a title and a submit text view. inflate builds the tree and hands it
 * to bind. bind finds the views in a fixed sequence and throws for the first id that is missing.
 * bind only locates views; setting an adapter on list, choosing a radio button or adding click
 * handling is left to the caller.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentAccountRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers go through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPayGroup;

  @NonNull
  public final TextView tvPaySelectTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentAccountRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView list, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPayGroup,
      @NonNull TextView tvPaySelectTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.list = list;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayGroup = rgPayGroup;
    this.tvPaySelectTitle = tvPaySelectTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens
    // separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so the error path below can report the id of the first missing
    // view.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rbAlipay and rbWechat are looked up on their own from rootView; bind does not check that
      // they sit inside rgPayGroup.
      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rgPayGroup;
      RadioGroup rgPayGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPayGroup == null) {
        break missingId;
      }

      id = R.id.tvPaySelectTitle;
      TextView tvPaySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySelectTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast is safe only when the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentAccountRechargeBinding((LinearLayout) rootView, binding_barRoot, list,
          rbAlipay, rbWechat, rgPayGroup, tvPaySelectTitle, tvSubmit);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
