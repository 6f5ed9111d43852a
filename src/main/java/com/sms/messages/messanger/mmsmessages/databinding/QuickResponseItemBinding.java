/*
 * Binds the quick_response_item layout, a RelativeLayout root with an ImageView and a TextView,
 * into typed fields. inflate builds the tree and passes its root to bind, which finds both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class QuickResponseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView messagesQuick;

  private QuickResponseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView messagesQuick) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.messagesQuick = messagesQuick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a root with no parent-based layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickResponseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_response_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickResponseItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order img_delete, then messagesQuick. If both are missing, the
    // message names img_delete, because the first break stops the search.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.messagesQuick;
      TextView messagesQuick = ViewBindings.findChildViewById(rootView, id);
      if (messagesQuick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new QuickResponseItemBinding((RelativeLayout) rootView, imgDelete, messagesQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
