/*
 * Gives typed access to every view that bind requires in the compose_activity layout, either by
 * inflating that layout first or by wrapping a view tree that already exists. inflate builds the
 * tree from R.layout.compose_activity, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required ID under the root, binds the three included popup layouts through
 * their own binding classes, and passes everything to the private constructor. Because the
 * constructor is reached only through bind, each instance holds non-null references. A layout that
 * lacks any listed ID fails with an exception naming that ID instead of yielding a partial
 * binding.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPSwitch;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText;

/**
 * Each public field is final and set once, so a binding describes one view tree for its whole
 * life; to bind a different or re-inflated tree, call bind or inflate again and use the new
 * instance.
 */
public final class ComposeActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very same object as contentView, since
   * bind casts its argument for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final View attachingBackground;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final RelativeLayout cardSchedule;

  @NonNull
  public final RecyclerView chips;

  @NonNull
  public final ConstraintLayout clCollapse;

  @NonNull
  public final ConstraintLayout clSpamBlockHolder;

  @NonNull
  public final ConstraintLayout clSpamORSendGroup;

  /**
   * Not a view but the binding of an included layout, built by LayoutReportSpamBinding.bind on the
   * view found under R.id.clSpamPopup; reach that view through its getRoot and its children
   * through its own fields. clUnBlockPopup and clUnSpamPopup work the same way with their own
   * binding classes.
   */
  @NonNull
  public final LayoutReportSpamBinding clSpamPopup;

  @NonNull
  public final LayoutUnblockBinding clUnBlockPopup;

  @NonNull
  public final LayoutReportUnspamBinding clUnSpamPopup;

  /**
   * A ConstraintLayout Group holds no children of its own; it lists other views in the layout by
   * ID, and setting its visibility applies that visibility to those views.
   */
  @NonNull
  public final Group composeBar;

  @NonNull
  public final RPTextView composeBarNotSupport;

  /**
   * Filled from the root passed to bind rather than from an ID lookup, so changing its visibility
   * or layout affects the whole tree returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RPTextView counter;

  @NonNull
  public final FrameLayout frmAdView;

  @NonNull
  public final AppCompatImageView ivCollapseAction;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final ConstraintLayout liMessage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RpEditText message;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RPTextView messagesEmpty;

  @NonNull
  public final RelativeLayout relTXT;

  @NonNull
  public final ImageView scheduledCancel;

  @NonNull
  public final Group scheduledGroup;

  @NonNull
  public final View scheduledSeparator;

  @NonNull
  public final RPTextView scheduledTime;

  @NonNull
  public final RPTextView scheduledTitle;

  @NonNull
  public final ImageView send;

  @NonNull
  public final Group sendAsGroup;

  @NonNull
  public final View sendAsGroupBackground;

  @NonNull
  public final View sendAsGroupShadow;

  @NonNull
  public final RPTextView sendAsGroupSummary;

  @NonNull
  public final RPSwitch sendAsGroupSwitch;

  @NonNull
  public final RPTextView sendAsGroupTitle;

  @NonNull
  public final ImageView simCompose;

  @NonNull
  public final RPTextView simIndexCompose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPTextView toolbarSubtitle;

  @NonNull
  public final RPTextView toolbarTitle;

  @NonNull
  public final View viewTopDivider;

  private ComposeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attach,
      @NonNull View attachingBackground, @NonNull RecyclerView attachments,
      @NonNull RelativeLayout cardSchedule, @NonNull RecyclerView chips,
      @NonNull ConstraintLayout clCollapse, @NonNull ConstraintLayout clSpamBlockHolder,
      @NonNull ConstraintLayout clSpamORSendGroup, @NonNull LayoutReportSpamBinding clSpamPopup,
      @NonNull LayoutUnblockBinding clUnBlockPopup, @NonNull LayoutReportUnspamBinding clUnSpamPopup,
      @NonNull Group composeBar, @NonNull RPTextView composeBarNotSupport,
      @NonNull ConstraintLayout contentView, @NonNull RPTextView counter,
      @NonNull FrameLayout frmAdView, @NonNull AppCompatImageView ivCollapseAction,
      @NonNull AppCompatImageView ivExpand, @NonNull ConstraintLayout liMessage,
      @NonNull ProgressBar loading, @NonNull RpEditText message,
      @NonNull LinearLayout messageBackground, @NonNull RecyclerView messageList,
      @NonNull RPTextView messagesEmpty, @NonNull RelativeLayout relTXT,
      @NonNull ImageView scheduledCancel, @NonNull Group scheduledGroup,
      @NonNull View scheduledSeparator, @NonNull RPTextView scheduledTime,
      @NonNull RPTextView scheduledTitle, @NonNull ImageView send, @NonNull Group sendAsGroup,
      @NonNull View sendAsGroupBackground, @NonNull View sendAsGroupShadow,
      @NonNull RPTextView sendAsGroupSummary, @NonNull RPSwitch sendAsGroupSwitch,
      @NonNull RPTextView sendAsGroupTitle, @NonNull ImageView simCompose,
      @NonNull RPTextView simIndexCompose, @NonNull Toolbar toolbar,
      @NonNull RPTextView toolbarSubtitle, @NonNull RPTextView toolbarTitle,
      @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.attach = attach;
    this.attachingBackground = attachingBackground;
    this.attachments = attachments;
    this.cardSchedule = cardSchedule;
    this.chips = chips;
    this.clCollapse = clCollapse;
    this.clSpamBlockHolder = clSpamBlockHolder;
    this.clSpamORSendGroup = clSpamORSendGroup;
    this.clSpamPopup = clSpamPopup;
    this.clUnBlockPopup = clUnBlockPopup;
    this.clUnSpamPopup = clUnSpamPopup;
    this.composeBar = composeBar;
    this.composeBarNotSupport = composeBarNotSupport;
    this.contentView = contentView;
    this.counter = counter;
    this.frmAdView = frmAdView;
    this.ivCollapseAction = ivCollapseAction;
    this.ivExpand = ivExpand;
    this.liMessage = liMessage;
    this.loading = loading;
    this.message = message;
    this.messageBackground = messageBackground;
    this.messageList = messageList;
    this.messagesEmpty = messagesEmpty;
    this.relTXT = relTXT;
    this.scheduledCancel = scheduledCancel;
    this.scheduledGroup = scheduledGroup;
    this.scheduledSeparator = scheduledSeparator;
    this.scheduledTime = scheduledTime;
    this.scheduledTitle = scheduledTitle;
    this.send = send;
    this.sendAsGroup = sendAsGroup;
    this.sendAsGroupBackground = sendAsGroupBackground;
    this.sendAsGroupShadow = sendAsGroupShadow;
    this.sendAsGroupSummary = sendAsGroupSummary;
    this.sendAsGroupSwitch = sendAsGroupSwitch;
    this.sendAsGroupTitle = sendAsGroupTitle;
    this.simCompose = simCompose;
    this.simIndexCompose = simIndexCompose;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is inflated on its own and the caller is
    // responsible for putting getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: a given parent still shapes
    // the root's layout parameters, and the explicit addView below does the attaching, so the
    // inflater hands back the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.compose_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws
    // NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required ID in the freshly inflated tree makes bind throw, so a successful
    // inflate also shows that the layout file still matches these fields.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists without inflating anything; rootView must be a
   * ConstraintLayout with every required ID somewhere below it, or this throws.
   */
  @NonNull
  public static ComposeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is not found.
    int id;
    // Only the return at the end leaves this block normally; every break skips the remaining
    // lookups, so later IDs are never searched once one fails.
    missingId: {
      // Lookups run in this fixed order and the first miss wins: if both counter and send were
      // absent, the exception would name counter, because counter is checked first.
      id = R.id.attach;
      // ViewBindings.findChildViewById searches below rootView rather than rootView itself and
      // returns null instead of throwing when no view has the ID; the result is cast to ImageView
      // on assignment, so a view of the wrong type under this ID fails here with
      // ClassCastException rather than being reported as missing.
      ImageView attach = ViewBindings.findChildViewById(rootView, id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.attachingBackground;
      View attachingBackground = ViewBindings.findChildViewById(rootView, id);
      if (attachingBackground == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.cardSchedule;
      RelativeLayout cardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.chips;
      RecyclerView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.clCollapse;
      ConstraintLayout clCollapse = ViewBindings.findChildViewById(rootView, id);
      if (clCollapse == null) {
        break missingId;
      }

      id = R.id.clSpamBlockHolder;
      ConstraintLayout clSpamBlockHolder = ViewBindings.findChildViewById(rootView, id);
      if (clSpamBlockHolder == null) {
        break missingId;
      }

      id = R.id.clSpamORSendGroup;
      ConstraintLayout clSpamORSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (clSpamORSendGroup == null) {
        break missingId;
      }

      id = R.id.clSpamPopup;
      View clSpamPopup = ViewBindings.findChildViewById(rootView, id);
      if (clSpamPopup == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to LayoutReportSpamBinding.bind,
      // which runs that layout's own required-ID checks; a miss inside the popup throws from this
      // call, naming an ID of the popup's layout rather than one listed here.
      LayoutReportSpamBinding binding_clSpamPopup = LayoutReportSpamBinding.bind(clSpamPopup);

      id = R.id.clUnBlockPopup;
      View clUnBlockPopup = ViewBindings.findChildViewById(rootView, id);
      if (clUnBlockPopup == null) {
        break missingId;
      }
      // Same two-step pattern as the spam popup: the include must exist here, and its own layout
      // must then pass LayoutUnblockBinding.bind.
      LayoutUnblockBinding binding_clUnBlockPopup = LayoutUnblockBinding.bind(clUnBlockPopup);

      id = R.id.clUnSpamPopup;
      View clUnSpamPopup = ViewBindings.findChildViewById(rootView, id);
      if (clUnSpamPopup == null) {
        break missingId;
      }
      LayoutReportUnspamBinding binding_clUnSpamPopup = LayoutReportUnspamBinding.bind(clUnSpamPopup);

      id = R.id.composeBar;
      Group composeBar = ViewBindings.findChildViewById(rootView, id);
      if (composeBar == null) {
        break missingId;
      }

      id = R.id.composeBarNotSupport;
      RPTextView composeBarNotSupport = ViewBindings.findChildViewById(rootView, id);
      if (composeBarNotSupport == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the argument itself; if rootView is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-ID exception.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.counter;
      RPTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.frmAdView;
      FrameLayout frmAdView = ViewBindings.findChildViewById(rootView, id);
      if (frmAdView == null) {
        break missingId;
      }

      id = R.id.ivCollapseAction;
      AppCompatImageView ivCollapseAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseAction == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The resource ID is written li_message while the field is liMessage; a rename in the layout
      // must be matched in this R.id reference.
      id = R.id.li_message;
      ConstraintLayout liMessage = ViewBindings.findChildViewById(rootView, id);
      if (liMessage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      RpEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageBackground;
      LinearLayout messageBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.messagesEmpty;
      RPTextView messagesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messagesEmpty == null) {
        break missingId;
      }

      id = R.id.relTXT;
      RelativeLayout relTXT = ViewBindings.findChildViewById(rootView, id);
      if (relTXT == null) {
        break missingId;
      }

      id = R.id.scheduledCancel;
      ImageView scheduledCancel = ViewBindings.findChildViewById(rootView, id);
      if (scheduledCancel == null) {
        break missingId;
      }

      // scheduledGroup and sendAsGroup, like composeBar, are Group views and are still required
      // IDs, even though they draw nothing themselves.
      id = R.id.scheduledGroup;
      Group scheduledGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledGroup == null) {
        break missingId;
      }

      id = R.id.scheduledSeparator;
      View scheduledSeparator = ViewBindings.findChildViewById(rootView, id);
      if (scheduledSeparator == null) {
        break missingId;
      }

      id = R.id.scheduledTime;
      RPTextView scheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTime == null) {
        break missingId;
      }

      id = R.id.scheduledTitle;
      RPTextView scheduledTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTitle == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendAsGroup;
      Group sendAsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroup == null) {
        break missingId;
      }

      id = R.id.sendAsGroupBackground;
      View sendAsGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroupBackground == null) {
        break missingId;
      }

      id = R.id.sendAsGroupShadow;
      View sendAsGroupShadow = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroupShadow == null) {
        break missingId;
      }

      id = R.id.sendAsGroupSummary;
      RPTextView sendAsGroupSummary = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroupSummary == null) {
        break missingId;
      }

      id = R.id.sendAsGroupSwitch;
      RPSwitch sendAsGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroupSwitch == null) {
        break missingId;
      }

      id = R.id.sendAsGroupTitle;
      RPTextView sendAsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGroupTitle == null) {
        break missingId;
      }

      id = R.id.simCompose;
      ImageView simCompose = ViewBindings.findChildViewById(rootView, id);
      if (simCompose == null) {
        break missingId;
      }

      id = R.id.simIndexCompose;
      RPTextView simIndexCompose = ViewBindings.findChildViewById(rootView, id);
      if (simIndexCompose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitle;
      RPTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      RPTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot() and contentView
      // refer to one object.
      return new ComposeActivityBinding((ConstraintLayout) rootView, attach, attachingBackground,
          attachments, cardSchedule, chips, clCollapse, clSpamBlockHolder, clSpamORSendGroup,
          binding_clSpamPopup, binding_clUnBlockPopup, binding_clUnSpamPopup, composeBar,
          composeBarNotSupport, contentView, counter, frmAdView, ivCollapseAction, ivExpand,
          liMessage, loading, message, messageBackground, messageList, messagesEmpty, relTXT,
          scheduledCancel, scheduledGroup, scheduledSeparator, scheduledTime, scheduledTitle, send,
          sendAsGroup, sendAsGroupBackground, sendAsGroupShadow, sendAsGroupSummary,
          sendAsGroupSwitch, sendAsGroupTitle, simCompose, simIndexCompose, toolbar,
          toolbarSubtitle, toolbarTitle, viewTopDivider);
    }
    // getResourceName returns the full package:type/entry form, so a missing R.id.send is reported
    // as the app package followed by :id/send.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that bind never returns null; callers that wrap an
    // unfamiliar tree must be ready for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
