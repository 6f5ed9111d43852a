/*
 * Wraps an ad list item whose layout is a single RelativeLayout, with no child lookups. bind only
 * checks for null and casts the root.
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

public final class ConversationListAdsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root: bind stores the root view in both fields, so adFrame and getRoot
   * return one view.
   */
  @NonNull
  public final RelativeLayout adFrame;

  private ConversationListAdsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The view is attached afterwards if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.conversation_list_ads_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListAdsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout adFrame = (RelativeLayout) rootView;

    return new ConversationListAdsItemBinding((RelativeLayout) rootView, adFrame);
  }
}
