/*
 * Binds the welcome screen layout: inflate builds R.layout.activity_welcome and passes its root to
 * bind. bind finds each required child by id and constructs the binding only once all of them are
 * present. The root ConstraintLayout is returned by getRoot, and main refers to that same root.
 * The four info fields are InfoView instances, resolved by id just like the platform views.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.InfoView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clButton;

  @NonNull
  public final InfoView info1;

  @NonNull
  public final InfoView info2;

  @NonNull
  public final InfoView info3;

  @NonNull
  public final InfoView info4;

  @NonNull
  public final TextView labelTitle;

  @Nullable
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Private, so bind is the only way to create an instance. The four InfoView parameters share a
   * type, so the argument order in bind must match this order exactly.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton clButton,
      @NonNull InfoView info1, @NonNull InfoView info2, @NonNull InfoView info3,
      @NonNull InfoView info4, @NonNull TextView labelTitle, @Nullable ConstraintLayout main,
      @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.labelTitle = labelTitle;
    this.main = main;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then attached by hand, so the layout's own
    // root, not the parent, reaches bind. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.clButton;
      MaterialButton clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.info1;
      InfoView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      InfoView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      InfoView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      InfoView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an id lookup, so it adds no missing-view check.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, clButton, info1, info2, info3,
          info4, labelTitle, main, txtPolicy);
    }
    // id holds the first missing view. For example, a layout without info3 reports the resource
    // name of R.id.info3 even if txtPolicy is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
