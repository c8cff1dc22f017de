/*
 * Gives typed access to the views of the activity_machine_store_detail layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up five ids in
 * order, binds the included content layout as a LayoutMachineStoreDetailBinding and constructs the
 * instance. If any id is not found, bind throws a NullPointerException naming the first such id
 * instead of returning.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jallerex.kelianmeng.R;

public final class ActivityMachineStoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final AppBarLayout barRoot;

  /**
   * Found by its own id as a NestedScrollView; the content include is held separately, as a
   * binding, in the next field.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LayoutMachineStoreDetailBinding content;

  @NonNull
  public final ImageView ivCover;

  private ActivityMachineStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar bar,
      @NonNull AppBarLayout barRoot, @NonNull NestedScrollView container,
      @NonNull LayoutMachineStoreDetailBinding content, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.bar = bar;
    this.barRoot = barRoot;
    this.container = container;
    this.content = content;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, which bind relies on;
    // attaching to parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_machine_store_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is only dereferenced when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineStoreDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id naming the failed lookup. For instance, if content is
    // missing, id is R.id.content and ivCover is never searched for.
    missingId: {
      id = R.id.bar;
      Toolbar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_root;
      AppBarLayout barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutMachineStoreDetailBinding binding_content = LayoutMachineStoreDetailBinding.bind(content);

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new ActivityMachineStoreDetailBinding((LinearLayout) rootView, bar, barRoot, container,
          binding_content, ivCover);
    }
    // The message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
