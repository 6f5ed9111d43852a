/*
 * Holds the single thumbnail ImageView of an image list item whose root is a FrameLayout. inflate
 * builds the layout, and bind checks that the thumbnail exists before returning the holder.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class ScheduledMessageImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  private ScheduledMessageImageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledMessageImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static ScheduledMessageImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheduled_message_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduledMessageImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of this block without returning is a missing thumbnail, so
    // the error below always names R.id.thumbnail.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast after the thumbnail check.
      return new ScheduledMessageImageListItemBinding((FrameLayout) rootView, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
