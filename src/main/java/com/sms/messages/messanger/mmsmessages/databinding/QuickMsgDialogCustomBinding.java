/*
 * Binds the quick_msg_dialog_custom layout into one object with typed fields: a FrameLayout root
 * holding two TextViews, an RPTextView and an RpEditText. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find. On success, getRoot returns the same
 * root that was inflated or passed in.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;

public final class QuickMsgDialogCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final RPTextView counter;

  @NonNull
  public final RpEditText message;

  @NonNull
  public final TextView notNow1;

  @NonNull
  public final FrameLayout sheet;

  private QuickMsgDialogCustomBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonAdd,
      @NonNull RPTextView counter, @NonNull RpEditText message, @NonNull TextView notNow1,
      @NonNull FrameLayout sheet) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.counter = counter;
    this.message = message;
    this.notNow1 = notNow1;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMsgDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMsgDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by the addView call below, so calling with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_msg_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMsgDialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // missing view when the throw below builds its message.
    missingId: {
      id = R.id.buttonAdd;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.counter;
      RPTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.message;
      RpEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notNow1;
      TextView notNow1 = ViewBindings.findChildViewById(rootView, id);
      if (notNow1 == null) {
        break missingId;
      }

      // sheet needs no lookup because it is the root view itself, cast to FrameLayout, so sheet
      // and getRoot() return the same object.
      FrameLayout sheet = (FrameLayout) rootView;

      return new QuickMsgDialogCustomBinding((FrameLayout) rootView, buttonAdd, counter, message,
          notNow1, sheet);
    }
    // Reached only through a break. For example, if counter is absent, id is R.id.counter and the
    // message carries that view's package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
