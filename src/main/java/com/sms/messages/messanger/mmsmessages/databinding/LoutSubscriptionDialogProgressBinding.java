/*
 * Binding for a layout with no bound children: it only wraps the RelativeLayout root. inflate
 * creates the view from R.layout.lout_subscription_dialog_progress and passes it to bind, which
 * checks that the root is non-null and casts it.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;

public final class LoutSubscriptionDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoutSubscriptionDialogProgressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoutSubscriptionDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoutSubscriptionDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, and attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.lout_subscription_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoutSubscriptionDialogProgressBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure bind reports itself. A root
    // that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoutSubscriptionDialogProgressBinding((RelativeLayout) rootView);
  }
}
