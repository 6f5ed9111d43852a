/*
 * Binds the receipnt_chip layout, a RelativeLayout root containing an AvatarView, a LinearLayout
 * and an RPTextView, into typed fields. inflate builds the tree and bind resolves the children by
 * ID, throwing a NullPointerException that names the first missing one.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.AvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ReceipntChipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Holds the same object as the root, so container and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RPTextView name;

  private ReceipntChipBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull RelativeLayout container, @NonNull LinearLayout content, @NonNull RPTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceipntChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceipntChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching happens separately below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.receipnt_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceipntChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. id still holds R.id.avatar at this
      // point, which does no harm because no break can occur before id is reassigned.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      RPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the same RelativeLayout already
      // stored in container.
      return new ReceipntChipBinding((RelativeLayout) rootView, avatar, container, content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
