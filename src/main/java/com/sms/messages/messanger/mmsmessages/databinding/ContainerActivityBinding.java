/*
 * Binds the container screen layout, rooted in a RelativeLayout. It holds a toolbar with a title
 * and a back image, a Conductor ChangeHandlerFrameLayout that hosts controller views, a banner
 * FrameLayout and two plain View children. The binding is made by inflate then bind, or by bind
 * alone on an existing tree. bind checks seven child IDs in a fixed order and stops at the first
 * one that is absent.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ContainerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backcompose;

  /**
   * Uses Conductor's frame layout type. The view under R.id.container must be this class, or the
   * assignment from the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ChangeHandlerFrameLayout container;

  @NonNull
  public final FrameLayout mRelativeBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView toolbarTitle;

  /**
   * Typed as a plain View, so any widget with this ID is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewTopDivider;

  private ContainerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backcompose, @NonNull ChangeHandlerFrameLayout container,
      @NonNull FrameLayout mRelativeBanner, @NonNull Toolbar toolbar,
      @NonNull RPTextView toolbarTitle, @NonNull View view, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.backcompose = backcompose;
    this.container = container;
    this.mRelativeBanner = mRelativeBanner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to parent only afterwards. The returned
    // binding therefore always wraps the layout's own RelativeLayout. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerActivityBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.backcompose;
      ImageView backcompose = ViewBindings.findChildViewById(rootView, id);
      if (backcompose == null) {
        break missingId;
      }

      id = R.id.container;
      ChangeHandlerFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mRelativeBanner;
      FrameLayout mRelativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (mRelativeBanner == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws. All seven children were already
      // checked to be non-null, so every public field is set.
      return new ContainerActivityBinding((RelativeLayout) rootView, backcompose, container,
          mRelativeBanner, toolbar, toolbarTitle, view, viewTopDivider);
    }
    // id holds the last ID tried, which is the missing one. For example, if toolbarTitle is
    // absent, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
