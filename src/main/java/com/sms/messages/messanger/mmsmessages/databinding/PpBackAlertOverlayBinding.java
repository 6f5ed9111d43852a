/*
 * Binds the pp_back_alert_overlay layout to fields for an alert image, alert text and an OK text
 * view under a ConstraintLayout root. It uses the same three ids and field types as
 * PpBackAlertBinding, so both layouts must define that child set. inflate creates the layout and
 * can attach it. bind resolves ivAlert, tvAlertText and tvOk in that order and throws
 * NullPointerException naming the first one absent.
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

public final class PpBackAlertOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatTextView tvAlertText;

  @NonNull
  public final TextView tvOk;

  private PpBackAlertOverlayBinding(@NonNull ConstraintLayout rootView,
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
  public static PpBackAlertOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpBackAlertOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the overlay's own root is returned and then bound. Layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.pp_back_alert_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpBackAlertOverlayBinding bind(@NonNull View rootView) {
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

      // Checked last, so if tvAlertText is also missing, the message names tvAlertText rather than
      // tvOk.
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new PpBackAlertOverlayBinding((ConstraintLayout) rootView, ivAlert, tvAlertText, tvOk);
    }
    // The resource name comes from the root's Resources, giving the "package:id/entry" form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
