/*
 * Binds the fragment_machine_allocate layout, whose ConstraintLayout root holds an included list
 * layout, a RecyclerView, two LinearLayouts and two TextViews. inflate builds the tree and hands
 * its root to bind. bind looks each child up in a fixed order and wraps the included list root in
 * InsetListBinding. It either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentMachineAllocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final InsetListBinding listRoot;

  /**
   * A list bound by id list_screen, separate from anything inside listRoot.
   */
  @NonNull
  public final RecyclerView listScreen;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout screenRoot;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Argument order must match the call at the end of bind: llInfo and screenRoot are both
   * LinearLayout, and tvScreen and tvSubmit are both TextView, so a swap would still compile.
   */
  private FragmentMachineAllocateBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsetListBinding listRoot, @NonNull RecyclerView listScreen,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout screenRoot, @NonNull TextView tvScreen,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.listScreen = listScreen;
    this.llInfo = llInfo;
    this.screenRoot = screenRoot;
    this.tvScreen = tvScreen;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing the ViewBinding return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMachineAllocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineAllocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params, while the
    // attach is left to the check below so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_machine_allocate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineAllocateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found; if a later lookup fails, this nested
      // binding is dropped along with the locals.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.list_screen;
      // The generic lookup is cast to RecyclerView at this assignment, so a view of another type
      // under list_screen throws ClassCastException rather than breaking out.
      RecyclerView listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.screen_root;
      LinearLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentMachineAllocateBinding((ConstraintLayout) rootView, binding_listRoot,
          listScreen, llInfo, screenRoot, tvScreen, tvSubmit);
    }
    // Turns the id left by the failed step into its resource name, for example
    // com.jallerex.kelianmeng:id/screen_root if that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
