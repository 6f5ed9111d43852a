/*
 * Wraps the inflated unblock popup layout and keeps typed references to its views, so callers skip
 * repeated lookups. Both inflate methods build the view tree and end in bind, and bind can also be
 * called on a view already inflated from this layout. bind looks up each required child by id in a
 * fixed order and throws as soon as one is missing, so any binding it returns has every field set.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class LayoutUnblockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RPTextView btnUnBlock;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clUnBlockPopup;

  @NonNull
  public final ImageFilterView ivAction;

  @NonNull
  public final RPTextView tvDesc;

  @NonNull
  public final RPTextView tvTitle;

  private LayoutUnblockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RPTextView btnUnBlock, @NonNull ConstraintLayout clUnBlockPopup,
      @NonNull ImageFilterView ivAction, @NonNull RPTextView tvDesc, @NonNull RPTextView tvTitle) {
    this.rootView = rootView;
    this.btnUnBlock = btnUnBlock;
    this.clUnBlockPopup = clUnBlockPopup;
    this.ivAction = ivAction;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnblockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnUnBlock;
      RPTextView btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail on a missing id. A root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout clUnBlockPopup = (ConstraintLayout) rootView;

      id = R.id.ivAction;
      ImageFilterView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      RPTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutUnblockBinding((ConstraintLayout) rootView, btnUnBlock, clUnBlockPopup,
          ivAction, tvDesc, tvTitle);
    }
    // Example: if btnUnBlock is found but ivAction is not, id still holds R.id.ivAction, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
