/*
 * Binds the delete_input_layout layout, which is a single RPTextView with no children. bind needs
 * no id lookups: it casts the root and stores it both as the root and as fieldTextview.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class DeleteInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RPTextView rootView;

  @NonNull
  public final RPTextView fieldTextview;

  private DeleteInputLayoutBinding(@NonNull RPTextView rootView,
      @NonNull RPTextView fieldTextview) {
    this.rootView = rootView;
    this.fieldTextview = fieldTextview;
  }

  @Override
  @NonNull
  public RPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteInputLayoutBinding bind(@NonNull View rootView) {
    // There is no child to report, so the only failure checked is a null root, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object backs getRoot and fieldTextview; a root that is not an RPTextView fails
    // this cast with ClassCastException.
    RPTextView field_textview = (RPTextView) rootView;

    return new DeleteInputLayoutBinding((RPTextView) rootView, field_textview);
  }
}
