/*
 * Exposes the views of the backup screen: two PreferenceView entries for backup and restore, a
 * MaterialButton, a LinearLayout, and a progress section. That section is made of a
 * ConstraintLayout, a ProgressBar, two icons and RPTextView title and summary. Both inflate
 * overloads route through bind, which looks up all ten children in a fixed order and returns an
 * immutable binding only when every one is present. A missing child aborts binding with a
 * NullPointerException naming its resource, so a partly filled binding is never returned.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class BackupControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreferenceView backup;

  @NonNull
  public final MaterialButton fab;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A child ConstraintLayout found by ID; it is distinct from the FrameLayout root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressCancel;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final RPTextView progressSummary;

  @NonNull
  public final RPTextView progressTitle;

  @NonNull
  public final PreferenceView restore;

  /**
   * Private; bind passes its ten found views in the same order the fields are declared.
   */
  private BackupControllerBinding(@NonNull FrameLayout rootView, @NonNull PreferenceView backup,
      @NonNull MaterialButton fab, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout progress, @NonNull ProgressBar progressBar,
      @NonNull ImageView progressCancel, @NonNull ImageView progressIcon,
      @NonNull RPTextView progressSummary, @NonNull RPTextView progressTitle,
      @NonNull PreferenceView restore) {
    this.rootView = rootView;
    this.backup = backup;
    this.fab = fab;
    this.linearLayout = linearLayout;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressCancel = progressCancel;
    this.progressIcon = progressIcon;
    this.progressSummary = progressSummary;
    this.progressTitle = progressTitle;
    this.restore = restore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; attaching,
    // when requested, happens through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.backup_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Lookups proceed backup, fab, linearLayout, progress, progressBar, progressCancel,
    // progressIcon, progressSummary, progressTitle, restore; if progressBar were absent, id would
    // hold R.id.progressBar at the break, and the remaining five views would not be searched.
    missingId: {
      id = R.id.backup;
      PreferenceView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.fab;
      MaterialButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCancel;
      ImageView progressCancel = ViewBindings.findChildViewById(rootView, id);
      if (progressCancel == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressSummary;
      RPTextView progressSummary = ViewBindings.findChildViewById(rootView, id);
      if (progressSummary == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      RPTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.restore;
      PreferenceView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new BackupControllerBinding((FrameLayout) rootView, backup, fab, linearLayout, progress,
          progressBar, progressCancel, progressIcon, progressSummary, progressTitle, restore);
    }
    // Only breaks reach this point, so id is always the last ID assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
