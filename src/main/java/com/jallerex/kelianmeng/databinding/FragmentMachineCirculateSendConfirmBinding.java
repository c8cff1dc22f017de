/*
 * Collects the views of the fragment_machine_circulate_send_confirm layout into one object:
 * twenty-one required references plus the root. inflate creates the tree and passes its root to
 * bind. bind walks the ids in a fixed order, wraps bar_root in an InsetBarBinding, and constructs
 * the binding only after each lookup succeeds. When a view is missing, the id last assigned names
 * it in the thrown NullPointerException. After construction the references are final, so a caller
 * can read any field without a null check.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentMachineCirculateSendConfirmBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to LinearLayout; getRoot returns it for use as the screen's
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed binding over the included bar, created from the view found under bar_root rather than
   * stored as a raw view.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final NestedScrollView container;

  /**
   * Input fields are typed as EditText, so callers can read and set their text without casting.
   */
  @NonNull
  public final EditText etCourierName;

  @NonNull
  public final EditText etCourierSn;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final TextView itemTabs;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout llAddress;

  /**
   * The three dispatch rows are TableRow views; bind asks for that type, so a view of another
   * class under these ids fails with ClassCastException.
   */
  @NonNull
  public final TableRow llDispatch01;

  @NonNull
  public final TableRow llDispatch02;

  @NonNull
  public final TableRow llDispatch03;

  @NonNull
  public final LinearLayout llDispatchTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSup;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTabsTitle;

  @NonNull
  public final TextView tvTabsTitle2;

  /**
   * Takes every reference in the order bind passes them. Many parameters share the types TextView
   * or TableRow, so a swap in either place compiles and silently binds the wrong view.
   */
  private FragmentMachineCirculateSendConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull NestedScrollView container,
      @NonNull EditText etCourierName, @NonNull EditText etCourierSn, @NonNull FrameLayout flMore,
      @NonNull TextView itemTabs, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout llAddress, @NonNull TableRow llDispatch01,
      @NonNull TableRow llDispatch02, @NonNull TableRow llDispatch03,
      @NonNull LinearLayout llDispatchTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTag, @NonNull TextView search, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressSup, @NonNull TextView tvFreight, @NonNull TextView tvSubmit,
      @NonNull TextView tvTabsTitle, @NonNull TextView tvTabsTitle2) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.container = container;
    this.etCourierName = etCourierName;
    this.etCourierSn = etCourierSn;
    this.flMore = flMore;
    this.itemTabs = itemTabs;
    this.itemTitle = itemTitle;
    this.llAddress = llAddress;
    this.llDispatch01 = llDispatch01;
    this.llDispatch02 = llDispatch02;
    this.llDispatch03 = llDispatch03;
    this.llDispatchTitle = llDispatchTitle;
    this.rvList = rvList;
    this.rvTag = rvTag;
    this.search = search;
    this.tvAddress = tvAddress;
    this.tvAddressSup = tvAddressSup;
    this.tvFreight = tvFreight;
    this.tvSubmit = tvSubmit;
    this.tvTabsTitle = tvTabsTitle;
    this.tvTabsTitle2 = tvTabsTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineCirculateSendConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineCirculateSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // is done separately below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_machine_circulate_send_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineCirculateSendConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_root;
      // Lookups run in a fixed order, and the first null one wins. Example: with both container
      // and tv_freight absent, container is reported because it is checked earlier.
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Created before the other lookups; if the bar view cannot be bound, the remaining ids are
      // never checked.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_courier_name;
      EditText etCourierName = ViewBindings.findChildViewById(rootView, id);
      if (etCourierName == null) {
        break missingId;
      }

      id = R.id.et_courier_sn;
      EditText etCourierSn = ViewBindings.findChildViewById(rootView, id);
      if (etCourierSn == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.item_tabs;
      TextView itemTabs = ViewBindings.findChildViewById(rootView, id);
      if (itemTabs == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.llAddress;
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_dispatch_01;
      // findChildViewById is generic, so the declared type here drives the cast. A wrong view
      // class under this id gives ClassCastException at this line rather than the missing-view
      // path.
      TableRow llDispatch01 = ViewBindings.findChildViewById(rootView, id);
      if (llDispatch01 == null) {
        break missingId;
      }

      id = R.id.ll_dispatch_02;
      TableRow llDispatch02 = ViewBindings.findChildViewById(rootView, id);
      if (llDispatch02 == null) {
        break missingId;
      }

      id = R.id.ll_dispatch_03;
      TableRow llDispatch03 = ViewBindings.findChildViewById(rootView, id);
      if (llDispatch03 == null) {
        break missingId;
      }

      id = R.id.ll_dispatch_title;
      LinearLayout llDispatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchTitle == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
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

      id = R.id.tvAddressSup;
      TextView tvAddressSup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSup == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tabs_title;
      TextView tvTabsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabsTitle == null) {
        break missingId;
      }

      id = R.id.tv_tabs_title2;
      TextView tvTabsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabsTitle2 == null) {
        break missingId;
      }

      // Every one of the twenty-one lookups succeeded, so all arguments are non-null views of the
      // declared types.
      return new FragmentMachineCirculateSendConfirmBinding((LinearLayout) rootView, binding_barRoot,
          container, etCourierName, etCourierSn, flMore, itemTabs, itemTitle, llAddress,
          llDispatch01, llDispatch02, llDispatch03, llDispatchTitle, rvList, rvTag, search,
          tvAddress, tvAddressSup, tvFreight, tvSubmit, tvTabsTitle, tvTabsTitle2);
    }
    // Example: if et_courier_sn is missing, id equals R.id.et_courier_sn when the block exits, and
    // the message ends with its resource name, of the form package:id/et_courier_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
