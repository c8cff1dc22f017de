/*
 * Binds the fragment_merchant layout, whose root is a ConstraintLayout rather than the
 * LinearLayout used by the sibling bindings. It keeps four required children, and the list_root
 * child is wrapped in a nested InsetListBinding. Both inflate overloads end in bind, which looks
 * up each child in order and builds the binding only when all are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

/**
 * 商家/Merchants
 */
@SuppressWarnings("all")
public final class FragmentMerchantBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding that bind creates from the child with id list_root.
   */
  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final RecyclerView listScreen;

  @NonNull
  public final LinearLayout screenRoot;

  @NonNull
  public final TextView tvScreen;

  /**
   * Called only by bind, once all four children are known to be present.
   */
  private FragmentMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsetListBinding listRoot, @NonNull RecyclerView listScreen,
      @NonNull LinearLayout screenRoot, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.listRoot = listRoot;
    this.listScreen = listScreen;
    this.screenRoot = screenRoot;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root's layout params unresolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A missing view stops the block at once; id keeps the id that failed, so only the first gap
    // is reported.
    missingId: {
      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      // Built before list_screen is looked up, so it is ready when the later lookups run.
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.list_screen;
      RecyclerView listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, even with every
      // child found.
      return new FragmentMerchantBinding((ConstraintLayout) rootView, binding_listRoot, listScreen,
          screenRoot, tvScreen);
    }
    // Turns the failing id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
