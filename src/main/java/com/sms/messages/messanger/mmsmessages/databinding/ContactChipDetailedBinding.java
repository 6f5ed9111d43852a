/*
 * Gives typed access to the avatar, delete icon and two text views of the contact_chip_detailed
 * layout, where the root ConstraintLayout itself serves as card. inflate builds the tree and hands
 * its root to bind, which looks up the other four IDs below the root and either returns a fully
 * populated binding or throws naming the first ID it could not find.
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
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ContactChipDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * The same object as the private root; bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final RPTextView info;

  @NonNull
  public final RPTextView name;

  private ContactChipDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull ConstraintLayout card, @NonNull AppCompatImageView delete,
      @NonNull RPTextView info, @NonNull RPTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.delete = delete;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactChipDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactChipDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the chip root itself; when attachToParent is
    // true, parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.contact_chip_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactChipDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Taken from the argument, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before delete, info or name are searched.
      ConstraintLayout card = (ConstraintLayout) rootView;

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      RPTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      RPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ContactChipDetailedBinding((ConstraintLayout) rootView, avatar, card, delete, info,
          name);
    }
    // Reached only after a break, with id left at the failed lookup; for example, a layout lacking
    // R.id.info yields a message ending in :id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
