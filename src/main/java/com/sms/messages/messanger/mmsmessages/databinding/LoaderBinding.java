/*
 * Binds the loader layout, a RelativeLayout root with four looked-up children, to typed fields.
 * inflate builds the view tree from R.layout.loader and hands it to bind, and bind can also take a
 * root inflated elsewhere. bind resolves the children in the order btn_cancel, please_wait_txt,
 * remove_txt, syncingProgress. It stops at the first one not found and reports that id in a
 * NullPointerException.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.util.CustomFontTextView;

public final class LoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView btnCancel;

  /**
   * This is not a separate child: bind assigns the root itself here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLl;

  @NonNull
  public final TextView pleaseWaitTxt;

  @NonNull
  public final CustomFontTextView removeTxt;

  @NonNull
  public final ProgressBar syncingProgress;

  private LoaderBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontTextView btnCancel,
      @NonNull RelativeLayout mainLl, @NonNull TextView pleaseWaitTxt,
      @NonNull CustomFontTextView removeTxt, @NonNull ProgressBar syncingProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.mainLl = mainLl;
    this.pleaseWaitTxt = pleaseWaitTxt;
    this.removeTxt = removeTxt;
    this.syncingProgress = syncingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomFontTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. The loader layout's root must be a
      // RelativeLayout, or a ClassCastException is thrown.
      RelativeLayout mainLl = (RelativeLayout) rootView;

      id = R.id.please_wait_txt;
      TextView pleaseWaitTxt = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitTxt == null) {
        break missingId;
      }

      id = R.id.remove_txt;
      CustomFontTextView removeTxt = ViewBindings.findChildViewById(rootView, id);
      if (removeTxt == null) {
        break missingId;
      }

      id = R.id.syncingProgress;
      ProgressBar syncingProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncingProgress == null) {
        break missingId;
      }

      // rootView and mainLl are passed as the same object.
      return new LoaderBinding((RelativeLayout) rootView, btnCancel, mainLl, pleaseWaitTxt,
          removeTxt, syncingProgress);
    }
    // Example: if btn_cancel and please_wait_txt are found but remove_txt is not, the block exits
    // with id == R.id.remove_txt and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
