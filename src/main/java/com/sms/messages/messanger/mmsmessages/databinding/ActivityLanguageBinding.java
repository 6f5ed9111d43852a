/*
 * Binds the activity_language layout, rooted in a ConstraintLayout, to typed fields. inflate
 * creates the tree and delegates to bind, which checks thirteen child ids in a fixed order, turns
 * the shimmerll section into its own binding, and builds the instance through the private
 * constructor. The first absent id stops this with a NullPointerException naming that id. Every
 * field is final and set once in the constructor.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.sms.messages.messanger.mmsmessages.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton clButton;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Field names are the ids in camel case: done_imageView becomes doneImageView, just as rl_ad
   * becomes rlAd.
   */
  @NonNull
  public final ConstraintLayout doneImageView;

  @NonNull
  public final FrameLayout flAdview;

  /**
   * A ConstraintLayout Group helper. It is found by id like any other child, so it must be present
   * in the layout even though it draws nothing itself.
   */
  @NonNull
  public final Group groupAnim;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageFilterView ivAnimDone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView recyclerViewForLanguages;

  @NonNull
  public final FrameLayout rlAd;

  /**
   * Binding of the included shimmer section, created from the view with id shimmerll rather than
   * holding that view.
   */
  @NonNull
  public final BannerFullSizeAdsShrimmerBinding shimmerll;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton clButton,
      @NonNull MaterialDivider divider, @NonNull ConstraintLayout doneImageView,
      @NonNull FrameLayout flAdview, @NonNull Group groupAnim, @NonNull ImageView imgBack,
      @NonNull ImageView imgDone, @NonNull ImageFilterView ivAnimDone,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView recyclerViewForLanguages,
      @NonNull FrameLayout rlAd, @NonNull BannerFullSizeAdsShrimmerBinding shimmerll) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clButton = clButton;
    this.divider = divider;
    this.doneImageView = doneImageView;
    this.flAdview = flAdview;
    this.groupAnim = groupAnim;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.ivAnimDone = ivAnimDone;
    this.llToolbar = llToolbar;
    this.recyclerViewForLanguages = recyclerViewForLanguages;
    this.rlAd = rlAd;
    this.shimmerll = shimmerll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the root is added by hand, so attachToParent only
    // changes whether the view lands in parent, never which root bind receives.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every view through groupAnim exists but imgBack does not, id was last set to
    // R.id.imgBack, the block is left at that check, and later lookups such as imgDone are never
    // tried.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.clButton;
      MaterialButton clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done_imageView;
      ConstraintLayout doneImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneImageView == null) {
        break missingId;
      }

      id = R.id.flAdview;
      FrameLayout flAdview = ViewBindings.findChildViewById(rootView, id);
      if (flAdview == null) {
        break missingId;
      }

      id = R.id.groupAnim;
      Group groupAnim = ViewBindings.findChildViewById(rootView, id);
      if (groupAnim == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.ivAnimDone;
      ImageFilterView ivAnimDone = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimDone == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerViewForLanguages;
      RecyclerView recyclerViewForLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForLanguages == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      FrameLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.shimmerll;
      View shimmerll = ViewBindings.findChildViewById(rootView, id);
      if (shimmerll == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Checks inside
      // that section are left to the nested binding's own bind.
      BannerFullSizeAdsShrimmerBinding binding_shimmerll = BannerFullSizeAdsShrimmerBinding.bind(shimmerll);

      // The root is cast to ConstraintLayout only here, after all lookups. A different root type
      // fails with ClassCastException at this point, not with the missing-view message.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, animationView, clButton,
          divider, doneImageView, flAdview, groupAnim, imgBack, imgDone, ivAnimDone, llToolbar,
          recyclerViewForLanguages, rlAd, binding_shimmerll);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
