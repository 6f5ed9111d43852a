/*
 * Binds the conversation_media_list_item layout, whose root is a MaskableFrameLayout holding a
 * SquareImageView thumbnail and an ImageView named video. inflate creates the layout and calls
 * bind. bind resolves the two children by id and throws with the name of the missing id if either
 * is absent.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.SquareImageView;

public final class ConversationMediaListItemBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  @NonNull
  public final MaskableFrameLayout carouselItemContainer;

  @NonNull
  public final SquareImageView thumbnail;

  @NonNull
  public final ImageView video;

  private ConversationMediaListItemBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout carouselItemContainer, @NonNull SquareImageView thumbnail,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.carouselItemContainer = carouselItemContainer;
    this.thumbnail = thumbnail;
    this.video = video;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container builds LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMediaListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The container field is the root itself, cast rather than looked up. rootView and
      // carouselItemContainer therefore always refer to the same object, and this cast fails with
      // ClassCastException for any other root type.
      MaskableFrameLayout carouselItemContainer = (MaskableFrameLayout) rootView;

      // Only thumbnail and video can be missing; if thumbnail is absent, id is R.id.thumbnail at
      // the break and video is never checked.
      id = R.id.thumbnail;
      SquareImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ConversationMediaListItemBinding((MaskableFrameLayout) rootView,
          carouselItemContainer, thumbnail, video);
    }
    // Reached only through a break, so id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
