/*
 * Binds the dialog_machine_allocate_log layout, a LinearLayout holding a TabLayout, a close image
 * and a RecyclerView. inflate turns the layout into a view tree and hands its root to bind. bind
 * checks the three ids in order and returns a binding only when all three are present. The first
 * absent one is reported by name. The binding only holds references; it configures none of the
 * views.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jallerex.kelianmeng.R;

public final class DialogMachineAllocateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlList;

  /**
   * The private constructor leaves bind as the sole factory; each final field refers into the tree
   * bind was given.
   */
  private DialogMachineAllocateLogBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout indicator, @NonNull ImageView ivClose, @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMachineAllocateLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take parent-derived layout params
    // without being added twice.
    View root = inflater.inflate(R.layout.dialog_machine_allocate_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMachineAllocateLogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.indicator;
      // The view under R.id.indicator must be a TabLayout from the Material library; another class
      // under that id throws ClassCastException at this assignment.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This id is spelled ivClose in camelCase while the others use underscores, so the layout
      // must use exactly these names for each lookup to succeed.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // This class sets no adapter or layout manager on the list; callers must do so before it
      // shows items.
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      return new DialogMachineAllocateLogBinding((LinearLayout) rootView, indicator, ivClose,
          rlList);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
