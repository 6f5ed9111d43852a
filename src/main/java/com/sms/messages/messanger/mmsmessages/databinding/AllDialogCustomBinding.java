/*
 * Binds the all_dialog_custom layout and exposes its RecyclerView; the FrameLayout root also
 * serves as the sheet field. Both inflate overloads go through bind, which checks the single child
 * lookup and throws, naming its ID, when that view is missing.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;

public final class AllDialogCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerview;

  /**
   * The same object as the root view; bind assigns it by casting rather than by searching.
   */
  @NonNull
  public final FrameLayout sheet;

  private AllDialogCustomBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRecyclerview, @NonNull FrameLayout sheet) {
    this.rootView = rootView;
    this.rvRecyclerview = rvRecyclerview;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.all_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDialogCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Only rv_recyclerview can trigger the break, so the error message, when thrown, always names
    // that ID.
    missingId: {
      id = R.id.rv_recyclerview;
      RecyclerView rvRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerview == null) {
        break missingId;
      }

      FrameLayout sheet = (FrameLayout) rootView;

      return new AllDialogCustomBinding((FrameLayout) rootView, rvRecyclerview, sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
