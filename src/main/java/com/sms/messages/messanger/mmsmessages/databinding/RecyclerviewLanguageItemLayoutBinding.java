/*
 * Binds the recyclerview_language_item_layout layout, a CardView root holding an ImageFilterView,
 * an AppCompatImageView and an RPTextView, into typed fields. Either inflate overload creates the
 * tree and passes the root to bind. bind finds the three children by ID in a fixed order and
 * throws a NullPointerException naming the first one that is absent. On success, the binding keeps
 * the root and the three views for getRoot() and direct field access.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class RecyclerviewLanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageFilterView imgLanguage;

  @NonNull
  public final AppCompatImageView radioSelected;

  @NonNull
  public final RPTextView txtLanguageName;

  private RecyclerviewLanguageItemLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageFilterView imgLanguage, @NonNull AppCompatImageView radioSelected,
      @NonNull RPTextView txtLanguageName) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.radioSelected = radioSelected;
    this.txtLanguageName = txtLanguageName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent while leaving
    // it unattached. Adding is done below only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewLanguageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If imgLanguage and txtLanguageName were both missing, id would stop at R.id.imgLanguage and
    // only that name would appear in the message.
    missingId: {
      id = R.id.imgLanguage;
      ImageFilterView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      AppCompatImageView radioSelected = ViewBindings.findChildViewById(rootView, id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.txtLanguageName;
      RPTextView txtLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageName == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here.
      return new RecyclerviewLanguageItemLayoutBinding((CardView) rootView, imgLanguage,
          radioSelected, txtLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
