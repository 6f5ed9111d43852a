/*
 * Gives typed access to the dialog_phone_call_setting layout under a ConstraintLayout root: a
 * MaterialButton, two TextViews named desc and steps, and a LottieAnimationView named img. Callers
 * inflate or bind the layout and then work through these fields. bind resolves the four ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;

public final class DialogPhoneCallSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenSettings;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LottieAnimationView img;

  @NonNull
  public final TextView steps;

  private DialogPhoneCallSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenSettings, @NonNull TextView desc,
      @NonNull LottieAnimationView img, @NonNull TextView steps) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.desc = desc;
    this.img = img;
    this.steps = steps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; when attachToParent is true,
    // the parent, which must then be non-null, receives it through addView before binding.
    View root = inflater.inflate(R.layout.dialog_phone_call_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneCallSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // If btnOpenSettings and steps are both missing, the block is left at btnOpenSettings and the
    // later ids are never looked up.
    missingId: {
      id = R.id.btnOpenSettings;
      MaterialButton btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // img must be a LottieAnimationView; a view of another class under this id fails the
      // assignment with ClassCastException rather than the missing-id error.
      id = R.id.img;
      LottieAnimationView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      // Returned only after all four lookups found their views; a root that is not a
      // ConstraintLayout fails the cast.
      return new DialogPhoneCallSettingBinding((ConstraintLayout) rootView, btnOpenSettings, desc,
          img, steps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
