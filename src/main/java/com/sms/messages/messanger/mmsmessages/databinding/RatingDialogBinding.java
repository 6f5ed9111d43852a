/*
 * Binds the rating_dialog layout into typed fields: a ConstraintLayout root holding a
 * MaterialButton, two AppCompatImageViews, an ImageFilterView, a RatingBar and three text views.
 * Both inflate overloads produce a root and call bind, which requires all eight children to exist.
 * On the first absent child, bind throws a NullPointerException carrying that view's resource
 * name. The fields are final and set once, so the binding holds exactly the views found at bind
 * time.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRateUs;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final ImageFilterView ivArrow;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * RatingBar here is the com.fuzzproductions class, not android.widget.RatingBar, so its API is
   * that library's.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RPTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInfo1;

  @NonNull
  public final RPTextView tvTitle;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRateUs,
      @NonNull AppCompatImageView imgPreview, @NonNull ImageFilterView ivArrow,
      @NonNull AppCompatImageView ivCancel, @NonNull RatingBar ratingBar,
      @NonNull RPTextView tvDescription, @NonNull AppCompatTextView tvInfo1,
      @NonNull RPTextView tvTitle) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.imgPreview = imgPreview;
    this.ivArrow = ivArrow;
    this.ivCancel = ivCancel;
    this.ratingBar = ratingBar;
    this.tvDescription = tvDescription;
    this.tvInfo1 = tvInfo1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no parent layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching stays false here so that the
    // attach step below is explicit and bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order and id is overwritten before each one. If
    // tv_description and tv_title were both absent, the exception would name tv_description, the
    // first one reached.
    missingId: {
      id = R.id.btn_rate_us;
      MaterialButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageFilterView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      RPTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      AppCompatTextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RPTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so each @NonNull field really is non-null. The
      // cast requires a ConstraintLayout root.
      return new RatingDialogBinding((ConstraintLayout) rootView, btnRateUs, imgPreview, ivArrow,
          ivCancel, ratingBar, tvDescription, tvInfo1, tvTitle);
    }
    // getResourceName turns the numeric ID back into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
