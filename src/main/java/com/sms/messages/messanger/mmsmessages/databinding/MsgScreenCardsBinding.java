/*
 * Binds the cards panel layout, a LinearLayout root. The camera, contact, gallery, location, notes
 * and schedule entries each have an ImageFilterView icon, an RPTextView label and a container.
 * Beside them sit ivPro, liAddNewQuick, messagesQuick, rlPage2 and the rvSuggetionsList
 * RecyclerView. Callers get an instance from inflate or bind and then read the 24 public final
 * fields, which are never reassigned. bind looks the children up one at a time in a fixed order
 * and stops at the first absent id, so a binding exists only when every view was found.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class MsgScreenCardsBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. getRoot returns it, and it is the view callers
   * add to a hierarchy when they inflate without attaching.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Camera, contact and gallery use a LinearLayout container, while location, notes and schedule
   * use a ConstraintLayout. Code that handles the six containers alike must allow for both types.
   */
  @NonNull
  public final ImageFilterView camera;

  @NonNull
  public final RPTextView cameraLabel;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final LinearLayout cardsOption;

  @NonNull
  public final ImageFilterView contact;

  @NonNull
  public final RPTextView contactLabel;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ImageFilterView gallery;

  @NonNull
  public final RPTextView galleryLabel;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final LinearLayout liAddNewQuick;

  @NonNull
  public final ImageFilterView location;

  @NonNull
  public final RPTextView locationLabel;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView messagesQuick;

  @NonNull
  public final ImageFilterView notes;

  @NonNull
  public final RPTextView notesLabel;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final RelativeLayout rlPage2;

  /**
   * Only the RecyclerView reference is held. The binding sets no adapter or layout manager, so the
   * caller attaches both.
   */
  @NonNull
  public final RecyclerView rvSuggetionsList;

  @NonNull
  public final ImageFilterView schedule;

  @NonNull
  public final RPTextView scheduleLabel;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument
   * after its non-null checks.
   */
  private MsgScreenCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView camera,
      @NonNull RPTextView cameraLabel, @NonNull LinearLayout cameraLayout,
      @NonNull LinearLayout cardsOption, @NonNull ImageFilterView contact,
      @NonNull RPTextView contactLabel, @NonNull LinearLayout contactLayout,
      @NonNull ImageFilterView gallery, @NonNull RPTextView galleryLabel,
      @NonNull LinearLayout galleryLayout, @NonNull AppCompatImageView ivPro,
      @NonNull LinearLayout liAddNewQuick, @NonNull ImageFilterView location,
      @NonNull RPTextView locationLabel, @NonNull ConstraintLayout locationLayout,
      @NonNull TextView messagesQuick, @NonNull ImageFilterView notes,
      @NonNull RPTextView notesLabel, @NonNull ConstraintLayout notesLayout,
      @NonNull RelativeLayout rlPage2, @NonNull RecyclerView rvSuggetionsList,
      @NonNull ImageFilterView schedule, @NonNull RPTextView scheduleLabel,
      @NonNull ConstraintLayout scheduleLayout) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraLabel = cameraLabel;
    this.cameraLayout = cameraLayout;
    this.cardsOption = cardsOption;
    this.contact = contact;
    this.contactLabel = contactLabel;
    this.contactLayout = contactLayout;
    this.gallery = gallery;
    this.galleryLabel = galleryLabel;
    this.galleryLayout = galleryLayout;
    this.ivPro = ivPro;
    this.liAddNewQuick = liAddNewQuick;
    this.location = location;
    this.locationLabel = locationLabel;
    this.locationLayout = locationLayout;
    this.messagesQuick = messagesQuick;
    this.notes = notes;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.rlPage2 = rlPage2;
    this.rvSuggetionsList = rvSuggetionsList;
    this.schedule = schedule;
    this.scheduleLabel = scheduleLabel;
    this.scheduleLayout = scheduleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root field as captured in bind.
    return rootView;
  }

  @NonNull
  public static MsgScreenCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgScreenCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand afterwards. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.msg_screen_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgScreenCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so at a break id names the first view missing in this order.
    // If both ivPro and rlPage2 were absent, the checks stop at ivPro, the eleventh one, and
    // rlPage2 is never examined.
    missingId: {
      id = R.id.camera;
      // findChildViewById is generic, so its result is cast to the declared local type. A layout
      // view with this id but an incompatible class throws ClassCastException rather than reaching
      // the missing-id path.
      ImageFilterView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraLabel;
      RPTextView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cardsOption;
      LinearLayout cardsOption = ViewBindings.findChildViewById(rootView, id);
      if (cardsOption == null) {
        break missingId;
      }

      id = R.id.contact;
      ImageFilterView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactLabel;
      RPTextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageFilterView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryLabel;
      RPTextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.ivPro;
      // ivPro is bound as an AppCompatImageView, unlike the ImageFilterView icons, so the layout
      // must declare it as that type or a subclass.
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.liAddNewQuick;
      LinearLayout liAddNewQuick = ViewBindings.findChildViewById(rootView, id);
      if (liAddNewQuick == null) {
        break missingId;
      }

      id = R.id.location;
      ImageFilterView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      RPTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.messagesQuick;
      // messagesQuick is bound as a plain TextView, so only TextView members are reachable through
      // this field.
      TextView messagesQuick = ViewBindings.findChildViewById(rootView, id);
      if (messagesQuick == null) {
        break missingId;
      }

      id = R.id.notes;
      ImageFilterView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      RPTextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.rlPage2;
      RelativeLayout rlPage2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPage2 == null) {
        break missingId;
      }

      id = R.id.rvSuggetionsList;
      RecyclerView rvSuggetionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggetionsList == null) {
        break missingId;
      }

      id = R.id.schedule;
      ImageFilterView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.scheduleLabel;
      RPTextView scheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLabel == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      // scheduleLayout is the last check. Reaching the constructor means all 24 lookups returned
      // non-null.
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, even after all children were found.
      return new MsgScreenCardsBinding((LinearLayout) rootView, camera, cameraLabel, cameraLayout,
          cardsOption, contact, contactLabel, contactLayout, gallery, galleryLabel, galleryLayout,
          ivPro, liAddNewQuick, location, locationLabel, locationLayout, messagesQuick, notes,
          notesLabel, notesLayout, rlPage2, rvSuggetionsList, schedule, scheduleLabel,
          scheduleLayout);
    }
    // Runs only after a break. getResourceName yields a readable entry name, for example one
    // ending in id/ivPro in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
