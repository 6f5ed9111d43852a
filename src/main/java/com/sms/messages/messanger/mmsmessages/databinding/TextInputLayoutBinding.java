/*
 * Binds a layout that consists only of an RpEditText: inflate creates it and bind returns a
 * binding in which the root and field are the same edit text view.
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

public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RpEditText rootView;

  @NonNull
  public final RpEditText field;

  private TextInputLayoutBinding(@NonNull RpEditText rootView, @NonNull RpEditText field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public RpEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the edit text itself comes back for bind; a given parent only
    // supplies layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID; the root is cast, so a different root type throws ClassCastException.
    RpEditText field = (RpEditText) rootView;

    return new TextInputLayoutBinding((RpEditText) rootView, field);
  }
}
