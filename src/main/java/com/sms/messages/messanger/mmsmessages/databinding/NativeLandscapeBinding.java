/*
 * Binds the landscape native ad layout: a NativeAdView root with advertiser, body, call-to-action,
 * headline and tvAdsTag TextViews, an app icon, a MediaView and a clBottomView ConstraintLayout.
 * bind walks the children by id in a fixed order and throws for the first one that is absent.
 * nativeAdViewContainer is the root itself rather than a looked-up child. The inflate paths do
 * nothing beyond layout inflation and optional attachment by hand.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sms.messages.messanger.mmsmessages.R;

public final class NativeLandscapeBinding implements ViewBinding {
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
  public final ConstraintLayout clBottomView;

  /**
   * Refers to the same object as rootView; both are set from the root cast in bind.
   */
  @NonNull
  public final NativeAdView nativeAdViewContainer;

  @NonNull
  public final TextView tvAdsTag;

  private NativeLandscapeBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull ConstraintLayout clBottomView, @NonNull NativeAdView nativeAdViewContainer,
      @NonNull TextView tvAdsTag) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.clBottomView = clBottomView;
    this.nativeAdViewContainer = nativeAdViewContainer;
    this.tvAdsTag = tvAdsTag;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params, so the caller must add getRoot() to
    // a hierarchy before it appears.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.native_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message: id is updated before each lookup, so if clBottomView and
    // tvAdsTag are both missing, only clBottomView is reported.
    missingId: {
      id = R.id.ad_advertiser;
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

      id = R.id.clBottomView;
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      // This cast runs before the tvAdsTag lookup. Once the first seven checks pass, a root that
      // is not a NativeAdView throws ClassCastException even when tvAdsTag is missing, instead of
      // the missing-id exception.
      NativeAdView nativeAdViewContainer = (NativeAdView) rootView;

      id = R.id.tvAdsTag;
      TextView tvAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTag == null) {
        break missingId;
      }

      return new NativeLandscapeBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, clBottomView, nativeAdViewContainer, tvAdsTag);
    }
    // Reached only through a break. getResourceName converts id into its resource name, for
    // example one ending in id/tvAdsTag when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
