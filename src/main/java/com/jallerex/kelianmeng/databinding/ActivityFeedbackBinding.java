/*
 * Holds the feedback layout's views as final fields, filled once by the private constructor, which
 * only bind calls. Both inflate overloads inflate activity_feedback and pass the root to bind.
 * bind finds each child below the root by id and either returns a full binding or throws
 * NullPointerException, so no caller gets a binding with a view left out.
 */
package com.jallerex.kelianmeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallerex.kelianmeng.R;

/**
 * Typed references to the views of activity_feedback. Every field is fixed at construction.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsetBarBinding barRoot;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText tvContent;

  @NonNull
  public final EditText tvPhone;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull InsetBarBinding barRoot, @NonNull TextView btnCommit, @NonNull RadioGroup radioGroup, @NonNull RecyclerView recycler, @NonNull EditText tvContent, @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.barRoot = barRoot;
    this.btnCommit = btnCommit;
    this.radioGroup = radioGroup;
    this.recycler = recycler;
    this.tvContent = tvContent;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching; the root is added by hand only when asked. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the error below.
    int id;
    missingId: {
      // Lookup order: bar_root, btn_commit, radio_group, recycler, tv_content, tv_phone.
      id = R.id.bar_root;
      View barRoot = ViewBindings.findChildViewById(rootView, id);
      if (barRoot == null) {
        break missingId;
      }
      InsetBarBinding binding_barRoot = InsetBarBinding.bind(barRoot);

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if activity_feedback's root is not a LinearLayout,
      // after every id has been found.
      return new ActivityFeedbackBinding((LinearLayout) rootView, binding_barRoot, btnCommit, radioGroup, recycler, tvContent, tvPhone);
    }
    // With tv_phone absent, the message becomes "Missing required view with ID: " followed by a
    // package:id/tv_phone resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
