/*
 * Provides typed fields for the four children of the conversation_recipient_list_item layout under
 * a ConstraintLayout root: an add icon, an address text, an AvatarView and a PrefTextView name.
 * Inflation passes the inflated root to bind. bind resolves add, address, avatar and name in that
 * order and throws a NullPointerException naming the first one not found.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.AvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.PrefTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ConversationRecipientListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final RPTextView address;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final PrefTextView name;

  private ConversationRecipientListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull RPTextView address, @NonNull AvatarView avatar,
      @NonNull PrefTextView name) {
    this.rootView = rootView;
    this.add = add;
    this.address = address;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationRecipientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationRecipientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_recipient_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // after inflating unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationRecipientListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order; for a layout lacking both address and name, the break happens at
    // address and the message names only address.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address;
      RPTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The found view is assigned as a PrefTextView, so a view with this id but another class
      // fails with ClassCastException rather than the missing-id error.
      id = R.id.name;
      PrefTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field is ever null.
      return new ConversationRecipientListItemBinding((ConstraintLayout) rootView, add, address,
          avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
