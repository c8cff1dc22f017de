/*
 * Binds fragment_machine_allocate_log_detail, whose LinearLayout root holds an included bar
 * layout, a LinearLayout, a RecyclerView and five TextViews. Callers get an instance from inflate,
 * which builds the tree and passes its root to bind, or from bind directly on a tree inflated
 * elsewhere. bind resolves the children in a fixed order and wraps the included bar in
 * InsetBarBinding. It either returns an instance with every field set or throws a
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class FragmentMachineAllocateLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The only list view in this layout, bound by id rl_list.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * The last five parameters are all TextView, so their order must match the call at the end of
   * bind exactly; a swap would compile and wire the wrong text fields.
   */
  private FragmentMachineAllocateLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull LinearLayout llInfo, @NonNull RecyclerView rlList,
      @NonNull TextView tvMachineName, @NonNull TextView tvMobile, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.llInfo = llInfo;
    this.rlList = rlList;
    this.tvMachineName = tvMachineName;
    this.tvMobile = tvMobile;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout so callers can use it as the concrete root type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMachineAllocateLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineAllocateLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply the root's layout params; a
    // caller passing true must also pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_machine_allocate_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineAllocateLogDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      // Wrapped right after its null check; nested views of the bar are reached through barRoot,
      // not through fields of this class.
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // R.id.tv_number is the same id used by the log screen's binding, but the search starts at
      // rootView, so it resolves only within this layout's tree.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentMachineAllocateLogDetailBinding((LinearLayout) rootView, binding_barRoot,
          llInfo, rlList, tvMachineName, tvMobile, tvNumber, tvTime, tvUser);
    }
    // Converts the id left by the failed step into a name such as
    // com.jallerex.kelianmeng:id/rl_list, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
