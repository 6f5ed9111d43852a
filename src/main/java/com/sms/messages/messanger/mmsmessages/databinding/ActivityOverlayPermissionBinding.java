/*
 * Holds typed references to the views of activity_overlay_permission. inflate builds the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id and throws, naming the first missing id, if any lookup fails. The root itself is exposed both
 * as getRoot and as main.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;

/**
 * View binding for R.layout.activity_overlay_permission, with a ConstraintLayout root (id main).
 */
public final class ActivityOverlayPermissionBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clButton;

  @NonNull
  public final LottieAnimationView img;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelSubTitle;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clButton, @NonNull LottieAnimationView img,
      @NonNull TextView labelDescription, @NonNull TextView labelSubTitle,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.img = img;
    this.labelDescription = labelDescription;
    this.labelSubTitle = labelSubTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // The labelled block returns from inside on success. Every break leaves it with id set to the
    // view that was not found.
    missingId: {
      // id is set before each lookup, so it always names the current view. For example, if img is
      // missing, id is R.id.img when the break happens.
      id = R.id.clButton;
      MaterialButton clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelSubTitle;
      TextView labelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityOverlayPermissionBinding((ConstraintLayout) rootView, clButton, img,
          labelDescription, labelSubTitle, main);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
