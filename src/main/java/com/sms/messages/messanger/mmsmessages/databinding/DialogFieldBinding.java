/*
 * Binds the dialog_field layout, a single RpEditText used as both root and field. The inflate
 * overloads create the view and pass it to bind, which only checks for null and casts.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;

public final class DialogFieldBinding implements ViewBinding {
  @NonNull
  private final RpEditText rootView;

  @NonNull
  public final RpEditText field;

  private DialogFieldBinding(@NonNull RpEditText rootView, @NonNull RpEditText field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public RpEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFieldBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is the parameter name,
    // before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // field and rootView end up as the same RpEditText, so text read through either is identical;
    // any other root type throws ClassCastException.
    RpEditText field = (RpEditText) rootView;

    return new DialogFieldBinding((RpEditText) rootView, field);
  }
}
