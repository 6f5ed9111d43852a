/*
 * Binds the portrait native ad layout to typed fields for its ad text, images, media and
 * containers. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * inflated view to bind. bind looks up each child by id and throws if one is absent. The root must
 * itself be a NativeAdView, and it fills both the root field and nativeAdViewContainer. Every
 * field is final and is set once in the private constructor, which only bind calls, after all
 * lookups have succeeded.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sms.messages.messanger.mmsmessages.R;

public final class NativePortraitBinding implements ViewBinding {
  /**
   * Same object as nativeAdViewContainer, and the value getRoot returns.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adsTag;

  @NonNull
  public final ConstraintLayout clSideView;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Holds the root view itself: the root carries this id, and child lookups never return the root.
   */
  @NonNull
  public final NativeAdView nativeAdViewContainer;

  private NativePortraitBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView adsTag,
      @NonNull ConstraintLayout clSideView, @NonNull LinearLayoutCompat llTop,
      @NonNull NativeAdView nativeAdViewContainer) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adsTag = adsTag;
    this.clSideView = clSideView;
    this.llTop = llTop;
    this.nativeAdViewContainer = nativeAdViewContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so LayoutInflater returns the layout's own root rather than
   * parent, while a given parent still supplies layout params. The addView that follows needs
   * parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static NativePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativePortraitBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
    // is reported. For example, if both ad_body and llTop are absent, the message names ad_body.
    missingId: {
      id = R.id.ad_advertiser;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException here instead of counting as missing.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ads_tag;
      TextView adsTag = ViewBindings.findChildViewById(rootView, id);
      if (adsTag == null) {
        break missingId;
      }

      id = R.id.clSideView;
      ConstraintLayout clSideView = ViewBindings.findChildViewById(rootView, id);
      if (clSideView == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among
      // descendants. A root that is not a NativeAdView throws ClassCastException.
      NativeAdView nativeAdViewContainer = (NativeAdView) rootView;

      return new NativePortraitBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adsTag, clSideView, llTop, nativeAdViewContainer);
    }
    // getResourceName gives the "package:id/entry" form, so the message shows the readable id name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
