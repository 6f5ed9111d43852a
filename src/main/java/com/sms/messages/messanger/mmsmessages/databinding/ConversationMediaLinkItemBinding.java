/*
 * Gives typed access to the six child views of the conversation_media_link_item layout, whose root
 * is a LinearLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each child id in order and either builds the binding or throws a NullPointerException
 * naming the first id it could not resolve.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ConversationMediaLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RPTextView linkDisc;

  @NonNull
  public final ImageView linkIconSend;

  @NonNull
  public final LinearLayout linkPreviewLayout;

  @NonNull
  public final ImageView linkThumbImage;

  @NonNull
  public final RPTextView linkTitle;

  @NonNull
  public final ShapeableImageView userProfile;

  private ConversationMediaLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull RPTextView linkDisc, @NonNull ImageView linkIconSend,
      @NonNull LinearLayout linkPreviewLayout, @NonNull ImageView linkThumbImage,
      @NonNull RPTextView linkTitle, @NonNull ShapeableImageView userProfile) {
    this.rootView = rootView;
    this.linkDisc = linkDisc;
    this.linkIconSend = linkIconSend;
    this.linkPreviewLayout = linkPreviewLayout;
    this.linkThumbImage = linkThumbImage;
    this.linkTitle = linkTitle;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationMediaLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMediaLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is done separately below,
    // so the value returned is always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.conversation_media_link_item, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMediaLinkItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The order of lookups decides which id is reported when several are missing: if both
    // link_icon_send and userProfile are absent, the break happens at link_icon_send and only that
    // name appears in the message.
    missingId: {
      id = R.id.linkDisc;
      RPTextView linkDisc = ViewBindings.findChildViewById(rootView, id);
      if (linkDisc == null) {
        break missingId;
      }

      id = R.id.link_icon_send;
      ImageView linkIconSend = ViewBindings.findChildViewById(rootView, id);
      if (linkIconSend == null) {
        break missingId;
      }

      id = R.id.linkPreviewLayout;
      LinearLayout linkPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLayout == null) {
        break missingId;
      }

      id = R.id.linkThumbImage;
      ImageView linkThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (linkThumbImage == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      RPTextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ShapeableImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ConversationMediaLinkItemBinding((LinearLayout) rootView, linkDisc, linkIconSend,
          linkPreviewLayout, linkThumbImage, linkTitle, userProfile);
    }
    // id still holds the value of the failed lookup here, since the only way out of the labelled
    // block without returning is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
