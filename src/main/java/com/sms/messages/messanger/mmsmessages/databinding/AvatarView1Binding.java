/*
 * Adds the avatar_view_1 layout's views into an existing parent and gives typed access to an icon,
 * a text initial and a photo. Unlike the list-item bindings, inflate always attaches and then
 * binds the parent itself, so getRoot returns the caller's ViewGroup, not a newly inflated view.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.util.CustomFontTextView;

public final class AvatarView1Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which is the parent when
   * coming from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CustomFontTextView initial;

  @NonNull
  public final ImageView photo;

  private AvatarView1Binding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull CustomFontTextView initial, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.icon = icon;
    this.initial = initial;
    this.photo = photo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarView1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the annotated parameter at runtime, failing before any inflation with a message of
    // just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind then
    // searches parent instead of a separate inflated root.
    inflater.inflate(R.layout.avatar_view_1, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarView1Binding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The order is icon, initial, photo; the first null stops the search, and id names that view
    // in the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.initial;
      CustomFontTextView initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new AvatarView1Binding(rootView, icon, initial, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
