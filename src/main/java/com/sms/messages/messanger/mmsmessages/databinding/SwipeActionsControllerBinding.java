/*
 * Gives typed access to the swipe actions screen, whose root is a ScrollView holding two matching
 * groups of views, one named left and one named right. Each group has a ConstraintLayout
 * container, avatar and icon ImageViews, background, title-rect and summary-rect Views, and
 * change, label and title text views. inflate builds the layout and hands its root to bind, which
 * looks up all eighteen children by ID. It returns a binding only if every one is present,
 * otherwise it throws naming the first missing ID.
 */
package com.sms.messages.messanger.mmsmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sms.messages.messanger.mmsmessages.R;
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView;

public final class SwipeActionsControllerBinding implements ViewBinding {
  /**
   * Root of the layout; scrollView refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout left;

  @NonNull
  public final ImageView leftAvatar;

  /**
   * The background, summary-rect and title-rect entries of both groups are typed as plain View, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View leftBackground;

  @NonNull
  public final RPTextView leftChange;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RPTextView leftLabel;

  @NonNull
  public final View leftSummaryRect;

  @NonNull
  public final RPTextView leftTitle;

  @NonNull
  public final View leftTitleRect;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final View rightBackground;

  @NonNull
  public final RPTextView rightChange;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RPTextView rightLabel;

  @NonNull
  public final View rightSummaryRect;

  @NonNull
  public final RPTextView rightTitle;

  @NonNull
  public final View rightTitleRect;

  /**
   * Not a child: bind fills it by casting the root, so it is the same ScrollView as getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; bind is the only caller and passes views in this exact order: left group, then right
   * group, then the root again as scrollView.
   */
  private SwipeActionsControllerBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout left, @NonNull ImageView leftAvatar, @NonNull View leftBackground,
      @NonNull RPTextView leftChange, @NonNull ImageView leftIcon, @NonNull RPTextView leftLabel,
      @NonNull View leftSummaryRect, @NonNull RPTextView leftTitle, @NonNull View leftTitleRect,
      @NonNull ConstraintLayout right, @NonNull ImageView rightAvatar,
      @NonNull View rightBackground, @NonNull RPTextView rightChange, @NonNull ImageView rightIcon,
      @NonNull RPTextView rightLabel, @NonNull View rightSummaryRect,
      @NonNull RPTextView rightTitle, @NonNull View rightTitleRect, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.left = left;
    this.leftAvatar = leftAvatar;
    this.leftBackground = leftBackground;
    this.leftChange = leftChange;
    this.leftIcon = leftIcon;
    this.leftLabel = leftLabel;
    this.leftSummaryRect = leftSummaryRect;
    this.leftTitle = leftTitle;
    this.leftTitleRect = leftTitleRect;
    this.right = right;
    this.rightAvatar = rightAvatar;
    this.rightBackground = rightBackground;
    this.rightChange = rightChange;
    this.rightIcon = rightIcon;
    this.rightLabel = rightLabel;
    this.rightSummaryRect = rightSummaryRect;
    this.rightTitle = rightTitle;
    this.rightTitleRect = rightTitleRect;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeActionsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and its layout attributes are not turned into
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeActionsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent rather than the
    // ScrollView that bind needs.
    View root = inflater.inflate(R.layout.swipe_actions_controller, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeActionsControllerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run through the left group first, then the right group, each in alphabetical field
      // order; the first absent view ends the block and is the one reported.
      id = R.id.left;
      ConstraintLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftBackground;
      View leftBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackground == null) {
        break missingId;
      }

      id = R.id.leftChange;
      RPTextView leftChange = ViewBindings.findChildViewById(rootView, id);
      if (leftChange == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      RPTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.leftSummaryRect;
      View leftSummaryRect = ViewBindings.findChildViewById(rootView, id);
      if (leftSummaryRect == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      RPTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.leftTitleRect;
      View leftTitleRect = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleRect == null) {
        break missingId;
      }

      id = R.id.right;
      ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rightAvatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.rightBackground;
      View rightBackground = ViewBindings.findChildViewById(rootView, id);
      if (rightBackground == null) {
        break missingId;
      }

      id = R.id.rightChange;
      RPTextView rightChange = ViewBindings.findChildViewById(rootView, id);
      if (rightChange == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      RPTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.rightSummaryRect;
      View rightSummaryRect = ViewBindings.findChildViewById(rootView, id);
      if (rightSummaryRect == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      RPTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rightTitleRect;
      View rightTitleRect = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleRect == null) {
        break missingId;
      }

      // Taken from the root only after all children are found; the cast throws ClassCastException
      // if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new SwipeActionsControllerBinding((ScrollView) rootView, left, leftAvatar,
          leftBackground, leftChange, leftIcon, leftLabel, leftSummaryRect, leftTitle, leftTitleRect,
          right, rightAvatar, rightBackground, rightChange, rightIcon, rightLabel, rightSummaryRect,
          rightTitle, rightTitleRect, scrollView);
    }
    // Converts the failed ID to its resource name, e.g. one ending in id/rightIcon if that is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
