/*
 * Binds the incoming message row layout to typed fields. Under a ConstraintLayout root it holds an
 * avatar inside frameAvatar, the body text and its parent, a copyCode text and a RecyclerView
 * named parts. It also holds a SIM icon and index, a status text, and two timestamp texts with
 * their layout. inflate creates the tree from R.layout.message_list_item_in and hands it to bind,
 * or callers pass an existing root to bind directly. bind checks twelve children in field order
 * and throws at the first absent id, so any binding it returns has all thirteen public fields set.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.util.CustomFontTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.AvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class MessageListItemInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RPTextView body;

  @NonNull
  public final LinearLayout bodyParent;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RPTextView copyCode;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final RecyclerView parts;

  @NonNull
  public final ImageView sim;

  @NonNull
  public final RPTextView simIndex;

  @NonNull
  public final RPTextView status;

  @NonNull
  public final CustomFontTextView timestamp;

  @NonNull
  public final LinearLayout timestamplayout;

  @NonNull
  public final CustomFontTextView timestampsms;

  /**
   * The constructor is private, so instances come only from bind, which runs every lookup before
   * calling it.
   */
  private MessageListItemInBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull RPTextView body, @NonNull LinearLayout bodyParent,
      @NonNull ConstraintLayout constraintMain, @NonNull RPTextView copyCode,
      @NonNull FrameLayout frameAvatar, @NonNull RecyclerView parts, @NonNull ImageView sim,
      @NonNull RPTextView simIndex, @NonNull RPTextView status, @NonNull CustomFontTextView timestamp,
      @NonNull LinearLayout timestamplayout, @NonNull CustomFontTextView timestampsms) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.bodyParent = bodyParent;
    this.constraintMain = constraintMain;
    this.copyCode = copyCode;
    this.frameAvatar = frameAvatar;
    this.parts = parts;
    this.sim = sim;
    this.simIndex = simIndex;
    this.status = status;
    this.timestamp = timestamp;
    this.timestamplayout = timestamplayout;
    this.timestampsms = timestampsms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent, while
    // inflate(inflater) passes null and false.
    View root = inflater.inflate(R.layout.message_list_item_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in the order below, and only the first missing view is reported. A layout
      // missing several ids therefore shows them one at a time as each is fixed.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      RPTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bodyParent;
      LinearLayout bodyParent = ViewBindings.findChildViewById(rootView, id);
      if (bodyParent == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a missing id cannot stop the block here. A root other
      // than ConstraintLayout throws ClassCastException before copyCode is checked.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.copyCode;
      RPTextView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.frameAvatar;
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.parts;
      RecyclerView parts = ViewBindings.findChildViewById(rootView, id);
      if (parts == null) {
        break missingId;
      }

      id = R.id.sim;
      ImageView sim = ViewBindings.findChildViewById(rootView, id);
      if (sim == null) {
        break missingId;
      }

      id = R.id.simIndex;
      RPTextView simIndex = ViewBindings.findChildViewById(rootView, id);
      if (simIndex == null) {
        break missingId;
      }

      id = R.id.status;
      RPTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      CustomFontTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamplayout;
      LinearLayout timestamplayout = ViewBindings.findChildViewById(rootView, id);
      if (timestamplayout == null) {
        break missingId;
      }

      id = R.id.timestampsms;
      CustomFontTextView timestampsms = ViewBindings.findChildViewById(rootView, id);
      if (timestampsms == null) {
        break missingId;
      }

      // rootView and constraintMain receive the same cast root.
      return new MessageListItemInBinding((ConstraintLayout) rootView, avatar, body, bodyParent,
          constraintMain, copyCode, frameAvatar, parts, sim, simIndex, status, timestamp,
          timestamplayout, timestampsms);
    }
    // Example: if avatar, body and bodyParent are found but copyCode is absent, id stays at
    // R.id.copyCode. getResourceName gives its package:type/name string, which concat appends to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
