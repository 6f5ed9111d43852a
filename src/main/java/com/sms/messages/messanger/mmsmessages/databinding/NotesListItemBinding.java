/*
 * Binds the notes list item layout to fields for a menu icon and title and description text views.
 * Its ConstraintLayout root also serves as mainLayout. inflate creates the layout and optionally
 * adds it to a parent before handing it to bind. bind looks up the three children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class NotesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because the root carries this id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RPTextView tvDesc;

  @NonNull
  public final RPTextView tvTitle;

  private NotesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView menu, @NonNull RPTextView tvDesc,
      @NonNull RPTextView tvTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.menu = menu;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken by casting the root, because child lookups search only its descendants. A root of
      // another class throws ClassCastException before any lookup runs.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      RPTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotesListItemBinding((ConstraintLayout) rootView, mainLayout, menu, tvDesc,
          tvTitle);
    }
    // Reached only through a break, with id naming the missing view. For example, if only the
    // description is absent, the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
