package com.velrotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrotec.R;
import com.velrotec.utils.SmoothCheckBox;

/**
 * View binding for clsdk_list_item_reminder_color: a FrameLayout root holding the colour swatch.
 */
public final class ClsdkListItemReminderColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmoothCheckBox colorCheckBox;

  private ClsdkListItemReminderColorBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothCheckBox colorCheckBox) {
    this.rootView = rootView;
    this.colorCheckBox = colorCheckBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClsdkListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClsdkListItemReminderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clsdk_list_item_reminder_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClsdkListItemReminderColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorCheckBox;
      SmoothCheckBox colorCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (colorCheckBox == null) {
        break missingId;
      }

      return new ClsdkListItemReminderColorBinding((FrameLayout) rootView, colorCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
