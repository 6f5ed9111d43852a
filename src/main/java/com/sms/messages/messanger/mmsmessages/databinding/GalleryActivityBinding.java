/*
 * Binds the gallery_activity layout, whose root is a FrameLayout, exposing a ViewPager2, a Toolbar
 * and two RPTextView labels as typed fields. bind resolves the four children by id in order,
 * reuses the root itself for the root field, and throws a NullPointerException naming the first id
 * it cannot find. An instance is complete and immutable once built.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class GalleryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Public alias of rootView: bind assigns both from the same cast, so root and getRoot() are one
   * object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView toolbarSubtitle;

  @NonNull
  public final RPTextView toolbarTitle;

  private GalleryActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
      @NonNull FrameLayout root, @NonNull Toolbar toolbar, @NonNull RPTextView toolbarSubtitle,
      @NonNull RPTextView toolbarTitle) {
    this.rootView = rootView;
    this.pager = pager;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root, then attaches only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Root cast with no null check; a root that is not a FrameLayout throws ClassCastException
      // here, after the pager has already been found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so a layout that uses the platform Toolbar class under this
      // id fails the cast in this lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      RPTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      RPTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new GalleryActivityBinding((FrameLayout) rootView, pager, root, toolbar,
          toolbarSubtitle, toolbarTitle);
    }
    // Reports the id that was set just before the failed lookup, for example toolbarSubtitle if
    // pager and toolbar are found but it is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
