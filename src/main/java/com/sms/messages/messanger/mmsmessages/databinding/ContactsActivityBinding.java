/*
 * Holds typed references to the views of the contacts screen layout, whose root is a
 * ConstraintLayout. The children are a toolbar, a search field with its row and cancel image, a
 * RecyclerView of contacts, an ad FrameLayout and a label. inflate builds the tree and always goes
 * through bind. bind resolves the children by ID in declaration order and fails fast on the first
 * missing one, so a returned binding has every field non-null.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;

public final class ContactsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView contacts;

  /**
   * The same object as the root returned by getRoot; bind sets it from the root view, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout edSearchLay;

  @NonNull
  public final FrameLayout frmAdView;

  @NonNull
  public final RpEditText search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView txtTo;

  private ContactsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView contacts, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayout edSearchLay, @NonNull FrameLayout frmAdView,
      @NonNull RpEditText search, @NonNull Toolbar toolbar, @NonNull RPTextView txtTo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contacts = contacts;
    this.contentView = contentView;
    this.edSearchLay = edSearchLay;
    this.frmAdView = frmAdView;
    this.search = search;
    this.toolbar = toolbar;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent, when given, only supplies layout
    // parameters. Because attaching is done by hand afterwards, inflate returns the layout root in
    // either case. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contacts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsActivityBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      // There is no ID lookup here because the content view is the root itself. The child search
      // does not match the root, so the root is taken by cast.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.edSearchLay;
      LinearLayout edSearchLay = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLay == null) {
        break missingId;
      }

      id = R.id.frmAdView;
      FrameLayout frmAdView = ViewBindings.findChildViewById(rootView, id);
      if (frmAdView == null) {
        break missingId;
      }

      id = R.id.search;
      RpEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTo;
      RPTextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      return new ContactsActivityBinding((ConstraintLayout) rootView, cancel, contacts,
          contentView, edSearchLay, frmAdView, search, toolbar, txtTo);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. For example, it
    // is R.id.search when the first four views were found, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
