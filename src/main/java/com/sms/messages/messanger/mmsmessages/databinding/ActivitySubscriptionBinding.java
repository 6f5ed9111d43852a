/*
 * Holds typed references to the views of the subscription screen layout so callers read fields
 * instead of looking views up by id. Either inflate variant builds the tree from
 * R.layout.activity_subscription and hands its root to bind. bind resolves each required child by
 * id and calls the private constructor only after all of them are found. If a child is missing,
 * bind throws a NullPointerException that names the first missing id. The root ConstraintLayout is
 * kept privately and returned by getRoot, and main is that same root object rather than a separate
 * child.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;

/**
 * Instances exist only through bind, because the constructor is private, so every non-null field
 * has been checked as present before any caller sees the object.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private here and reachable only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseMain;

  @NonNull
  public final AppCompatImageView btnCloseOffer;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final ConstraintLayout btnYearly;

  @NonNull
  public final ConstraintLayout clFreeTrial;

  @NonNull
  public final ConstraintLayout clMainPurchase;

  @NonNull
  public final ConstraintLayout clOffer;

  @NonNull
  public final AppCompatImageView ivOffer;

  @NonNull
  public final LinearLayoutCompat llButtonView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llPriceOffer;

  @NonNull
  public final LottieAnimationView lottiAnim;

  @NonNull
  public final LinearLayout loutFeaturesLout;

  /**
   * Declared nullable, yet bind always assigns the cast root view here, so within this class it is
   * the same object that getRoot returns.
   */
  @Nullable
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout offerDetail;

  @NonNull
  public final AppCompatTextView subAutoRenewTxt;

  @NonNull
  public final SwitchCompat switchFree;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvEnableFree;

  @NonNull
  public final AppCompatTextView tvExclusive;

  @NonNull
  public final AppCompatTextView tvFreeTrial;

  @NonNull
  public final AppCompatTextView tvMonthlyPlan;

  @NonNull
  public final AppCompatTextView tvMonthlyPrice;

  @NonNull
  public final AppCompatTextView tvNoPaymentNow;

  @NonNull
  public final AppCompatTextView tvOfferPrice;

  @NonNull
  public final AppCompatTextView tvOfferPrice2;

  @NonNull
  public final AppCompatTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvOldPrice2;

  @NonNull
  public final AppCompatTextView tvPercentage;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvYearlyPlan;

  @NonNull
  public final AppCompatTextView tvYearlyPrice;

  @NonNull
  public final AppCompatTextView txtPrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtRestore;

  @NonNull
  public final AppCompatTextView txtTerms;

  /**
   * Only stores references and does no lookup or validation, because bind has already checked each
   * view. The parameter order must match the argument order in bind: most parameters share a type,
   * so a swap would still compile but wire the wrong view to a field.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseMain, @NonNull AppCompatImageView btnCloseOffer,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout btnMonthly,
      @NonNull ConstraintLayout btnYearly, @NonNull ConstraintLayout clFreeTrial,
      @NonNull ConstraintLayout clMainPurchase, @NonNull ConstraintLayout clOffer,
      @NonNull AppCompatImageView ivOffer, @NonNull LinearLayoutCompat llButtonView,
      @NonNull LinearLayout llPolicy, @NonNull LinearLayout llPriceOffer,
      @NonNull LottieAnimationView lottiAnim, @NonNull LinearLayout loutFeaturesLout,
      @Nullable ConstraintLayout main, @NonNull LinearLayout offerDetail,
      @NonNull AppCompatTextView subAutoRenewTxt, @NonNull SwitchCompat switchFree,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvEnableFree,
      @NonNull AppCompatTextView tvExclusive, @NonNull AppCompatTextView tvFreeTrial,
      @NonNull AppCompatTextView tvMonthlyPlan, @NonNull AppCompatTextView tvMonthlyPrice,
      @NonNull AppCompatTextView tvNoPaymentNow, @NonNull AppCompatTextView tvOfferPrice,
      @NonNull AppCompatTextView tvOfferPrice2, @NonNull AppCompatTextView tvOldPrice,
      @NonNull AppCompatTextView tvOldPrice2, @NonNull AppCompatTextView tvPercentage,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvYearlyPlan,
      @NonNull AppCompatTextView tvYearlyPrice, @NonNull AppCompatTextView txtPrivacyPolicy,
      @NonNull AppCompatTextView txtRestore, @NonNull AppCompatTextView txtTerms) {
    this.rootView = rootView;
    this.btnCloseMain = btnCloseMain;
    this.btnCloseOffer = btnCloseOffer;
    this.btnContinue = btnContinue;
    this.btnMonthly = btnMonthly;
    this.btnYearly = btnYearly;
    this.clFreeTrial = clFreeTrial;
    this.clMainPurchase = clMainPurchase;
    this.clOffer = clOffer;
    this.ivOffer = ivOffer;
    this.llButtonView = llButtonView;
    this.llPolicy = llPolicy;
    this.llPriceOffer = llPriceOffer;
    this.lottiAnim = lottiAnim;
    this.loutFeaturesLout = loutFeaturesLout;
    this.main = main;
    this.offerDetail = offerDetail;
    this.subAutoRenewTxt = subAutoRenewTxt;
    this.switchFree = switchFree;
    this.tvDesc = tvDesc;
    this.tvEnableFree = tvEnableFree;
    this.tvExclusive = tvExclusive;
    this.tvFreeTrial = tvFreeTrial;
    this.tvMonthlyPlan = tvMonthlyPlan;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvNoPaymentNow = tvNoPaymentNow;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOfferPrice2 = tvOfferPrice2;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPrice2 = tvOldPrice2;
    this.tvPercentage = tvPercentage;
    this.tvSave = tvSave;
    this.tvYearlyPlan = tvYearlyPlan;
    this.tvYearlyPrice = tvYearlyPrice;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtRestore = txtRestore;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build layout params for the root from, and
   * nothing is attached, so the caller places the root itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is false
    // here. Attaching happens separately below, so bind receives the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the casts further down throw
   * ClassCastException, and that happens only after every child lookup has succeeded.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups search the descendants of rootView. findChildViewById is generic, so its result is
      // cast to the declared type, and a view of a different class with this id throws
      // ClassCastException instead of breaking out of the block.
      id = R.id.btnCloseMain;
      AppCompatImageView btnCloseMain = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMain == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: if both btnCloseMain and
      // btnCloseOffer were absent, only btnCloseMain's name would appear in the exception.
      id = R.id.btnCloseOffer;
      AppCompatImageView btnCloseOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOffer == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMonthly;
      ConstraintLayout btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      ConstraintLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.clFreeTrial;
      ConstraintLayout clFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (clFreeTrial == null) {
        break missingId;
      }

      id = R.id.clMainPurchase;
      ConstraintLayout clMainPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clMainPurchase == null) {
        break missingId;
      }

      id = R.id.clOffer;
      ConstraintLayout clOffer = ViewBindings.findChildViewById(rootView, id);
      if (clOffer == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      AppCompatImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.llButtonView;
      LinearLayoutCompat llButtonView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonView == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llPriceOffer;
      LinearLayout llPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceOffer == null) {
        break missingId;
      }

      id = R.id.lottiAnim;
      LottieAnimationView lottiAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottiAnim == null) {
        break missingId;
      }

      id = R.id.loutFeaturesLout;
      LinearLayout loutFeaturesLout = ViewBindings.findChildViewById(rootView, id);
      if (loutFeaturesLout == null) {
        break missingId;
      }

      // main is not looked up by id; it reuses the root itself, so it adds no check and cannot
      // lead to the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.offerDetail;
      LinearLayout offerDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerDetail == null) {
        break missingId;
      }

      id = R.id.subAutoRenewTxt;
      AppCompatTextView subAutoRenewTxt = ViewBindings.findChildViewById(rootView, id);
      if (subAutoRenewTxt == null) {
        break missingId;
      }

      // A view with this id that is not a SwitchCompat fails on the cast, not on the null check.
      id = R.id.switchFree;
      SwitchCompat switchFree = ViewBindings.findChildViewById(rootView, id);
      if (switchFree == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEnableFree;
      AppCompatTextView tvEnableFree = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableFree == null) {
        break missingId;
      }

      id = R.id.tvExclusive;
      AppCompatTextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tvFreeTrial;
      AppCompatTextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPlan;
      AppCompatTextView tvMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPlan == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      AppCompatTextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvNoPaymentNow;
      AppCompatTextView tvNoPaymentNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaymentNow == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice;
      AppCompatTextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tvOfferPrice2;
      AppCompatTextView tvOfferPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice2 == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      AppCompatTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice2;
      AppCompatTextView tvOldPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvYearlyPlan;
      AppCompatTextView tvYearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPlan == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      AppCompatTextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      AppCompatTextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      AppCompatTextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      AppCompatTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded. The root is cast again for the
      // rootView parameter, so the private root and main end up as the same object.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnCloseMain,
          btnCloseOffer, btnContinue, btnMonthly, btnYearly, clFreeTrial, clMainPurchase, clOffer,
          ivOffer, llButtonView, llPolicy, llPriceOffer, lottiAnim, loutFeaturesLout, main,
          offerDetail, subAutoRenewTxt, switchFree, tvDesc, tvEnableFree, tvExclusive, tvFreeTrial,
          tvMonthlyPlan, tvMonthlyPrice, tvNoPaymentNow, tvOfferPrice, tvOfferPrice2, tvOldPrice,
          tvOldPrice2, tvPercentage, tvSave, tvYearlyPlan, tvYearlyPrice, txtPrivacyPolicy,
          txtRestore, txtTerms);
    }
    // Reached only through break, so id holds the first missing view. getResourceName turns it
    // into a package:type/entry name; for example, a missing txtTerms gives a name ending in
    // id/txtTerms.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return, so a layout mismatch surfaces when binding
    // happens instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
