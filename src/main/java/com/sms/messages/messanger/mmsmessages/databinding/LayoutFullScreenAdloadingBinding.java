/*
 * Binds a layout that holds a Lottie animation view inside a ConstraintLayout root, and exposes
 * that root twice, as rootView and as main. The inflate overloads create a detached tree and
 * optionally attach it, and bind checks that the animation child exists.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sms.messages.messanger.mmsmessages.R;

public final class LayoutFullScreenAdloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout main;

  private LayoutFullScreenAdloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenAdloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenAdloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_full_screen_adloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenAdloadingBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single null check takes the place of the labeled block the
    // other bindings use. A missing view raises a NullPointerException that names its resource.
    int id = R.id.animationView;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is the root itself, not a looked-up child, so main and getRoot() return the same object
    // and a change to one shows in the other.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new LayoutFullScreenAdloadingBinding((ConstraintLayout) rootView, animationView, main);
  }
}
