/*
 * Wraps the views of the activity_merchant_transaction layout in one object so callers reach each
 * child through a typed field instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every required child by ID, wraps the two included
 * sub-layouts in their own binding types, and only then calls the private constructor. Because
 * bind is the only caller of that constructor, every field of an instance points at a view that
 * was actually found.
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

public final class ActivityMerchantTransactionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so the
   * layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding that InsetBarBinding.bind builds from the view under bar_root, not that view
   * itself; listRoot does the same for list_root with InsetListBinding.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final RecyclerView listCateScreen;

  @NonNull
  public final RecyclerView listDateScreen01;

  @NonNull
  public final RecyclerView listDateScreen02;

  @NonNull
  public final InsetListBinding listRoot;

  @NonNull
  public final LinearLayout llDateScreen;

  @NonNull
  public final LinearLayout llDateTool;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout screenRoot;

  @NonNull
  public final TextView tvCateScreen;

  @NonNull
  public final TextView tvDateScreen;

  @NonNull
  public final TextView tvDateSubmit;

  private ActivityMerchantTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull RecyclerView listCateScreen,
      @NonNull RecyclerView listDateScreen01, @NonNull RecyclerView listDateScreen02,
      @NonNull InsetListBinding listRoot, @NonNull LinearLayout llDateScreen,
      @NonNull LinearLayout llDateTool, @NonNull LinearLayout llScreen,
      @NonNull LinearLayout screenRoot, @NonNull TextView tvCateScreen,
      @NonNull TextView tvDateScreen, @NonNull TextView tvDateSubmit) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.listCateScreen = listCateScreen;
    this.listDateScreen01 = listDateScreen01;
    this.listDateScreen02 = listDateScreen02;
    this.listRoot = listRoot;
    this.llDateScreen = llDateScreen;
    this.llDateTool = llDateTool;
    this.llScreen = llScreen;
    this.screenRoot = screenRoot;
    this.tvCateScreen = tvCateScreen;
    this.tvDateScreen = tvDateScreen;
    this.tvDateSubmit = tvDateSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is neither added to a container nor
    // given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the returned view is the layout's own top element, which
    // bind expects; parent is still passed so layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_merchant_transaction, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order: if list_date_screen02 is absent, the three lookups before it
    // succeed, id ends as R.id.list_date_screen02, and that name reaches the exception.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.list_cate_screen;
      RecyclerView listCateScreen = ViewBindings.findChildViewById(rootView, id);
      if (listCateScreen == null) {
        break missingId;
      }

      id = R.id.list_date_screen01;
      RecyclerView listDateScreen01 = ViewBindings.findChildViewById(rootView, id);
      if (listDateScreen01 == null) {
        break missingId;
      }

      id = R.id.list_date_screen02;
      RecyclerView listDateScreen02 = ViewBindings.findChildViewById(rootView, id);
      if (listDateScreen02 == null) {
        break missingId;
      }

      id = R.id.list_root;
      View listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }
      InsetListBinding binding_listRoot = InsetListBinding.bind(listRoot);

      id = R.id.ll_date_screen;
      LinearLayout llDateScreen = ViewBindings.findChildViewById(rootView, id);
      if (llDateScreen == null) {
        break missingId;
      }

      id = R.id.ll_date_tool;
      LinearLayout llDateTool = ViewBindings.findChildViewById(rootView, id);
      if (llDateTool == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.screen_root;
      LinearLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.tv_cate_screen;
      TextView tvCateScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCateScreen == null) {
        break missingId;
      }

      id = R.id.tv_date_screen;
      TextView tvDateScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDateScreen == null) {
        break missingId;
      }

      id = R.id.tv_date_submit;
      TextView tvDateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubmit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityMerchantTransactionBinding((ConstraintLayout) rootView, binding_barRoot,
          listCateScreen, listDateScreen01, listDateScreen02, binding_listRoot, llDateScreen,
          llDateTool, llScreen, screenRoot, tvCateScreen, tvDateScreen, tvDateSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
