/*
 * Holds typed references to the views of the activity_home_page layout, whose root is a
 * DrawerLayout. The inflate overloads build the view tree and pass its root to bind, which looks
 * up each required child by id, wraps three included sections in their own binding classes, and
 * hands everything to the private constructor. Callers then reach views through final fields
 * instead of repeated lookups. If any required id is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Binding for an included section, built by LayoutSetAsDefaultBinding.bind on the view found
   * under this id, so its children are reached through it rather than directly.
   */
  @NonNull
  public final LayoutSetAsDefaultBinding clSetAsDefault;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final DrawerViewBinding drawer;

  /**
   * Not looked up among the children: bind takes it by casting the root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RPTextView empty;

  @NonNull
  public final ExtendedFloatingActionButton frameCompose;

  @NonNull
  public final FrameLayout frmAdView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final ConstraintLayout premium;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutMessageSyncBinding syncing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RpEditText toolbarSearch;

  @NonNull
  public final RPTextView toolbarTitle;

  @NonNull
  public final TextView tvPurchase;

  private ActivityHomePageBinding(@NonNull DrawerLayout rootView, @NonNull ImageView cancel,
      @NonNull ConstraintLayout clSearch, @NonNull LayoutSetAsDefaultBinding clSetAsDefault,
      @NonNull ConstraintLayout clToolbar, @NonNull DrawerViewBinding drawer,
      @NonNull DrawerLayout drawerLayout, @NonNull RPTextView empty,
      @NonNull ExtendedFloatingActionButton frameCompose, @NonNull FrameLayout frmAdView,
      @NonNull Guideline guideline, @NonNull LottieAnimationView lottieAnimationView2,
      @NonNull ConstraintLayout premium, @NonNull RecyclerView recyclerView,
      @NonNull LayoutMessageSyncBinding syncing, @NonNull Toolbar toolbar,
      @NonNull RpEditText toolbarSearch, @NonNull RPTextView toolbarTitle,
      @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clSearch = clSearch;
    this.clSetAsDefault = clSetAsDefault;
    this.clToolbar = clToolbar;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.empty = empty;
    this.frameCompose = frameCompose;
    this.frmAdView = frmAdView;
    this.guideline = guideline;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.premium = premium;
    this.recyclerView = recyclerView;
    this.syncing = syncing;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.tvPurchase = tvPurchase;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container, and the caller places getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A parent is used only to produce fitting layout parameters, and
    // attaching is done by addView afterwards, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, and id is reassigned before each one. For example, with
    // cancel present but clSearch absent, control leaves after the second lookup holding
    // R.id.clSearch, and no later view is searched.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clSetAsDefault;
      // Held as a plain View because it is the root of an included layout; its children are typed
      // by the nested binding created next.
      View clSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (clSetAsDefault == null) {
        break missingId;
      }
      LayoutSetAsDefaultBinding binding_clSetAsDefault = LayoutSetAsDefaultBinding.bind(clSetAsDefault);

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.drawer;
      View drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }
      DrawerViewBinding binding_drawer = DrawerViewBinding.bind(drawer);

      // The root doubles as the drawerLayout field. If the inflated root is not a DrawerLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty;
      RPTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.frame_compose;
      ExtendedFloatingActionButton frameCompose = ViewBindings.findChildViewById(rootView, id);
      if (frameCompose == null) {
        break missingId;
      }

      id = R.id.frmAdView;
      FrameLayout frmAdView = ViewBindings.findChildViewById(rootView, id);
      if (frmAdView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.premium;
      ConstraintLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.syncing;
      View syncing = ViewBindings.findChildViewById(rootView, id);
      if (syncing == null) {
        break missingId;
      }
      LayoutMessageSyncBinding binding_syncing = LayoutMessageSyncBinding.bind(syncing);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      RpEditText toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      RPTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the result is null; the root is
      // cast again for the rootView field.
      return new ActivityHomePageBinding((DrawerLayout) rootView, cancel, clSearch,
          binding_clSetAsDefault, clToolbar, binding_drawer, drawerLayout, empty, frameCompose,
          frmAdView, guideline, lottieAnimationView2, premium, recyclerView, binding_syncing,
          toolbar, toolbarSearch, toolbarTitle, tvPurchase);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/clSearch in
    // the example above, so the message names the missing view instead of showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
