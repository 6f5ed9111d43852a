/*
 * Wraps a contact number list item whose root is a LinearLayout holding two RPTextView children,
 * address and type. Both inflate overloads build the view tree and then pass it to bind. bind
 * looks up each child by ID and keeps the references, so callers need no repeated lookups. bind
 * can also be called on its own for a view that is already inflated.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ContactNumberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RPTextView address;

  @NonNull
  public final RPTextView type;

  private ContactNumberListItemBinding(@NonNull LinearLayout rootView, @NonNull RPTextView address,
      @NonNull RPTextView type) {
    this.rootView = rootView;
    this.address = address;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNumberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNumberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters, and attaching is done
    // by hand below. bind therefore always gets the item's own root rather than the parent. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_number_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNumberListItemBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.address;
      RPTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.type;
      RPTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ContactNumberListItemBinding((LinearLayout) rootView, address, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
