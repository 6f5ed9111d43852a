/*
 * Binds the report unspam layout: a not-spam action text, an action image, a title and a
 * description under a ConstraintLayout root, which also serves as clUnSpamPopup. inflate builds a
 * detached tree and optionally adds it to parent. bind then resolves each required child, throwing
 * a NullPointerException that names the first one absent.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class LayoutReportUnspamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RPTextView btnNotSpam;

  /**
   * The same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clUnSpamPopup;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final RPTextView tvTitle;

  @NonNull
  public final RPTextView tvUnSpamDesc;

  private LayoutReportUnspamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RPTextView btnNotSpam, @NonNull ConstraintLayout clUnSpamPopup,
      @NonNull AppCompatImageView ivAction, @NonNull RPTextView tvTitle,
      @NonNull RPTextView tvUnSpamDesc) {
    this.rootView = rootView;
    this.btnNotSpam = btnNotSpam;
    this.clUnSpamPopup = clUnSpamPopup;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.tvUnSpamDesc = tvUnSpamDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportUnspamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportUnspamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's LayoutParams. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_report_unspam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportUnspamBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnNotSpam, ivAction, tvTitle, tvUnSpamDesc, each after id is set. Breaking out
    // of this block leaves id on the first missing view, and that view's resource name, in
    // package:type/entry form, goes into the message.
    missingId: {
      id = R.id.btnNotSpam;
      RPTextView btnNotSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSpam == null) {
        break missingId;
      }

      // The root fills clUnSpamPopup by cast, not by lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clUnSpamPopup = (ConstraintLayout) rootView;

      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnSpamDesc;
      RPTextView tvUnSpamDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSpamDesc == null) {
        break missingId;
      }

      return new LayoutReportUnspamBinding((ConstraintLayout) rootView, btnNotSpam, clUnSpamPopup,
          ivAction, tvTitle, tvUnSpamDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
