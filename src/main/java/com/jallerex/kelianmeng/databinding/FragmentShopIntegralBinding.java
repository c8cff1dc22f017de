/*
 * Binds the fragment_shop_integral layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, and a caller may also call bind directly on a tree it already
 * has. bind looks up six required descendants by id and stores them with the root in one holder
 * whose fields never change. A layout lacking any of these ids fails in bind with a
 * NullPointerException that names the id.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;
import com.jallerex.yunlibrary.view.XImageView;

public final class FragmentShopIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView banner;

  /**
   * Nested binding around the view with id bar_root, created in bind only after that view is
   * found; the bar's own views are reached through this object.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralTitle;

  private FragmentShopIntegralBinding(@NonNull LinearLayout rootView, @NonNull XImageView banner,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView container,
      @NonNull LinearLayout llAll, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.barRoot = barRoot;
    this.container = container;
    this.llAll = llAll;
    this.tvIntegral = tvIntegral;
    this.tvIntegralTitle = tvIntegralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout root itself; with true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_shop_integral, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopIntegralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.banner;
      // Searches the descendants of rootView; the result is cast to XImageView, so a view of
      // another class under this id throws ClassCastException instead of being null.
      XImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding barRootBinding = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_title;
      TextView tvIntegralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTitle == null) {
        break missingId;
      }

      return new FragmentShopIntegralBinding((LinearLayout) rootView, banner, barRootBinding,
          container, llAll, tvIntegral, tvIntegralTitle);
    }
    // id still holds the failed lookup: if banner is found but bar_root is not, id is
    // R.id.bar_root and the message ends with a resource name such as package:id/bar_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
