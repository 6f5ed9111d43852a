/*
 * Binds the dialog_report_spam layout: a ConstraintLayout root with a MaterialCheckBox and two
 * RPTextViews for a title and subtitle. Both inflate overloads end in bind. bind finds checkbox,
 * tvBlockSubTitle and tvBlockTitle in that order and either returns the binding or throws with the
 * name of the first id not found.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class DialogReportSpamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final RPTextView tvBlockSubTitle;

  @NonNull
  public final RPTextView tvBlockTitle;

  private DialogReportSpamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull RPTextView tvBlockSubTitle,
      @NonNull RPTextView tvBlockTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvBlockSubTitle = tvBlockSubTitle;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportSpamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportSpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_spam, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportSpamBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The subtitle is looked up before the title, so if both are missing the message names
    // tvBlockSubTitle.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvBlockSubTitle;
      RPTextView tvBlockSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      RPTextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      return new DialogReportSpamBinding((ConstraintLayout) rootView, checkbox, tvBlockSubTitle,
          tvBlockTitle);
    }
    // Runs only after a break; getResourceName gives the full resource name for the id that
    // failed, which is appended to a fixed prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
