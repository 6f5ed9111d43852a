/*
 * Binds the report spam layout: two action text views, an action image, a cancel image, a title
 * and a description, all under a ConstraintLayout root that also fills clSpamPopup. Inflation
 * yields a detached tree that may be added to a parent before bind resolves the six children by
 * id. bind raises a NullPointerException that names the first child missing.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class LayoutReportSpamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RPTextView btnAddContact;

  @NonNull
  public final RPTextView btnReportSpam;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clSpamPopup;

  @NonNull
  public final ImageFilterView ivAction;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final RPTextView tvDesc;

  @NonNull
  public final RPTextView tvTitle;

  private LayoutReportSpamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RPTextView btnAddContact, @NonNull RPTextView btnReportSpam,
      @NonNull ConstraintLayout clSpamPopup, @NonNull ImageFilterView ivAction,
      @NonNull AppCompatImageView ivCancel, @NonNull RPTextView tvDesc,
      @NonNull RPTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnReportSpam = btnReportSpam;
    this.clSpamPopup = clSpamPopup;
    this.ivAction = ivAction;
    this.ivCancel = ivCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportSpamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is assumed non-null, because parent.addView is then
    // called directly.
    View root = inflater.inflate(R.layout.layout_report_spam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportSpamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnAddContact, btnReportSpam, ivAction, ivCancel, tvDesc, tvTitle, with id set
    // before each one. The first null breaks out, so the message below reports that view; for
    // example, it reports ivCancel even if tvTitle is also missing.
    missingId: {
      id = R.id.btnAddContact;
      RPTextView btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnReportSpam;
      RPTextView btnReportSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnReportSpam == null) {
        break missingId;
      }

      // The root stands in for clSpamPopup with no id check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the later lookups run.
      ConstraintLayout clSpamPopup = (ConstraintLayout) rootView;

      id = R.id.ivAction;
      ImageFilterView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      return new LayoutReportSpamBinding((ConstraintLayout) rootView, btnAddContact, btnReportSpam,
          clSpamPopup, ivAction, ivCancel, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
