/*
 * Binds a layout whose only view is its root RPSwitch: inflate creates it and passes it to bind,
 * which exposes that same view as both root and checkbox.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPSwitch;

public final class SettingsSwitchWidgetBinding implements ViewBinding {
  @NonNull
  private final RPSwitch rootView;

  @NonNull
  public final RPSwitch checkbox;

  private SettingsSwitchWidgetBinding(@NonNull RPSwitch rootView, @NonNull RPSwitch checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public RPSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the switch itself is returned; it is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.settings_switch_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchWidgetBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the checkbox, and the cast throws ClassCastException if the
    // root is not an RPSwitch.
    RPSwitch checkbox = (RPSwitch) rootView;

    return new SettingsSwitchWidgetBinding((RPSwitch) rootView, checkbox);
  }
}
