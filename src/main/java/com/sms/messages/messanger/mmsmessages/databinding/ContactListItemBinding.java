/*
 * Gives typed access to the views of the contact_list_item layout, inflating it first or wrapping
 * an existing tree. bind searches below the root for eight required IDs in declaration order,
 * stopping at the first one that is absent and throwing with its resource name. Only when all
 * eight are found does it build the binding, so every field of an instance is non-null.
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

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupAvatarView avatar;

  /**
   * A ConstraintLayout Barrier draws nothing; it takes its position from the views it references
   * and other views can be constrained to it, yet bind still requires it like any visible view.
   */
  @NonNull
  public final Barrier barrierHeader;

  /**
   * Found by its own ID below the root rather than being the root, so hiding or resizing it leaves
   * the view returned by getRoot in place.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RPTextView index;

  @NonNull
  public final RPTextView subtitle;

  @NonNull
  public final RPTextView title;

  @NonNull
  public final RPTextView tvMoreStatus;

  private ContactListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupAvatarView avatar, @NonNull Barrier barrierHeader,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatImageView icon, @NonNull RPTextView index,
      @NonNull RPTextView subtitle, @NonNull RPTextView title, @NonNull RPTextView tvMoreStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrierHeader = barrierHeader;
    this.clMain = clMain;
    this.icon = icon;
    this.index = index;
    this.subtitle = subtitle;
    this.title = title;
    this.tvMoreStatus = tvMoreStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives this item's root rather than the parent; a
    // given parent still supplies the root's layout parameters, and attachToParent true needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.avatar;
      GroupAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The layout IDs barrier_header and tv_more_status are held in the fields barrierHeader and
      // tvMoreStatus; a rename in the layout must be matched in these R.id references.
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.index;
      RPTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.subtitle;
      RPTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      RPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_more_status;
      RPTextView tvMoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast to
      // ConstraintLayout here, which throws ClassCastException for any other root type.
      return new ContactListItemBinding((ConstraintLayout) rootView, avatar, barrierHeader, clMain,
          icon, index, subtitle, title, tvMoreStatus);
    }
    // id still holds the ID whose lookup failed, so a tree missing both icon and title is reported
    // as missing icon, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
