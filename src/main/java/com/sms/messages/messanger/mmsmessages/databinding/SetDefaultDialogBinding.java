/*
 * Gives typed access to a dialog layout's app image, a MaterialButton, a text view used as a
 * second action, and a title. The inflate overloads build R.layout.set_default_dialog and pass the
 * root to bind. bind looks up the four children in order and creates the holder only if all are
 * present. No click handling or text is set here; callers reach the views through the public
 * fields.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;

public final class SetDefaultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appImage;

  @NonNull
  public final MaterialButton btnDefault;

  /**
   * Declared as AppCompatTextView, not a button; any click behavior depends on listeners set on it
   * from outside this class.
   */
  @NonNull
  public final AppCompatTextView btnDoItLater;

  @NonNull
  public final AppCompatTextView title;

  private SetDefaultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appImage, @NonNull MaterialButton btnDefault,
      @NonNull AppCompatTextView btnDoItLater, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.btnDefault = btnDefault;
    this.btnDoItLater = btnDoItLater;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflation from attaching; parent only informs the layout params, and the
    // branch below does the attach when asked.
    View root = inflater.inflate(R.layout.set_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched when a break happens, and the error path turns it into a
    // name.
    missingId: {
      id = R.id.appImage;
      AppCompatImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      MaterialButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnDoItLater;
      AppCompatTextView btnDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoItLater == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the dialog layout's root is not a ConstraintLayout.
      return new SetDefaultDialogBinding((ConstraintLayout) rootView, appImage, btnDefault,
          btnDoItLater, title);
    }
    // Example: if btnDefault is absent, the break leaves id at R.id.btnDefault and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
