/*
 * Binds a search result row: an avatar, title, snippet and date, plus results header parts made of
 * a ConstraintLayout Group, a title text and a separator view. inflate creates
 * R.layout.search_list_item, and bind resolves all seven children by ID before building the
 * holder. If one is absent, bind throws a NullPointerException naming the first missing ID. Fields
 * are final and set once, so a holder always refers to the views of the one row it was bound to.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.GroupAvatarView;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class SearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupAvatarView avatars;

  @NonNull
  public final RPTextView date;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to whatever views the
   * layout lists in it, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group resultsHeader;

  @NonNull
  public final View resultsSeparator;

  @NonNull
  public final RPTextView resultsTitle;

  @NonNull
  public final RPTextView snippet;

  @NonNull
  public final RPTextView title;

  /**
   * Called only from bind, with every lookup already checked non-null.
   */
  private SearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupAvatarView avatars, @NonNull RPTextView date, @NonNull Group resultsHeader,
      @NonNull View resultsSeparator, @NonNull RPTextView resultsTitle, @NonNull RPTextView snippet,
      @NonNull RPTextView title) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.date = date;
    this.resultsHeader = resultsHeader;
    this.resultsSeparator = resultsSeparator;
    this.resultsTitle = resultsTitle;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_item, parent, false);
    // parent must be non-null when this is true. Inflation itself never attaches, because false is
    // passed to inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below the root and breaks on null, so no lookup after the first
    // miss runs.
    missingId: {
      id = R.id.avatars;
      GroupAvatarView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.date;
      RPTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.resultsHeader;
      Group resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = R.id.resultsSeparator;
      View resultsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (resultsSeparator == null) {
        break missingId;
      }

      id = R.id.resultsTitle;
      RPTextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitle == null) {
        break missingId;
      }

      id = R.id.snippet;
      RPTextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      RPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout last; a different root type throws ClassCastException here
      // instead of the missing-view error.
      return new SearchListItemBinding((ConstraintLayout) rootView, avatars, date, resultsHeader,
          resultsSeparator, resultsTitle, snippet, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
