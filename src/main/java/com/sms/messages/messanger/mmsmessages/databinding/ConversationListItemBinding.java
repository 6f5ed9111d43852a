/*
 * Wraps the views of the conversation_list_item layout so callers reach its ten child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id in a fixed order. It either
 * returns a fully populated binding or throws, naming the first id it could not find. bind can
 * also be called on a view that is already inflated, as long as that view's root is a
 * ConstraintLayout.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.GroupAvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ConversationListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; because bind casts it, the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupAvatarView avatars;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final RPTextView date;

  @NonNull
  public final AppCompatImageView error;

  @NonNull
  public final AppCompatImageView failed;

  @NonNull
  public final AppCompatImageView muteUnmute;

  @NonNull
  public final AppCompatImageView pinned;

  @NonNull
  public final RPTextView snippet;

  @NonNull
  public final RPTextView title;

  @NonNull
  public final RPTextView unreadCount;

  private ConversationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupAvatarView avatars, @NonNull Barrier barrierEnd, @NonNull RPTextView date,
      @NonNull AppCompatImageView error, @NonNull AppCompatImageView failed,
      @NonNull AppCompatImageView muteUnmute, @NonNull AppCompatImageView pinned,
      @NonNull RPTextView snippet, @NonNull RPTextView title, @NonNull RPTextView unreadCount) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.barrierEnd = barrierEnd;
    this.date = date;
    this.error = error;
    this.failed = failed;
    this.muteUnmute = muteUnmute;
    this.pinned = pinned;
    this.snippet = snippet;
    this.title = title;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not turned into LayoutParams
    // and the view is not attached anywhere; callers that need parent-based sizing use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies the root's
    // LayoutParams, so the inflater returns the layout root itself rather than the parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.conversation_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step stores the id before its lookup, so at a break the id holds exactly the view that
    // was missing, and views later in the order are not checked. For example, if avatars and
    // barrier_end are found but date is absent, id is R.id.date when the block is left and the
    // message names date.
    missingId: {
      id = R.id.avatars;
      GroupAvatarView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.date;
      RPTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.failed;
      AppCompatImageView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.mute_unmute;
      AppCompatImageView muteUnmute = ViewBindings.findChildViewById(rootView, id);
      if (muteUnmute == null) {
        break missingId;
      }

      id = R.id.pinned;
      AppCompatImageView pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.snippet;
      RPTextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      RPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      RPTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // All ten views were found; the cast throws ClassCastException if bind is given a root that
      // is not a ConstraintLayout.
      return new ConversationListItemBinding((ConstraintLayout) rootView, avatars, barrierEnd,
          date, error, failed, muteUnmute, pinned, snippet, title, unreadCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
