/*
 * Holds typed references to the soft keyboard menu layout: two ImageViews, dot1 and dot2, and a
 * ViewPager. The LinearLayout root is exposed twice, through getRoot and as llKey. The inflate
 * methods create the tree from R.layout.menu_soft_keyboard and hand it to bind. bind checks dot1,
 * dot2 and viewPager in that order and throws on the first one absent, naming its resource.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sms.messages.messanger.mmsmessages.R;

public final class MenuSoftKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  /**
   * Holds the same object as rootView; bind fills it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final ViewPager viewPager;

  private MenuSoftKeyboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull LinearLayout llKey, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.llKey = llKey;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSoftKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.menu_soft_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSoftKeyboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // This cast sits between the dot2 and viewPager checks and cannot break out of the block, so
      // a missing viewPager is still reported after it.
      LinearLayout llKey = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MenuSoftKeyboardBinding((LinearLayout) rootView, dot1, dot2, llKey, viewPager);
    }
    // Example: with dot1 present and dot2 absent, id == R.id.dot2 here and viewPager is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
