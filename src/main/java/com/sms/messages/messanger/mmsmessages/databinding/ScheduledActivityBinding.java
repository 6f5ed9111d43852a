/*
 * Binds the scheduled-messages screen layout. inflate builds it from R.layout.scheduled_activity,
 * and bind looks up seven child views by ID before constructing the holder returned to the caller.
 * Callers keep the instance and read its public final fields, while getRoot gives the
 * ConstraintLayout at the top of the tree.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.TightTextView;

public final class ScheduledActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout compose;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final TightTextView sampleMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView toolbarTitle;

  @NonNull
  public final View viewTopDivider;

  /**
   * Takes the root already cast to ConstraintLayout plus each found child. Nothing here checks for
   * null, so bind is what guarantees every field is set.
   */
  private ScheduledActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout compose, @NonNull LinearLayout empty, @NonNull RecyclerView messages,
      @NonNull TightTextView sampleMessage, @NonNull Toolbar toolbar,
      @NonNull RPTextView toolbarTitle, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.compose = compose;
    this.empty = empty;
    this.messages = messages;
    this.sampleMessage = sampleMessage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, while parent still shapes the layout params; the
    // branch below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.scheduled_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id left at the
    // missing view. Reaching the return means all seven were found.
    missingId: {
      id = R.id.compose;
      LinearLayout compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.sampleMessage;
      TightTextView sampleMessage = ViewBindings.findChildViewById(rootView, id);
      if (sampleMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      RPTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Here it
      // runs only after every child lookup has succeeded.
      return new ScheduledActivityBinding((ConstraintLayout) rootView, compose, empty, messages,
          sampleMessage, toolbar, toolbarTitle, viewTopDivider);
    }
    // Reached only via break, so id names the first view missing in lookup order. For example, it
    // is R.id.empty when compose exists but empty does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
