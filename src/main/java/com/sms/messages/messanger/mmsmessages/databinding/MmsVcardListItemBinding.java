/*
 * Gives typed access to the vCard item layout: a FrameLayout root containing two RPTextView
 * labels, an avatar ImageView and a ConstraintLayout background. Both inflate paths lead into
 * bind. bind resolves the four children by id in a fixed order and either builds the binding from
 * final fields or throws for the first child it cannot find.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class MmsVcardListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RPTextView label;

  @NonNull
  public final RPTextView name;

  @NonNull
  public final ImageView vCardAvatar;

  @NonNull
  public final ConstraintLayout vCardBackground;

  private MmsVcardListItemBinding(@NonNull FrameLayout rootView, @NonNull RPTextView label,
      @NonNull RPTextView name, @NonNull ImageView vCardAvatar,
      @NonNull ConstraintLayout vCardBackground) {
    this.rootView = rootView;
    this.label = label;
    this.name = name;
    this.vCardAvatar = vCardAvatar;
    this.vCardBackground = vCardBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmsVcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no container layout params, so the caller has to add getRoot()
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmsVcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards still applies the parent's layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mms_vcard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmsVcardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run label, name, vCardAvatar, vCardBackground in that order. If both name and
    // vCardAvatar are absent, id still holds the name id at the break, so only name is reported.
    missingId: {
      id = R.id.label;
      RPTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      RPTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vCardAvatar;
      ImageView vCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vCardAvatar == null) {
        break missingId;
      }

      id = R.id.vCardBackground;
      ConstraintLayout vCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (vCardBackground == null) {
        break missingId;
      }

      return new MmsVcardListItemBinding((FrameLayout) rootView, label, name, vCardAvatar,
          vCardBackground);
    }
    // getResourceName turns the numeric id into a readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
