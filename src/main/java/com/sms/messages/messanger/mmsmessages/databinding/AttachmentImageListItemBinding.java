/*
 * Holds the views of an image attachment row: a detach icon, an ImageFilterView thumbnail and the
 * FrameLayout that bounds it. Both inflate overloads end in bind. It either returns a binding with
 * all three views or throws, naming the first one it could not find.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class AttachmentImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detach;

  @NonNull
  public final ImageFilterView thumbnail;

  /**
   * Found by a child lookup, so it is a separate FrameLayout from the root even though both share
   * the type.
   */
  @NonNull
  public final FrameLayout thumbnailBounds;

  private AttachmentImageListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView detach,
      @NonNull ImageFilterView thumbnail, @NonNull FrameLayout thumbnailBounds) {
    this.rootView = rootView;
    this.detach = detach;
    this.thumbnail = thumbnail;
    this.thumbnailBounds = thumbnailBounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentImageListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // id is updated before each lookup; with thumbnail missing, the block exits carrying
    // R.id.thumbnail, and thumbnailBounds is never checked.
    missingId: {
      id = R.id.detach;
      ImageView detach = ViewBindings.findChildViewById(rootView, id);
      if (detach == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageFilterView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailBounds;
      FrameLayout thumbnailBounds = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBounds == null) {
        break missingId;
      }

      return new AttachmentImageListItemBinding((FrameLayout) rootView, detach, thumbnail,
          thumbnailBounds);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
