/*
 * Wraps the settings screen layout so callers get typed references to each preference row, the row
 * container and the sync progress bar. The inflate methods build the layout and pass its root to
 * bind, or bind can be called directly on a view already inflated from that layout. bind looks up
 * every child by ID in a fixed order. It either returns a binding with all fields set or throws
 * naming the first ID it could not find.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView;

public final class SettingsControllerBinding implements ViewBinding {
  /**
   * Root view of the layout; bind stores the same object here and in contentView, so both refer to
   * one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreferenceView autoColor;

  @NonNull
  public final PreferenceView autoEmoji;

  @NonNull
  public final PreferenceView cdo;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final PreferenceView delayed;

  @NonNull
  public final PreferenceView delivery;

  @NonNull
  public final PreferenceView mmsSize;

  @NonNull
  public final PreferenceView mobileOnly;

  @NonNull
  public final PreferenceView night;

  @NonNull
  public final PreferenceView nightEnd;

  @NonNull
  public final PreferenceView nightStart;

  @NonNull
  public final PreferenceView notifications;

  /**
   * The one LinearLayout among the looked-up children; every other child here except
   * syncingProgress is a PreferenceView.
   */
  @NonNull
  public final LinearLayout preferences;

  @NonNull
  public final PreferenceView spamBlock;

  @NonNull
  public final PreferenceView swipeActions;

  @NonNull
  public final PreferenceView sync;

  @NonNull
  public final ProgressBar syncingProgress;

  @NonNull
  public final PreferenceView systemFont;

  @NonNull
  public final PreferenceView textSize;

  @NonNull
  public final PreferenceView unicode;

  /**
   * Private, so instances only come from bind, which calls this only after every lookup returned
   * non-null; the argument order in that call must match these parameters.
   */
  private SettingsControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreferenceView autoColor, @NonNull PreferenceView autoEmoji,
      @NonNull PreferenceView cdo, @NonNull ConstraintLayout contentView,
      @NonNull PreferenceView delayed, @NonNull PreferenceView delivery,
      @NonNull PreferenceView mmsSize, @NonNull PreferenceView mobileOnly,
      @NonNull PreferenceView night, @NonNull PreferenceView nightEnd,
      @NonNull PreferenceView nightStart, @NonNull PreferenceView notifications,
      @NonNull LinearLayout preferences, @NonNull PreferenceView spamBlock,
      @NonNull PreferenceView swipeActions, @NonNull PreferenceView sync,
      @NonNull ProgressBar syncingProgress, @NonNull PreferenceView systemFont,
      @NonNull PreferenceView textSize, @NonNull PreferenceView unicode) {
    this.rootView = rootView;
    this.autoColor = autoColor;
    this.autoEmoji = autoEmoji;
    this.cdo = cdo;
    this.contentView = contentView;
    this.delayed = delayed;
    this.delivery = delivery;
    this.mmsSize = mmsSize;
    this.mobileOnly = mobileOnly;
    this.night = night;
    this.nightEnd = nightEnd;
    this.nightStart = nightStart;
    this.notifications = notifications;
    this.preferences = preferences;
    this.spamBlock = spamBlock;
    this.swipeActions = swipeActions;
    this.sync = sync;
    this.syncingProgress = syncingProgress;
    this.systemFont = systemFont;
    this.textSize = textSize;
    this.unicode = unicode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout attributes get no params from
   * a parent.
   */
  @NonNull
  public static SettingsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs that root; passing parent still lets the
    // inflater build layout params for it.
    View root = inflater.inflate(R.layout.settings_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsControllerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, it holds the ID
    // of the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.autoColor;
      PreferenceView autoColor = ViewBindings.findChildViewById(rootView, id);
      if (autoColor == null) {
        break missingId;
      }

      id = R.id.autoEmoji;
      PreferenceView autoEmoji = ViewBindings.findChildViewById(rootView, id);
      if (autoEmoji == null) {
        break missingId;
      }

      id = R.id.cdo;
      PreferenceView cdo = ViewBindings.findChildViewById(rootView, id);
      if (cdo == null) {
        break missingId;
      }

      // The root itself, not a child; the cast throws ClassCastException if bind is given a root
      // that is not a ConstraintLayout.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.delayed;
      PreferenceView delayed = ViewBindings.findChildViewById(rootView, id);
      if (delayed == null) {
        break missingId;
      }

      id = R.id.delivery;
      PreferenceView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.mmsSize;
      PreferenceView mmsSize = ViewBindings.findChildViewById(rootView, id);
      if (mmsSize == null) {
        break missingId;
      }

      id = R.id.mobileOnly;
      PreferenceView mobileOnly = ViewBindings.findChildViewById(rootView, id);
      if (mobileOnly == null) {
        break missingId;
      }

      id = R.id.night;
      PreferenceView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.nightEnd;
      PreferenceView nightEnd = ViewBindings.findChildViewById(rootView, id);
      if (nightEnd == null) {
        break missingId;
      }

      id = R.id.nightStart;
      PreferenceView nightStart = ViewBindings.findChildViewById(rootView, id);
      if (nightStart == null) {
        break missingId;
      }

      id = R.id.notifications;
      PreferenceView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.preferences;
      LinearLayout preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }

      // The only lookup whose resource ID, spam_block, differs from its field name, spamBlock.
      id = R.id.spam_block;
      PreferenceView spamBlock = ViewBindings.findChildViewById(rootView, id);
      if (spamBlock == null) {
        break missingId;
      }

      id = R.id.swipeActions;
      PreferenceView swipeActions = ViewBindings.findChildViewById(rootView, id);
      if (swipeActions == null) {
        break missingId;
      }

      id = R.id.sync;
      PreferenceView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.syncingProgress;
      ProgressBar syncingProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncingProgress == null) {
        break missingId;
      }

      id = R.id.systemFont;
      PreferenceView systemFont = ViewBindings.findChildViewById(rootView, id);
      if (systemFont == null) {
        break missingId;
      }

      id = R.id.textSize;
      PreferenceView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.unicode;
      PreferenceView unicode = ViewBindings.findChildViewById(rootView, id);
      if (unicode == null) {
        break missingId;
      }

      return new SettingsControllerBinding((ConstraintLayout) rootView, autoColor, autoEmoji, cdo,
          contentView, delayed, delivery, mmsSize, mobileOnly, night, nightEnd, nightStart,
          notifications, preferences, spamBlock, swipeActions, sync, syncingProgress, systemFont,
          textSize, unicode);
    }
    // Turns the numeric ID into its resource name, e.g. one ending in id/nightEnd when nightEnd is
    // the first view in lookup order that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if several are absent, because lookups stop at
    // the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
