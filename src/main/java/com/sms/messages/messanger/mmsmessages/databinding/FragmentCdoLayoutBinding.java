/*
 * Binds the fragment_cdo_layout layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the tree and hands it to bind, which looks up seven child views by id in a fixed order
 * and throws a NullPointerException naming the first id that is missing. linParent is never looked
 * up: it is the root itself cast to LinearLayout, so it and getRoot() refer to the same view.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class FragmentCdoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardSendMsg;

  @NonNull
  public final LinearLayout cardViewMsg;

  /**
   * Same instance as rootView; filled from the root cast, not from an id lookup.
   */
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final ScrollView scrollOptions;

  /**
   * Declared as a plain TextView while txtSeeMore is an RPTextView; the lookup casts to these
   * declared types, so changing either widget class in the layout without changing its field here
   * throws ClassCastException in bind.
   */
  @NonNull
  public final TextView txtNoMessages;

  @NonNull
  public final RPTextView txtSeeMore;

  private FragmentCdoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardSendMsg, @NonNull LinearLayout cardViewMsg,
      @NonNull LinearLayout linParent, @NonNull RecyclerView recyclerView1,
      @NonNull RelativeLayout rlMsg, @NonNull ScrollView scrollOptions, @NonNull TextView txtNoMessages, @NonNull RPTextView txtSeeMore) {
    this.rootView = rootView;
    this.cardSendMsg = cardSendMsg;
    this.cardViewMsg = cardViewMsg;
    this.linParent = linParent;
    this.recyclerView1 = recyclerView1;
    this.rlMsg = rlMsg;
    this.scrollOptions = scrollOptions;
    this.txtNoMessages = txtNoMessages;
    this.txtSeeMore = txtSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCdoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCdoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so the returned view is the layout root that bind
    // expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cdo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCdoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_send_msg;
      LinearLayout cardSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardSendMsg == null) {
        break missingId;
      }

      id = R.id.card_view_msg;
      LinearLayout cardViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMsg == null) {
        break missingId;
      }

      // Casts the root with no null check; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-id exception.
      LinearLayout linParent = (LinearLayout) rootView;

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.rlMsg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.scrollOptions;
      ScrollView scrollOptions = ViewBindings.findChildViewById(rootView, id);
      if (scrollOptions == null) {
        break missingId;
      }

      id = R.id.txtNoMessages;
      TextView txtNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMessages == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      RPTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      // The first argument and linParent are the same object, passed twice to match the
      // constructor's parameter order.
      return new FragmentCdoLayoutBinding((LinearLayout) rootView, cardSendMsg, cardViewMsg,
          linParent, recyclerView1, rlMsg, scrollOptions, txtNoMessages, txtSeeMore);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order, for example card_view_msg if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
