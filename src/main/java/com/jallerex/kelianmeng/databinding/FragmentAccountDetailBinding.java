/*
 * Binds the views of the fragment_account_detail layout to typed fields: two nested bindings, a
 * pair of radio buttons with a radio group, and several text views. inflate builds the tree and
 * delegates to bind. bind resolves each id in sequence, turning bar_root and list_root into
 * InsetBarBinding and InsetListBinding. The result is either a complete binding or a
 * NullPointerException that names the first id not found.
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

public final class FragmentAccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * barRoot and listRoot are nested binding objects, so their inner views are reached through them
   * rather than through fields here.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final RadioButton tab01;

  @NonNull
  public final RadioButton tab02;

  @NonNull
  public final RadioGroup tabhost2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberUnit;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private FragmentAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull InsetListBinding listRoot,
      @NonNull RadioButton tab01, @NonNull RadioButton tab02, @NonNull RadioGroup tabhost2,
      @NonNull TextView time, @NonNull TextView tvNumber, @NonNull TextView tvNumberUnit,
      @NonNull TextView tvRecharge, @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listRoot = listRoot;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tabhost2 = tabhost2;
    this.time = time;
    this.tvNumber = tvNumber;
    this.tvNumberUnit = tvNumberUnit;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually afterwards, which means parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order and stop at the first miss. For example, if tab02 is absent,
    // bar_root, list_root and tab01 are found, id is set to R.id.tab02, the null check breaks out,
    // and the message ends in id/tab02; the ids after it, down to tv_withdraw, are never checked.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // Built only once list_root has been found, so InsetListBinding.bind always receives a
      // non-null view.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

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

      id = R.id.tabhost2;
      RadioGroup tabhost2 = ViewBindings.findChildViewById(rootView, id);
      if (tabhost2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_unit;
      TextView tvNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Only here, with all eleven lookups done, is the LinearLayout cast applied to rootView; a
      // root of another type throws ClassCastException.
      return new FragmentAccountDetailBinding((LinearLayout) rootView, binding_barRoot,
          binding_listRoot, tab01, tab02, tabhost2, time, tvNumber, tvNumberUnit, tvRecharge,
          tvTitle, tvWithdraw);
    }
    // Reached only by a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
