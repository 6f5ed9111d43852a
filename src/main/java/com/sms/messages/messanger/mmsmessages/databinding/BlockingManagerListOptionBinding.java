/*
 * Wraps the blocking_manager_list_option layout, whose root is a single ImageView, in a typed
 * holder. inflate creates the view and passes it to bind, which checks for null and casts the
 * root.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;

/**
 * View binding for a row option in the blocking manager list; the root view is the action image.
 */
public final class BlockingManagerListOptionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView action;

  private BlockingManagerListOptionBinding(@NonNull ImageView rootView,
      @NonNull ImageView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockingManagerListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockingManagerListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root as
    // the inflated view rather than the parent. A non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.blocking_manager_list_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockingManagerListOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the action image. Both fields therefore
    // refer to one object, and a root that is not an ImageView fails here with ClassCastException.
    ImageView action = (ImageView) rootView;

    return new BlockingManagerListOptionBinding((ImageView) rootView, action);
  }
}
