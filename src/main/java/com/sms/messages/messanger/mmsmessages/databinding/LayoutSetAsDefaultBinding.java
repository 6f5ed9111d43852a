/*
 * Binds the set-as-default layout: a MaterialButton, a placeholder image, an AppCompat Toolbar and
 * a description text under a ConstraintLayout root that also fills clRoot. The inflate overloads
 * produce a detached tree, optionally added to a parent. bind then resolves the four children by
 * id and fails with a NullPointerException that names the first one missing.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sms.messages.messanger.mmsmessages.R;

public final class LayoutSetAsDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDefault;

  /**
   * Refers to the root itself, so clRoot and getRoot() are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSetAsDefaultDesc;

  private LayoutSetAsDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDefault, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull Toolbar toolbar,
      @NonNull TextView tvSetAsDefaultDesc) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.clRoot = clRoot;
    this.ivPlaceholder = ivPlaceholder;
    this.toolbar = toolbar;
    this.tvSetAsDefaultDesc = tvSetAsDefaultDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetAsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetAsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent. The
    // addView below is the only attach step, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_set_as_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetAsDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after this block can name the view that
    // failed. The order is btnDefault, ivPlaceholder, toolbar, tvSetAsDefaultDesc.
    missingId: {
      id = R.id.btnDefault;
      MaterialButton btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns whatever view has this id. If that view is not an androidx
      // Toolbar, the assignment throws ClassCastException instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSetAsDefaultDesc;
      TextView tvSetAsDefaultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsDefaultDesc == null) {
        break missingId;
      }

      return new LayoutSetAsDefaultBinding((ConstraintLayout) rootView, btnDefault, clRoot,
          ivPlaceholder, toolbar, tvSetAsDefaultDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
