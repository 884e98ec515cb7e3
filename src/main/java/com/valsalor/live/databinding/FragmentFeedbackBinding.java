/*
 * Binds the fragment_feedback layout, whose root is a LinearLayout, to ten required children: two
 * EditTexts, a nested LinearLayout, three RecyclerViews, a Button, two TextViews and the included
 * toolbar's binding. Both inflate overloads inflate the layout detached and pass the root to bind,
 * which looks up each child in declaration order and stops at the first missing one. A binding
 * therefore exists only when every child was found, and its fields never change after
 * construction.
 */
package com.valsalor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsalor.live.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so the layout's root must stay a LinearLayout or
   * the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText feedbackContent;

  /**
   * A LinearLayout separate from the root, found under the feedback_layout id.
   */
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Holds the binding for the included toolbar, so its own views are reached through this object
   * rather than by id from here.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvContactType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull EditText feedbackContent, @NonNull LinearLayout feedbackLayout,
      @NonNull RecyclerView imageList, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull RecyclerView rvContactType, @NonNull RecyclerView rvType, @NonNull Button submit,
      @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.editText = editText;
    this.feedbackContent = feedbackContent;
    this.feedbackLayout = feedbackLayout;
    this.imageList = imageList;
    this.includeToolbar = includeToolbar;
    this.rvContactType = rvContactType;
    this.rvType = rvType;
    this.submit = submit;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching happens by hand and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks sets the error text: with image_list missing, the break comes after
    // three successful lookups and names image_list even if later ids are missing too.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Looked up as a plain View because only its binding is kept.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces ahead of a
      // missing rv_contact_type or later id.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = R.id.rv_contact_type;
      RecyclerView rvContactType = ViewBindings.findChildViewById(rootView, id);
      if (rvContactType == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after every child was found.
      return new FragmentFeedbackBinding((LinearLayout) rootView, editText, feedbackContent,
          feedbackLayout, imageList, binding_includeToolbar, rvContactType, rvType, submit,
          textView6, textView7);
    }
    // Only reached through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
