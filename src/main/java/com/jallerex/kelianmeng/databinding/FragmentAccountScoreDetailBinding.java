/*
 * Binds the fragment_account_score_detail layout to typed fields: a nested bar binding, a
 * TableLayout, six TableRow views, nine text views, and root, which is the top view itself.
 * inflate builds the tree and calls bind. bind performs seventeen id lookups in a fixed sequence,
 * wraps bar_root in an InsetBarBinding, and casts the root to LinearLayout. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find. Callers should get the views from the returned binding and not search the tree again.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentAccountScoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TableLayout llContent;

  /**
   * The six TableRow fields hold the rows themselves, separate from the text views inside them, so
   * a caller can act on a whole row, for example by changing its visibility.
   */
  @NonNull
  public final TableRow llDateCreate;

  @NonNull
  public final TableRow llDateUse;

  @NonNull
  public final TableRow llGetOn;

  @NonNull
  public final TableRow llGetUser;

  @NonNull
  public final TableRow llMachineName;

  @NonNull
  public final TableRow llMachineOn;

  /**
   * Points to the same LinearLayout as rootView; it is set from the cast in bind, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDateCreate;

  @NonNull
  public final TextView tvDateCreateTitle;

  @NonNull
  public final TextView tvDateUse;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGetOn;

  @NonNull
  public final TextView tvGetUser;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineOn;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so every instance comes from bind and every argument has already been checked for
   * null.
   */
  private FragmentAccountScoreDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TableLayout llContent,
      @NonNull TableRow llDateCreate, @NonNull TableRow llDateUse, @NonNull TableRow llGetOn,
      @NonNull TableRow llGetUser, @NonNull TableRow llMachineName, @NonNull TableRow llMachineOn,
      @NonNull LinearLayout root, @NonNull TextView tvDateCreate,
      @NonNull TextView tvDateCreateTitle, @NonNull TextView tvDateUse, @NonNull TextView tvExplain,
      @NonNull TextView tvGetOn, @NonNull TextView tvGetUser, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineOn, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.llContent = llContent;
    this.llDateCreate = llDateCreate;
    this.llDateUse = llDateUse;
    this.llGetOn = llGetOn;
    this.llGetUser = llGetUser;
    this.llMachineName = llMachineName;
    this.llMachineOn = llMachineOn;
    this.root = root;
    this.tvDateCreate = tvDateCreate;
    this.tvDateCreateTitle = tvDateCreateTitle;
    this.tvDateUse = tvDateUse;
    this.tvExplain = tvExplain;
    this.tvGetOn = tvGetOn;
    this.tvGetUser = tvGetUser;
    this.tvMachineName = tvMachineName;
    this.tvMachineOn = tvMachineOn;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // happens after this line and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountScoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first miss, in the order written here. If both tv_date_use and
    // tv_number are absent, id holds R.id.tv_date_use when the break happens, so only that one is
    // reported and tv_number is never looked up.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Made only after bar_root is found, so the nested bind never receives null.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ll_content;
      TableLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_date_create;
      // Each TableRow is found from rootView directly, not from llContent, so bind does not check
      // where a row sits in the tree.
      TableRow llDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (llDateCreate == null) {
        break missingId;
      }

      id = R.id.ll_date_use;
      TableRow llDateUse = ViewBindings.findChildViewById(rootView, id);
      if (llDateUse == null) {
        break missingId;
      }

      id = R.id.ll_get_on;
      TableRow llGetOn = ViewBindings.findChildViewById(rootView, id);
      if (llGetOn == null) {
        break missingId;
      }

      id = R.id.ll_get_user;
      TableRow llGetUser = ViewBindings.findChildViewById(rootView, id);
      if (llGetUser == null) {
        break missingId;
      }

      id = R.id.ll_machine_name;
      TableRow llMachineName = ViewBindings.findChildViewById(rootView, id);
      if (llMachineName == null) {
        break missingId;
      }

      id = R.id.ll_machine_on;
      TableRow llMachineOn = ViewBindings.findChildViewById(rootView, id);
      if (llMachineOn == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so root is taken by cast instead. A root
      // that is not a LinearLayout fails here with ClassCastException before the remaining lookups
      // run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_date_create;
      TextView tvDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreate == null) {
        break missingId;
      }

      id = R.id.tv_date_create_title;
      TextView tvDateCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_use;
      TextView tvDateUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDateUse == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_get_on;
      TextView tvGetOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOn == null) {
        break missingId;
      }

      id = R.id.tv_get_user;
      TextView tvGetUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGetUser == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_on;
      TextView tvMachineOn = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineOn == null) {
        break missingId;
      }

      // tv_number is the last of the seventeen lookups, so every other required view has been
      // found by the time it is checked.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new FragmentAccountScoreDetailBinding((LinearLayout) rootView, binding_barRoot,
          llContent, llDateCreate, llDateUse, llGetOn, llGetUser, llMachineName, llMachineOn, root,
          tvDateCreate, tvDateCreateTitle, tvDateUse, tvExplain, tvGetOn, tvGetUser, tvMachineName,
          tvMachineOn, tvNumber);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
