/*
 * Binds the fragment_machine_circulate_confirm layout to fifteen final fields: fourteen looked-up
 * views plus the root. A caller inflates through one of the inflate methods, or passes an existing
 * root to bind. bind checks the ids in a fixed order, starting with arrow, and nests an
 * InsetBarBinding for bar_root. It throws before construction if any view is absent, so a returned
 * instance never holds a null reference. getRoot gives back the LinearLayout the lookups ran
 * against.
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

public final class FragmentMachineCirculateConfirmBinding implements ViewBinding {
  /**
   * Top of the tree. bind assumes it is a LinearLayout and casts it, so any other root type fails
   * with ClassCastException after every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id, and callers
   * get no narrower type.
   */
  @NonNull
  public final View arrow;

  /**
   * Nested binding for the included bar, giving access to its children without a separate lookup
   * on the bar.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSelect;

  @NonNull
  public final TextView tvAddressSup;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberMinus;

  @NonNull
  public final TextView tvNumberPlus;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTeamTitle;

  /**
   * Private constructor that only copies references. Its argument order must match the call at the
   * end of bind, since most parameters share the type TextView and a swap would still compile.
   */
  private FragmentMachineCirculateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull View arrow, @NonNull InsetBarBinding barRoot,
      @NonNull ConstraintLayout llAddress, @NonNull TextView search, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressSelect, @NonNull TextView tvAddressSup, @NonNull TextView tvNote,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberMinus, @NonNull TextView tvNumberPlus,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTeamTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.barRoot = barRoot;
    this.llAddress = llAddress;
    this.search = search;
    this.tvAddress = tvAddress;
    this.tvAddressSelect = tvAddressSelect;
    this.tvAddressSup = tvAddressSup;
    this.tvNote = tvNote;
    this.tvNumber = tvNumber;
    this.tvNumberMinus = tvNumberMinus;
    this.tvNumberPlus = tvNumberPlus;
    this.tvNumberTitle = tvNumberTitle;
    this.tvSubmit = tvSubmit;
    this.tvTeamTitle = tvTeamTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineCirculateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout parameters; the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineCirculateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then attached by hand when asked; passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_machine_circulate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineCirculateConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      // arrow is the first id checked, so a layout missing both arrow and bar_root reports arrow.
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Binds the bar's own views; this happens before the remaining lookups, so those lookups
      // never run if this call throws.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.llAddress;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressSelect;
      TextView tvAddressSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSelect == null) {
        break missingId;
      }

      id = R.id.tvAddressSup;
      TextView tvAddressSup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSup == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberMinus;
      TextView tvNumberMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMinus == null) {
        break missingId;
      }

      id = R.id.tvNumberPlus;
      TextView tvNumberPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlus == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_team_title;
      TextView tvTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTitle == null) {
        break missingId;
      }

      // Only reachable after all fourteen lookups returned views.
      return new FragmentMachineCirculateConfirmBinding((LinearLayout) rootView, arrow,
          binding_barRoot, llAddress, search, tvAddress, tvAddressSelect, tvAddressSup, tvNote,
          tvNumber, tvNumberMinus, tvNumberPlus, tvNumberTitle, tvSubmit, tvTeamTitle);
    }
    // Example: if tvNumberMinus is missing, id holds R.id.tvNumberMinus when the block exits, and
    // the thrown message ends with a resource name of the form package:id/tvNumberMinus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
