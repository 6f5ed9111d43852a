/*
 * Binds the gallery_invalid_page layout, whose root is an RPTextView and which has no other bound
 * views, so the binding offers only getRoot(). inflate creates the view and bind wraps it after a
 * null check and a cast, with no id lookups.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class GalleryInvalidPageBinding implements ViewBinding {
  @NonNull
  private final RPTextView rootView;

  private GalleryInvalidPageBinding(@NonNull RPTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryInvalidPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryInvalidPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the RPTextView itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_invalid_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryInvalidPageBinding bind(@NonNull View rootView) {
    // Fails at once on null, because with no id lookups nothing later would surface a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException; the binding then holds only this view.
    return new GalleryInvalidPageBinding((RPTextView) rootView);
  }
}
