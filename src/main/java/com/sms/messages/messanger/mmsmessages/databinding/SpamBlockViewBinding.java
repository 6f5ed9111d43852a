/*
 * Binds two image views, ivBlock and ivSpam, from the spam block layout, which inflate always adds
 * straight into a caller-supplied parent. The binding's root is then that parent, and bind
 * searches it for both children, throwing with the resource name of the first one absent.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class SpamBlockViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate this is the parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivSpam;

  private SpamBlockViewBinding(@NonNull View rootView, @NonNull ImageView ivBlock,
      @NonNull ImageView ivSpam) {
    this.rootView = rootView;
    this.ivBlock = ivBlock;
    this.ivSpam = ivSpam;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpamBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added to it directly and it becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its return value is not
    // needed and parent is bound instead.
    inflater.inflate(R.layout.spam_block_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SpamBlockViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBlock;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.ivSpam;
      ImageView ivSpam = ViewBindings.findChildViewById(rootView, id);
      if (ivSpam == null) {
        break missingId;
      }

      return new SpamBlockViewBinding(rootView, ivBlock, ivSpam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
