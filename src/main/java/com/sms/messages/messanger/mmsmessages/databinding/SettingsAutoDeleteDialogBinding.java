/*
 * Binds a layout whose root is itself the RpEditText, so there are no children to look up. bind
 * casts the root and stores it twice, as rootView and field, after inflate builds
 * R.layout.settings_auto_delete_dialog.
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

public final class SettingsAutoDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final RpEditText rootView;

  @NonNull
  public final RpEditText field;

  private SettingsAutoDeleteDialogBinding(@NonNull RpEditText rootView, @NonNull RpEditText field) {
    this.rootView = rootView;
    this.field = field;
  }

  @Override
  @NonNull
  public RpEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAutoDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAutoDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_auto_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAutoDeleteDialogBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-child lookups other bindings use, giving
    // a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RpEditText field = (RpEditText) rootView;

    // field and rootView are the same object, so reading either gives the one edit text. A root of
    // another type fails the cast above.
    return new SettingsAutoDeleteDialogBinding((RpEditText) rootView, field);
  }
}
