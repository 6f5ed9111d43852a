/*
 * Binds the gallery_video_page layout, whose root is a ConstraintLayout, and exposes no child
 * fields, so any view inside it must be found by the caller through getRoot(). inflate creates the
 * tree and bind wraps it after a null check and a cast.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;

public final class GalleryVideoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GalleryVideoPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done after inflation and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gallery_video_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryVideoPageBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookups follow that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException; no children are resolved
    // here.
    return new GalleryVideoPageBinding((ConstraintLayout) rootView);
  }
}
