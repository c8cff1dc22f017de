/*
 * Binds the user management layout. inflate builds R.layout.activity_user_manage, and bind looks
 * up the bar, two TableRow items and the mobile text view by id before calling the private
 * constructor. The first id that cannot be found stops bind with a NullPointerException naming it,
 * so every field of a built instance is set.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class ActivityUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as its nested binding, so the bar's own views are reached through it.
   */
  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TableRow itemMobileChange;

  @NonNull
  public final TableRow itemPasswordChange;

  @NonNull
  public final TextView tvMobile;

  /**
   * Reached only from bind once all four lookups succeed. rootView is the same view that was
   * passed to bind.
   */
  private ActivityUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull InsetBarBinding barRoot, @NonNull TableRow itemMobileChange,
      @NonNull TableRow itemPasswordChange, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.itemMobileChange = itemMobileChange;
    this.itemPasswordChange = itemPasswordChange;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is added by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManageBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return while id keeps the last id tried. For example, if that row is
    // absent, id is R.id.item_password_change and the throw below reports it.
    missingId: {
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.item_mobile_change;
      TableRow itemMobileChange = ViewBindings.findChildViewById(rootView, id);
      if (itemMobileChange == null) {
        break missingId;
      }

      id = R.id.item_password_change;
      TableRow itemPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (itemPasswordChange == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ActivityUserManageBinding((LinearLayout) rootView, binding_barRoot,
          itemMobileChange, itemPasswordChange, tvMobile);
    }
    // The resource name, rather than the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
