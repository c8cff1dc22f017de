/*
 * Gives typed access to the views of the activity_merchant_detail layout, whose root is a
 * LinearLayout. The views are two included layouts, exposed as InsetBarBinding and
 * InsetMapBinding, plus two ImageFilterViews, a plain View, two LinearLayouts and eighteen
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up 25 ids in a fixed
 * order, wraps each include in its binding as soon as it is found, and passes everything to the
 * private constructor. The first id not found ends binding with a NullPointerException naming it,
 * so a returned instance has no null field.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityMerchantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included bar layout, exposed as its own binding so that its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final ImageFilterView ivInfo;

  @NonNull
  public final ImageFilterView ivMobile;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTab01;

  @NonNull
  public final LinearLayout llTab02;

  /**
   * The included map layout, held as an InsetMapBinding in the same way as barRoot.
   */
  @NonNull
  public final InsetMapBinding mapRoot;

  @NonNull
  public final TextView tvAccumulate01;

  @NonNull
  public final TextView tvAccumulate02;

  @NonNull
  public final TextView tvAccumulate03;

  @NonNull
  public final TextView tvAccumulate04;

  @NonNull
  public final TextView tvAccumulateMoney;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateCreate;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvIdcardNo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTab01Text;

  @NonNull
  public final TextView tvTab01Title;

  @NonNull
  public final TextView tvTab02Text;

  @NonNull
  public final TextView tvTab02Title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUser;

  /**
   * Arguments are positional and eighteen of them are TextViews. Swapping two of them here, or in
   * the call at the end of bind, would still compile but attach each field to the wrong view, so
   * keep both lists in field order.
   */
  private ActivityMerchantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull ImageFilterView ivInfo,
      @NonNull ImageFilterView ivMobile, @NonNull View line, @NonNull LinearLayout llTab01,
      @NonNull LinearLayout llTab02, @NonNull InsetMapBinding mapRoot,
      @NonNull TextView tvAccumulate01, @NonNull TextView tvAccumulate02,
      @NonNull TextView tvAccumulate03, @NonNull TextView tvAccumulate04,
      @NonNull TextView tvAccumulateMoney, @NonNull TextView tvContent,
      @NonNull TextView tvDateCreate, @NonNull TextView tvDeviceNo, @NonNull TextView tvIdcardNo,
      @NonNull TextView tvMobile, @NonNull TextView tvMore, @NonNull TextView tvTab01Text,
      @NonNull TextView tvTab01Title, @NonNull TextView tvTab02Text, @NonNull TextView tvTab02Title,
      @NonNull TextView tvTitle, @NonNull TextView tvTransfer, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.ivInfo = ivInfo;
    this.ivMobile = ivMobile;
    this.line = line;
    this.llTab01 = llTab01;
    this.llTab02 = llTab02;
    this.mapRoot = mapRoot;
    this.tvAccumulate01 = tvAccumulate01;
    this.tvAccumulate02 = tvAccumulate02;
    this.tvAccumulate03 = tvAccumulate03;
    this.tvAccumulate04 = tvAccumulate04;
    this.tvAccumulateMoney = tvAccumulateMoney;
    this.tvContent = tvContent;
    this.tvDateCreate = tvDateCreate;
    this.tvDeviceNo = tvDeviceNo;
    this.tvIdcardNo = tvIdcardNo;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvTab01Text = tvTab01Text;
    this.tvTab01Title = tvTab01Title;
    this.tvTab02Text = tvTab02Text;
    this.tvTab02Title = tvTab02Title;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than parent, which
    // bind needs; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_merchant_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written and stop at the first miss. If both bar_root and tv_user
    // are absent, only bar_root is reported, and no view after it is searched for.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // The bar include is wrapped as soon as it is found, before any later id is checked.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.iv_info;
      ImageFilterView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageFilterView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tab01;
      LinearLayout llTab01 = ViewBindings.findChildViewById(rootView, id);
      if (llTab01 == null) {
        break missingId;
      }

      id = R.id.ll_tab02;
      LinearLayout llTab02 = ViewBindings.findChildViewById(rootView, id);
      if (llTab02 == null) {
        break missingId;
      }

      id = R.id.map_root;
      View mapRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapRoot == null) {
        break missingId;
      }
      // Wrapped straight after its lookup, like barRoot, so the text views below are only searched
      // for once both includes are bound.
      InsetMapBinding binding_mapRoot = InsetMapBinding.bind(mapRoot);

      id = R.id.tv_accumulate_01;
      TextView tvAccumulate01 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulate01 == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_02;
      TextView tvAccumulate02 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulate02 == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_03;
      TextView tvAccumulate03 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulate03 == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_04;
      TextView tvAccumulate04 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulate04 == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_money;
      TextView tvAccumulateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateMoney == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date_create;
      TextView tvDateCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreate == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_idcard_no;
      TextView tvIdcardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardNo == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tab01_text;
      TextView tvTab01Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Text == null) {
        break missingId;
      }

      id = R.id.tv_tab01_title;
      TextView tvTab01Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab01Title == null) {
        break missingId;
      }

      id = R.id.tv_tab02_text;
      TextView tvTab02Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Text == null) {
        break missingId;
      }

      id = R.id.tv_tab02_title;
      TextView tvTab02Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTab02Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws a ClassCastException otherwise.
      return new ActivityMerchantDetailBinding((LinearLayout) rootView, binding_barRoot, ivInfo,
          ivMobile, line, llTab01, llTab02, binding_mapRoot, tvAccumulate01, tvAccumulate02,
          tvAccumulate03, tvAccumulate04, tvAccumulateMoney, tvContent, tvDateCreate, tvDeviceNo,
          tvIdcardNo, tvMobile, tvMore, tvTab01Text, tvTab01Title, tvTab02Text, tvTab02Title,
          tvTitle, tvTransfer, tvUser);
    }
    // id still holds the failed lookup, so getResourceName yields that view's resource name for
    // the message. For example, a missing tv_more reports the name of R.id.tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
