/*
 * Binds the notification prefs activity layout to fields for its toolbar, a LinearLayout of rows,
 * three action rows, the rpreply rows with their title and divider, and other PreferenceView rows.
 * inflate builds the layout and optionally adds it to a parent. bind then resolves all eighteen
 * children by id, in the order the fields are declared, before it builds the binding. If any
 * lookup returns null, bind stops and throws NullPointerException carrying that view's resource
 * name. The layout and this class must therefore keep the same ids and view classes. getRoot
 * returns the ConstraintLayout root.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class NotificationPrefsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreferenceView action1;

  @NonNull
  public final PreferenceView action2;

  @NonNull
  public final PreferenceView action3;

  /**
   * Typed as a plain View, so any view class with this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View actionsDivider;

  @NonNull
  public final RPTextView actionsTitle;

  @NonNull
  public final PreferenceView notifications;

  /**
   * A separate id from notifications, and bind requires both to be present in the layout.
   */
  @NonNull
  public final PreferenceView notificationsO;

  /**
   * A descendant of the root, not the root itself, so it is found by lookup like the other views.
   */
  @NonNull
  public final LinearLayout preferences;

  @NonNull
  public final PreferenceView previews;

  @NonNull
  public final PreferenceView ringtone;

  @NonNull
  public final PreferenceView rpreply;

  @NonNull
  public final View rpreplyDivider;

  @NonNull
  public final PreferenceView rpreplyTapDismiss;

  @NonNull
  public final RPTextView rpreplyTitle;

  /**
   * The AndroidX Toolbar class, so the layout must use that class or a subclass for this id, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView toolbarTitle;

  @NonNull
  public final PreferenceView vibration;

  @NonNull
  public final PreferenceView wake;

  private NotificationPrefsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreferenceView action1, @NonNull PreferenceView action2,
      @NonNull PreferenceView action3, @NonNull View actionsDivider,
      @NonNull RPTextView actionsTitle, @NonNull PreferenceView notifications,
      @NonNull PreferenceView notificationsO, @NonNull LinearLayout preferences,
      @NonNull PreferenceView previews, @NonNull PreferenceView ringtone,
      @NonNull PreferenceView rpreply, @NonNull View rpreplyDivider,
      @NonNull PreferenceView rpreplyTapDismiss, @NonNull RPTextView rpreplyTitle,
      @NonNull Toolbar toolbar, @NonNull RPTextView toolbarTitle, @NonNull PreferenceView vibration,
      @NonNull PreferenceView wake) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.actionsDivider = actionsDivider;
    this.actionsTitle = actionsTitle;
    this.notifications = notifications;
    this.notificationsO = notificationsO;
    this.preferences = preferences;
    this.previews = previews;
    this.ringtone = ringtone;
    this.rpreply = rpreply;
    this.rpreplyDivider = rpreplyDivider;
    this.rpreplyTapDismiss = rpreplyTapDismiss;
    this.rpreplyTitle = rpreplyTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vibration = vibration;
    this.wake = wake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPrefsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPrefsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root comes back, with parent supplying only layout
    // params. Attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_prefs_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all eighteen views beneath it. The cast happens only
   * after every lookup succeeds, so a missing view is reported before a root of the wrong class.
   */
  @NonNull
  public static NotificationPrefsActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup. For example, if only wake is missing, the seventeen
      // earlier lookups succeed and the exception names wake.
      id = R.id.action1;
      PreferenceView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      PreferenceView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      PreferenceView action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.actionsDivider;
      // Declared as View, this lookup cannot fail on class, only on absence.
      View actionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionsDivider == null) {
        break missingId;
      }

      id = R.id.actionsTitle;
      RPTextView actionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsTitle == null) {
        break missingId;
      }

      id = R.id.notifications;
      PreferenceView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notificationsO;
      PreferenceView notificationsO = ViewBindings.findChildViewById(rootView, id);
      if (notificationsO == null) {
        break missingId;
      }

      id = R.id.preferences;
      LinearLayout preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }

      id = R.id.previews;
      PreferenceView previews = ViewBindings.findChildViewById(rootView, id);
      if (previews == null) {
        break missingId;
      }

      id = R.id.ringtone;
      PreferenceView ringtone = ViewBindings.findChildViewById(rootView, id);
      if (ringtone == null) {
        break missingId;
      }

      id = R.id.rpreply;
      PreferenceView rpreply = ViewBindings.findChildViewById(rootView, id);
      if (rpreply == null) {
        break missingId;
      }

      id = R.id.rpreplyDivider;
      View rpreplyDivider = ViewBindings.findChildViewById(rootView, id);
      if (rpreplyDivider == null) {
        break missingId;
      }

      id = R.id.rpreplyTapDismiss;
      PreferenceView rpreplyTapDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rpreplyTapDismiss == null) {
        break missingId;
      }

      id = R.id.rpreplyTitle;
      RPTextView rpreplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpreplyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      RPTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vibration;
      PreferenceView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.wake;
      PreferenceView wake = ViewBindings.findChildViewById(rootView, id);
      if (wake == null) {
        break missingId;
      }

      return new NotificationPrefsActivityBinding((ConstraintLayout) rootView, action1, action2,
          action3, actionsDivider, actionsTitle, notifications, notificationsO, preferences,
          previews, ringtone, rpreply, rpreplyDivider, rpreplyTapDismiss, rpreplyTitle, toolbar,
          toolbarTitle, vibration, wake);
    }
    // getResourceName yields "package:id/entry", so the message shows the id's name, such as
    // rpreplyTitle, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
