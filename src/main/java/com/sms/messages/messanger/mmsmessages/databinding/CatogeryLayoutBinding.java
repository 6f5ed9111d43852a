/*
 * Binds the catogery_layout layout: a LinearLayout root with a no-internet text view, two progress
 * bars and a RecyclerView for GIF content. inflate produces the root and hands it to bind. bind
 * resolves the four children in a fixed order and returns a binding only when all exist; otherwise
 * it throws, naming the first absent ID. The binding only holds references and changes no view
 * state.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.util.CustomFontTextView;

public final class CatogeryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView noInternet;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ProgressBar progressbarsticker;

  @NonNull
  public final RecyclerView recyclerViewGif;

  private CatogeryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView noInternet, @NonNull ProgressBar progressbar,
      @NonNull ProgressBar progressbarsticker, @NonNull RecyclerView recyclerViewGif) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.progressbar = progressbar;
    this.progressbarsticker = progressbarsticker;
    this.recyclerViewGif = recyclerViewGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatogeryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatogeryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at inflation; attachment happens through
    // addView, so the binding's root is the inflated layout, not parent.
    View root = inflater.inflate(R.layout.catogery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatogeryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is updated, so a break leaves the failed ID in place. For example, a
    // layout lacking progressbarsticker yields a message naming that resource, and
    // recyclerView_gif is not looked up.
    missingId: {
      id = R.id.no_internet;
      CustomFontTextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // progressbar and progressbarsticker are both ProgressBar but use separate IDs, so each
      // field receives its own view.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarsticker;
      ProgressBar progressbarsticker = ViewBindings.findChildViewById(rootView, id);
      if (progressbarsticker == null) {
        break missingId;
      }

      id = R.id.recyclerView_gif;
      RecyclerView recyclerViewGif = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGif == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to LinearLayout, and any
      // other root type throws ClassCastException.
      return new CatogeryLayoutBinding((LinearLayout) rootView, noInternet, progressbar,
          progressbarsticker, recyclerViewGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
