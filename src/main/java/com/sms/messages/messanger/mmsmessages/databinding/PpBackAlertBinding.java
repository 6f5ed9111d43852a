/*
 * Binds the pp_back_alert layout to fields for its alert image, alert text and OK text view under
 * a ConstraintLayout root. inflate creates the layout and can add it to a parent. bind looks up
 * the three children in order and throws NullPointerException with the resource name of the first
 * one missing. The ids and field types match PpBackAlertBinding's overlay counterpart, but this
 * class inflates a different layout resource.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class PpBackAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatTextView tvAlertText;

  /**
   * Declared as a plain TextView, unlike tvAlertText, so any TextView subclass with this id binds.
   * tvAlertText must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final TextView tvOk;

  private PpBackAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatTextView tvAlertText,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.tvAlertText = tvAlertText;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpBackAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpBackAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog layout's own root. Attaching afterwards needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pp_back_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpBackAlertBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertText;
      AppCompatTextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast after all three lookups, so a missing child is reported first. A root
      // that is not a ConstraintLayout throws ClassCastException.
      return new PpBackAlertBinding((ConstraintLayout) rootView, ivAlert, tvAlertText, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
