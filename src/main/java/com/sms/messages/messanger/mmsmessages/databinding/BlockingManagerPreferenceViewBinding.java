/*
 * Binds the blocking_manager_preference_view layout, which is inflated straight into a
 * caller-supplied parent rather than into a fresh root. That parent then serves as the binding's
 * root. bind finds the icon, summary, title and widget frame beneath it, and fails fast with the
 * resource name of the first view it cannot find.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class BlockingManagerPreferenceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RPTextView summaryView;

  @NonNull
  public final RPTextView titleView;

  @NonNull
  public final FrameLayout widgetFrame;

  private BlockingManagerPreferenceViewBinding(@NonNull View rootView,
      @NonNull ImageView iconView, @NonNull RPTextView summaryView,
      @NonNull RPTextView titleView, @NonNull FrameLayout widgetFrame) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockingManagerPreferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views into parent. bind therefore searches parent
    // itself, and getRoot returns the caller's view group, not a new child.
    inflater.inflate(R.layout.blocking_manager_preference_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BlockingManagerPreferenceViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at a break it holds the ID that failed. For example, if
    // summaryView is absent, id is R.id.summaryView and the message names that resource. Lookups
    // run in a fixed order, so only the first missing view is reported and later ones are not
    // searched.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      RPTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      RPTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.widgetFrame;
      FrameLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      return new BlockingManagerPreferenceViewBinding(rootView, iconView, summaryView, titleView,
          widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
