/*
 * Binds the outgoing message row layout to typed fields under a ConstraintLayout root. The fields
 * are the body text and its layout, a ProgressBar named cancel with cancelIcon, a RecyclerView
 * named parts, a SIM icon and index, a status text, and a timestamp with its layout. Either
 * inflate method builds the tree from R.layout.message_list_item_out and ends in bind, and bind
 * may also take a root inflated elsewhere. bind checks ten children in order and throws at the
 * first one missing, so a returned binding never holds a null field. Unlike the incoming row
 * binding, no public field repeats the root.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.util.CustomFontTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class MessageListItemOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain TextView, while the other texts in this row are RPTextView or
   * CustomFontTextView. A view of a different class under this id fails with ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ProgressBar cancel;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView parts;

  @NonNull
  public final ImageView sim;

  @NonNull
  public final RPTextView simIndex;

  @NonNull
  public final RPTextView status;

  @NonNull
  public final CustomFontTextView timestamp;

  @NonNull
  public final LinearLayout timestamplayout;

  private MessageListItemOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull LinearLayout bodyLayout, @NonNull ProgressBar cancel,
      @NonNull ImageView cancelIcon, @NonNull RecyclerView parts, @NonNull ImageView sim,
      @NonNull RPTextView simIndex, @NonNull RPTextView status,
      @NonNull CustomFontTextView timestamp, @NonNull LinearLayout timestamplayout) {
    this.rootView = rootView;
    this.body = body;
    this.bodyLayout = bodyLayout;
    this.cancel = cancel;
    this.cancelIcon = cancelIcon;
    this.parts = parts;
    this.sim = sim;
    this.simIndex = simIndex;
    this.status = status;
    this.timestamp = timestamp;
    this.timestamplayout = timestamplayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches the root when asked and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_item_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemOutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so the value left in id after a break is exactly
      // the view that was not found.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The id constant is body_layout while the field is bodyLayout, so renaming the id in the
      // layout means changing this line.
      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ProgressBar cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.parts;
      RecyclerView parts = ViewBindings.findChildViewById(rootView, id);
      if (parts == null) {
        break missingId;
      }

      id = R.id.sim;
      ImageView sim = ViewBindings.findChildViewById(rootView, id);
      if (sim == null) {
        break missingId;
      }

      id = R.id.simIndex;
      RPTextView simIndex = ViewBindings.findChildViewById(rootView, id);
      if (simIndex == null) {
        break missingId;
      }

      id = R.id.status;
      RPTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      CustomFontTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamplayout;
      LinearLayout timestamplayout = ViewBindings.findChildViewById(rootView, id);
      if (timestamplayout == null) {
        break missingId;
      }

      return new MessageListItemOutBinding((ConstraintLayout) rootView, body, bodyLayout, cancel,
          cancelIcon, parts, sim, simIndex, status, timestamp, timestamplayout);
    }
    // Example: if every view through status is found but timestamp is absent, id holds
    // R.id.timestamp and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
