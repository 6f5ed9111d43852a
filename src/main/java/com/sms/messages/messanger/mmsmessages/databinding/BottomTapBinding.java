/*
 * Binds the bottom_tap layout: a LinearLayout root with three LinearLayout rows for cancel, copy
 * and open-external. inflate creates and optionally attaches the root, then bind looks up the rows
 * in that order. The first row not found stops the search, and its resource name goes into a
 * NullPointerException.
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

public final class BottomTapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout openExternal;

  private BottomTapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancel,
      @NonNull LinearLayout copy, @NonNull LinearLayout openExternal) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.copy = copy;
    this.openExternal = openExternal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding's root is the inflated layout even when it is attached. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTapBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If copy is missing, cancel has already been found, id
    // equals R.id.copy at the break, the message names copy, and open_external is never searched.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.open_external;
      LinearLayout openExternal = ViewBindings.findChildViewById(rootView, id);
      if (openExternal == null) {
        break missingId;
      }

      // All three rows were found; the root view must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new BottomTapBinding((LinearLayout) rootView, cancel, copy, openExternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
