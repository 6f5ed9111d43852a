/*
 * Holds typed references to the views of the Xiaomi permission screen layout and builds them in
 * one step. Both inflate overloads lead to bind, which looks up every required child by ID in a
 * fixed order. It either returns a fully populated, immutable binding or throws, naming the first
 * ID it could not find. Callers take getRoot as the screen's view and reach the button, texts,
 * images, card and guidelines through the public final fields.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

/**
 * Instances are created only through bind, so each field below is non-null once the object is
 * returned.
 */
public final class ActivityXiaomiPermissionBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind sets it to the same object as the main
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOverlayPermission;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivMainImage;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so main and getRoot
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvCount;

  /**
   * Private so that bind, after every lookup has succeeded, is the only way to create a binding;
   * the arguments arrive in field declaration order.
   */
  private ActivityXiaomiPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOverlayPermission, @NonNull CardView cvSecond,
      @NonNull Guideline guideline, @NonNull Guideline guideline4, @NonNull ImageView imageView5,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivMainImage,
      @NonNull ConstraintLayout main, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvAppName, @NonNull TextView tvAppName1,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnOverlayPermission = btnOverlayPermission;
    this.cvSecond = cvSecond;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.imageView5 = imageView5;
    this.ivAppIcon = ivAppIcon;
    this.ivMainImage = ivMainImage;
    this.main = main;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAppName = tvAppName;
    this.tvAppName1 = tvAppName1;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityXiaomiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiaomiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only supplies layout params and
    // the inflater returns the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_xiaomi_permission, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a binding, or throws if one is absent;
   * rootView must be a ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityXiaomiPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view that
    // failed; if cvSecond is missing, the block exits with id equal to R.id.cvSecond, and
    // guideline onward are never searched.
    missingId: {
      id = R.id.btnOverlayPermission;
      TextView btnOverlayPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlayPermission == null) {
        break missingId;
      }

      id = R.id.cvSecond;
      CardView cvSecond = ViewBindings.findChildViewById(rootView, id);
      if (cvSecond == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      // The root is reused for main rather than looked up, so this step needs no null check and
      // cannot trigger the break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppName1;
      TextView tvAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityXiaomiPermissionBinding((ConstraintLayout) rootView, btnOverlayPermission,
          cvSecond, guideline, guideline4, imageView5, ivAppIcon, ivMainImage, main, textView2,
          textView3, textView4, tvAppName, tvAppName1, tvCount);
    }
    // Reached only by a break; converts the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
