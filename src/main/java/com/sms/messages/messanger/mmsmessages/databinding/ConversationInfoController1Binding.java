/*
 * Wraps a LinearLayout-rooted media section with a title RPTextView and a RecyclerView. bind looks
 * both up by ID and throws NullPointerException naming the first one that is absent. Both inflate
 * overloads end in bind, so a binding always has both views.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class ConversationInfoController1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RPTextView txtTitleMedia;

  private ConversationInfoController1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RPTextView txtTitleMedia) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtTitleMedia = txtTitleMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationInfoController1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationInfoController1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if it is non-null. Attaching is done separately, so the
    // result is always this layout's root, and parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.conversation_info_controller_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationInfoController1Binding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up only after recyclerView is found; if both are missing, the error names
      // recyclerView.
      id = R.id.txtTitleMedia;
      RPTextView txtTitleMedia = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMedia == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new ConversationInfoController1Binding((LinearLayout) rootView, recyclerView,
          txtTitleMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
