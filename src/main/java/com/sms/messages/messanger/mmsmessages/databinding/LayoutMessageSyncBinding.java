/*
 * Binds the message sync layout: an animation, a title, a label and a progress bar under a
 * ConstraintLayout root. Callers inflate a detached tree and optionally attach it to a parent,
 * then bind collects the four children by id. The root itself also fills syncingLayout, so that
 * field and getRoot() share one object.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class LayoutMessageSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RPTextView syncingLabel;

  @NonNull
  public final ConstraintLayout syncingLayout;

  @NonNull
  public final ProgressBar syncingProgress;

  @NonNull
  public final RPTextView title;

  private LayoutMessageSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RPTextView syncingLabel,
      @NonNull ConstraintLayout syncingLayout, @NonNull ProgressBar syncingProgress,
      @NonNull RPTextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.syncingLabel = syncingLabel;
    this.syncingLayout = syncingLayout;
    this.syncingProgress = syncingProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce LayoutParams, and the adding happens below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_message_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSyncBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the first missing
    // view. Lookups run animationView, syncingLabel, syncingProgress, title, so if both the label
    // and the title are missing the error names syncingLabel.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.syncingLabel;
      RPTextView syncingLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncingLabel == null) {
        break missingId;
      }

      // syncingLayout needs no lookup or null check because it is the root view itself. This cast
      // throws ClassCastException if the root is not a ConstraintLayout, and it runs before the
      // remaining lookups.
      ConstraintLayout syncingLayout = (ConstraintLayout) rootView;

      id = R.id.syncingProgress;
      ProgressBar syncingProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncingProgress == null) {
        break missingId;
      }

      id = R.id.title;
      RPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMessageSyncBinding((ConstraintLayout) rootView, animationView, syncingLabel,
          syncingLayout, syncingProgress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
