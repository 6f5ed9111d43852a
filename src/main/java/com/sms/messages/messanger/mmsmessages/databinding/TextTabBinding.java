/*
 * Binds the text tab layout, a lone RPTextView, exposing it both as root and as tabtext; inflate
 * creates the view and passes it to bind.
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

public final class TextTabBinding implements ViewBinding {
  @NonNull
  private final RPTextView rootView;

  @NonNull
  public final RPTextView tabtext;

  private TextTabBinding(@NonNull RPTextView rootView, @NonNull RPTextView tabtext) {
    this.rootView = rootView;
    this.tabtext = tabtext;
  }

  @Override
  @NonNull
  public RPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the RPTextView is returned rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextTabBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since the cast below would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    RPTextView tabtext = (RPTextView) rootView;

    return new TextTabBinding((RPTextView) rootView, tabtext);
  }
}
