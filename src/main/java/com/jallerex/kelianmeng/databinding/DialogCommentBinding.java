/*
 * Binds the dialog_comment layout to a LinearLayout root plus four required children: editMessage,
 * ivClose, the RecyclerView rlList and tvTitle. The inflate overloads create the view tree and
 * hand it to bind, which finds each child by id in that order. bind either builds the binding or
 * throws a NullPointerException naming the first id that is absent. The fields are final and set
 * only in the private constructor.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final TextView tvTitle;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView editMessage,
      @NonNull ImageView ivClose, @NonNull RecyclerView rlList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.ivClose = ivClose;
    this.rlList = rlList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, so a child nested inside another layout
      // still matches. Only an id that is absent altogether breaks out.
      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommentBinding((LinearLayout) rootView, editMessage, ivClose, rlList,
          tvTitle);
    }
    // This is reached only after a break, so id holds the id that was not found, for instance
    // R.id.rlList when the list is absent. getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
