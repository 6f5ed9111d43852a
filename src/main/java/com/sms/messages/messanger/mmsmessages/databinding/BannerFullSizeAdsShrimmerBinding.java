/*
 * Wraps an inflated banner_full_size_ads_shrimmer layout so callers get its root as a typed
 * LinearLayout. Both inflate overloads end in bind, which does the wrapping; the one-argument
 * overload passes no parent and no attaching.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sms.messages.messanger.mmsmessages.R;

/**
 * View binding for R.layout.banner_full_size_ads_shrimmer, the placeholder shown where a banner
 * will appear. It binds no child view, only the LinearLayout root.
 */
public final class BannerFullSizeAdsShrimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BannerFullSizeAdsShrimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerFullSizeAdsShrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerFullSizeAdsShrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the inflated view itself is returned
    // rather than the parent. Adding it with addView afterwards gives the same tree as attaching,
    // and the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.banner_full_size_ads_shrimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerFullSizeAdsShrimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException for a view whose root is not a LinearLayout, so bind
    // suits only views inflated from this layout.
    return new BannerFullSizeAdsShrimmerBinding((LinearLayout) rootView);
  }
}
