/*
 * Binds the fragment_pay layout, keeping a LinearLayout root, a nested InsetBarBinding, three
 * radio buttons, one radio group and four text views. Both inflate overloads inflate the layout
 * and pass its root to bind, which is the only route to the private constructor. bind checks each
 * child in a fixed order, and the first one it cannot find stops the pass with a
 * NullPointerException that names its id. The radio buttons and the group are found by separate
 * lookups on the root; bind does not check how they are nested.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

@SuppressWarnings("all")
public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created by bind from the child with id bar_root.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  /**
   * Found by its own id, independently of rgPayGroup.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBalance;

  @NonNull
  public final RadioButton rbWechat;

  /**
   * Stored alongside the three radio buttons; bind itself sets no checked state.
   */
  @NonNull
  public final RadioGroup rgPayGroup;

  /**
   * 支付明细
   */
  @NonNull
  public final TextView tvPayDetail;

  /**
   * 支付方式
   */
  @NonNull
  public final TextView tvPaySelectTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind constructs the binding, after all nine children have passed their null checks.
   */
  private FragmentPayBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbBalance, @NonNull RadioButton rbWechat,
      @NonNull RadioGroup rgPayGroup, @NonNull TextView tvPayDetail,
      @NonNull TextView tvPaySelectTitle, @NonNull TextView tvPrice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.rbAlipay = rbAlipay;
    this.rbBalance = rbBalance;
    this.rbWechat = rbWechat;
    this.rgPayGroup = rgPayGroup;
    this.tvPayDetail = tvPayDetail;
    this.tvPaySelectTitle = tvPaySelectTitle;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no container supplies its layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    // Attaching happens here instead; a true flag with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups stop at the first missing view, and id still holds that view's id when the block is
    // left.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar binding is created before the three radio buttons are looked up.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_balance;
      RadioButton rbBalance = ViewBindings.findChildViewById(rootView, id);
      if (rbBalance == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      // From here the ids switch to camelCase, for example rgPayGroup and tvPrice; lookups need
      // the exact spelling used in the layout.
      id = R.id.rgPayGroup;
      RadioGroup rgPayGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPayGroup == null) {
        break missingId;
      }

      id = R.id.tvPayDetail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tvPaySelectTitle;
      TextView tvPaySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySelectTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind gets a root of another type.
      return new FragmentPayBinding((LinearLayout) rootView, binding_barRoot, rbAlipay, rbBalance,
          rbWechat, rgPayGroup, tvPayDetail, tvPaySelectTitle, tvPrice, tvSubmit);
    }
    // Converts the failing id to its package:type/entry resource name, for example ending in
    // id/rb_wechat when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
