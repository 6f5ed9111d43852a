/*
 * Binds the conversation info layout under a ConstraintLayout root. It holds a GroupAvatarView,
 * name and number text views, two ConstraintLayout sections with RPTextView headers, and three
 * RecyclerViews. inflate creates the tree and passes it to bind, which resolves ten children one
 * by one. A binding exists only when every lookup succeeded. Callers reach the root through
 * getRoot, since rootView is private.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.GroupAvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ConversationInfoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupAvatarView avatar;

  /**
   * Must be a ConstraintLayout in the layout. bind assigns the lookup result to this type, so a
   * different widget class under this ID throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flAttachment;

  @NonNull
  public final ConstraintLayout flMember;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvAttachment;

  @NonNull
  public final RecyclerView rvForMember;

  @NonNull
  public final RPTextView tvAttachment;

  @NonNull
  public final RPTextView tvConversationName;

  @NonNull
  public final RPTextView tvMember;

  /**
   * Declared as a plain TextView, unlike the RPTextView fields, so bind accepts any TextView
   * subclass under this ID.
   */
  @NonNull
  public final TextView tvMobileNumber;

  private ConversationInfoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupAvatarView avatar, @NonNull ConstraintLayout flAttachment,
      @NonNull ConstraintLayout flMember, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvAttachment, @NonNull RecyclerView rvForMember,
      @NonNull RPTextView tvAttachment, @NonNull RPTextView tvConversationName,
      @NonNull RPTextView tvMember, @NonNull TextView tvMobileNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flAttachment = flAttachment;
    this.flMember = flMember;
    this.recyclerView = recyclerView;
    this.rvAttachment = rvAttachment;
    this.rvForMember = rvForMember;
    this.tvAttachment = tvAttachment;
    this.tvConversationName = tvConversationName;
    this.tvMember = tvMember;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationInfoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater, so parent only provides layout parameters. The manual
    // addView keeps the return value as the layout root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_info_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationInfoControllerBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      GroupAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flAttachment;
      ConstraintLayout flAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flAttachment == null) {
        break missingId;
      }

      id = R.id.flMember;
      ConstraintLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      // The three RecyclerViews are looked up separately. A missing one stops the chain there, and
      // the lookups after it never run.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvAttachment;
      RecyclerView rvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachment == null) {
        break missingId;
      }

      id = R.id.rvForMember;
      RecyclerView rvForMember = ViewBindings.findChildViewById(rootView, id);
      if (rvForMember == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      RPTextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvConversationName;
      RPTextView tvConversationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationName == null) {
        break missingId;
      }

      id = R.id.tvMember;
      RPTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all ten children were
      // found.
      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout or ClassCastException is thrown.
      return new ConversationInfoControllerBinding((ConstraintLayout) rootView, avatar, flAttachment,
          flMember, recyclerView, rvAttachment, rvForMember, tvAttachment, tvConversationName,
          tvMember, tvMobileNumber);
    }
    // id is the first failing lookup. For example, it is R.id.rvAttachment when avatar through
    // recyclerView exist, so getResourceName gives that ID's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
