/*
 * Binds the dialog_edit layout: a LinearLayout root holding the EditText dialogEdit and the
 * TextView dialogSure. inflate creates the tree unattached, adds it to the parent only when asked,
 * and passes it to bind. bind requires both children and otherwise throws with the missing id's
 * name.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogEdit;

  @NonNull
  public final TextView dialogSure;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull EditText dialogEdit,
      @NonNull TextView dialogSure) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
    this.dialogSure = dialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, in which case the root is inflated without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // dialog_edit is checked before dialog_sure, so when both are missing the message names
    // dialog_edit.
    missingId: {
      id = R.id.dialog_edit;
      EditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, so every view passed in is non-null.
      return new DialogEditBinding((LinearLayout) rootView, dialogEdit, dialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
