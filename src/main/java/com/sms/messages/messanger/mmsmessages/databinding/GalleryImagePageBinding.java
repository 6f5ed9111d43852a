/*
 * Binds the gallery_image_page layout, whose whole content is a single PhotoView. Because there
 * are no child lookups, bind only checks the root for null and casts it, and the image field and
 * getRoot() end up as the same view.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.sms.messages.messanger.mmsmessages.R;

public final class GalleryImagePageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same instance as rootView; exposed under its own name so callers can treat it as the page's
   * image view.
   */
  @NonNull
  public final PhotoView image;

  private GalleryImagePageBinding(@NonNull PhotoView rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImagePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.gallery_image_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImagePageBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no missing-id path; this explicit check makes a null
    // argument fail at once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PhotoView throws ClassCastException here.
    PhotoView image = (PhotoView) rootView;

    return new GalleryImagePageBinding((PhotoView) rootView, image);
  }
}
