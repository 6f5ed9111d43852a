/*
 * Holds typed references to the views of the drawer_view layout so callers can reach them without
 * repeated id lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes the new tree to bind, or calls bind directly on a tree that is already inflated. bind
 * resolves each required child by id in a fixed order and either returns a fully populated binding
 * or throws, naming the first id it could not find. Every field is final and set once in the
 * private constructor, so an instance never changes which views it points at.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class DrawerViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; the public scrollView field points at
   * this same object, because bind fills both from one cast of the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout archived;

  @NonNull
  public final ImageView archivedIcon;

  @NonNull
  public final ImageView backipicon;

  @NonNull
  public final LinearLayout backup;

  @NonNull
  public final ImageView blockicon;

  @NonNull
  public final LinearLayout blocking;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout inbox;

  @NonNull
  public final ImageView inboxIcon;

  @NonNull
  public final LinearLayout invite1;

  @NonNull
  public final RPTextView invitetext;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final ImageView languageicon;

  /**
   * Typed as plain View, so whatever widget class carries the line_ad id satisfies the lookup, and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View lineAd;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout privacyConsent;

  @NonNull
  public final ImageView privacyicon;

  @NonNull
  public final ImageView rateicon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final LinearLayout scheduled;

  /**
   * Not a child lookup: this is the root view itself, so scrollView and getRoot() are the same
   * instance.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView settingicon;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareicon;

  @NonNull
  public final ImageView themeicon;

  @NonNull
  public final RPTextView txtAppVersion;

  private DrawerViewBinding(@NonNull ScrollView rootView, @NonNull LinearLayout archived,
      @NonNull ImageView archivedIcon, @NonNull ImageView backipicon, @NonNull LinearLayout backup,
      @NonNull ImageView blockicon, @NonNull LinearLayout blocking, @NonNull LinearLayout group,
      @NonNull LinearLayout help, @NonNull LinearLayout inbox, @NonNull ImageView inboxIcon,
      @NonNull LinearLayout invite1, @NonNull RPTextView invitetext,
      @NonNull AppCompatImageView ivPro, @NonNull LinearLayout language,
      @NonNull ImageView languageicon, @NonNull View lineAd, @NonNull LinearLayout privacy,
      @NonNull LinearLayout privacyConsent, @NonNull ImageView privacyicon,
      @NonNull ImageView rateicon, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout removeAds, @NonNull ImageView scheduleIcon,
      @NonNull LinearLayout scheduled, @NonNull ScrollView scrollView,
      @NonNull ImageView settingicon, @NonNull LinearLayout settings, @NonNull LinearLayout share,
      @NonNull ImageView shareicon, @NonNull ImageView themeicon,
      @NonNull RPTextView txtAppVersion) {
    this.rootView = rootView;
    this.archived = archived;
    this.archivedIcon = archivedIcon;
    this.backipicon = backipicon;
    this.backup = backup;
    this.blockicon = blockicon;
    this.blocking = blocking;
    this.group = group;
    this.help = help;
    this.inbox = inbox;
    this.inboxIcon = inboxIcon;
    this.invite1 = invite1;
    this.invitetext = invitetext;
    this.ivPro = ivPro;
    this.language = language;
    this.languageicon = languageicon;
    this.lineAd = lineAd;
    this.privacy = privacy;
    this.privacyConsent = privacyConsent;
    this.privacyicon = privacyicon;
    this.rateicon = rateicon;
    this.recyclerView = recyclerView;
    this.removeAds = removeAds;
    this.scheduleIcon = scheduleIcon;
    this.scheduled = scheduled;
    this.scrollView = scrollView;
    this.settingicon = settingicon;
    this.settings = settings;
    this.share = share;
    this.shareicon = shareicon;
    this.themeicon = themeicon;
    this.txtAppVersion = txtAppVersion;
  }

  /**
   * Satisfies ViewBinding by returning the root as its concrete ScrollView type, so the caller
   * does not need to cast it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root is left detached and receives no layout
   * params from a parent.
   */
  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, which is what bind needs; the parent is still passed so the
    // inflater can build layout params from it.
    View root = inflater.inflate(R.layout.drawer_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is invoked on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the ids that bind requires, so a returned binding
    // is always complete.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, but the root must be a ScrollView,
   * otherwise the cast partway through the lookups throws ClassCastException.
   */
  @NonNull
  public static DrawerViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; the only normal exit is
    // the return at its end. Example: if archived and archivedIcon are found but backipicon is
    // not, id equals R.id.backipicon at the break and the exception names that resource.
    missingId: {
      id = R.id.archived;
      // findChildViewById searches the descendants of rootView; its result is cast to the declared
      // type, so a view that has this id but a different class throws ClassCastException instead
      // of yielding null.
      LinearLayout archived = ViewBindings.findChildViewById(rootView, id);
      if (archived == null) {
        break missingId;
      }

      id = R.id.archivedIcon;
      ImageView archivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (archivedIcon == null) {
        break missingId;
      }

      id = R.id.backipicon;
      ImageView backipicon = ViewBindings.findChildViewById(rootView, id);
      if (backipicon == null) {
        break missingId;
      }

      id = R.id.backup;
      LinearLayout backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.blockicon;
      ImageView blockicon = ViewBindings.findChildViewById(rootView, id);
      if (blockicon == null) {
        break missingId;
      }

      id = R.id.blocking;
      LinearLayout blocking = ViewBindings.findChildViewById(rootView, id);
      if (blocking == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.inbox;
      LinearLayout inbox = ViewBindings.findChildViewById(rootView, id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.inboxIcon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      id = R.id.invite1;
      LinearLayout invite1 = ViewBindings.findChildViewById(rootView, id);
      if (invite1 == null) {
        break missingId;
      }

      id = R.id.invitetext;
      RPTextView invitetext = ViewBindings.findChildViewById(rootView, id);
      if (invitetext == null) {
        break missingId;
      }

      id = R.id.ivPro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageicon;
      ImageView languageicon = ViewBindings.findChildViewById(rootView, id);
      if (languageicon == null) {
        break missingId;
      }

      id = R.id.line_ad;
      View lineAd = ViewBindings.findChildViewById(rootView, id);
      if (lineAd == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_consent;
      LinearLayout privacyConsent = ViewBindings.findChildViewById(rootView, id);
      if (privacyConsent == null) {
        break missingId;
      }

      id = R.id.privacyicon;
      ImageView privacyicon = ViewBindings.findChildViewById(rootView, id);
      if (privacyicon == null) {
        break missingId;
      }

      id = R.id.rateicon;
      ImageView rateicon = ViewBindings.findChildViewById(rootView, id);
      if (rateicon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.removeAds;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.scheduled;
      LinearLayout scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      // Needs no lookup and has no null check; if the root is not a ScrollView this throws
      // ClassCastException before the remaining ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.settingicon;
      ImageView settingicon = ViewBindings.findChildViewById(rootView, id);
      if (settingicon == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareicon;
      ImageView shareicon = ViewBindings.findChildViewById(rootView, id);
      if (shareicon == null) {
        break missingId;
      }

      id = R.id.themeicon;
      ImageView themeicon = ViewBindings.findChildViewById(rootView, id);
      if (themeicon == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      RPTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type (LinearLayout, ImageView), so two swapped arguments would still
      // compile but would bind the wrong views.
      return new DrawerViewBinding((ScrollView) rootView, archived, archivedIcon, backipicon,
          backup, blockicon, blocking, group, help, inbox, inboxIcon, invite1, invitetext, ivPro,
          language, languageicon, lineAd, privacy, privacyConsent, privacyicon, rateicon,
          recyclerView, removeAds, scheduleIcon, scheduled, scrollView, settingicon, settings,
          share, shareicon, themeicon, txtAppVersion);
    }
    // Converts the numeric id that failed into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
