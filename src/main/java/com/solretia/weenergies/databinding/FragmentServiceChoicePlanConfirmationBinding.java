/*
 * Binds the plan confirmation layout to typed fields, so that a fragment can reach each of its
 * eighteen child views without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind, and a caller can also call bind directly on a tree already inflated from
 * this layout. bind looks up every required child in a fixed order. It either builds the instance
 * from all of them or throws on the first one it cannot find. The finished object holds only final
 * references, so it stays tied to that one view tree.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

/**
 * Only bind calls the private constructor, and bind passes a view it has already null-checked for
 * every argument, so each public field refers to a view in the same tree as rootView.
 */
public final class FragmentServiceChoicePlanConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final View serviceChoiceBottomLine;

  @NonNull
  public final ImageView serviceChoiceCheck;

  /**
   * Declared as the app's HtmlTextView rather than a plain TextView. If the layout puts a view of
   * another class under this id, bind fails with ClassCastException at this lookup rather than at
   * the null check.
   */
  @NonNull
  public final HtmlTextView serviceChoiceConfirmationBody;

  @NonNull
  public final Space serviceChoiceConfirmationBottomSpace;

  @NonNull
  public final TextView serviceChoiceConfirmationHeader;

  @NonNull
  public final ImageView serviceChoiceConfirmationIcon;

  @NonNull
  public final ImageView serviceChoiceConfirmationImage;

  @NonNull
  public final ImageView serviceChoiceConfirmationLabel;

  @NonNull
  public final View serviceChoiceConfirmationTimelineCard;

  @NonNull
  public final Space serviceChoiceConfirmationTimelineCardSpaceBottom;

  @NonNull
  public final TextView serviceChoicePlanConfirmationTimelineStep1;

  @NonNull
  public final TextView serviceChoicePlanConfirmationTimelineStep2;

  @NonNull
  public final TextView serviceChoicePlanConfirmationTimelineStep3;

  @NonNull
  public final TextView serviceChoicePlanConfirmationTimelineTitle;

  @NonNull
  public final ImageView serviceChoiceReviewingIcon;

  @NonNull
  public final View serviceChoiceTimelineLine;

  /**
   * Stores the arguments without checking them, because bind has already rejected any null lookup
   * before calling this.
   */
  private FragmentServiceChoicePlanConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull Button primaryButton,
      @NonNull View serviceChoiceBottomLine, @NonNull ImageView serviceChoiceCheck,
      @NonNull HtmlTextView serviceChoiceConfirmationBody,
      @NonNull Space serviceChoiceConfirmationBottomSpace,
      @NonNull TextView serviceChoiceConfirmationHeader,
      @NonNull ImageView serviceChoiceConfirmationIcon,
      @NonNull ImageView serviceChoiceConfirmationImage,
      @NonNull ImageView serviceChoiceConfirmationLabel,
      @NonNull View serviceChoiceConfirmationTimelineCard,
      @NonNull Space serviceChoiceConfirmationTimelineCardSpaceBottom,
      @NonNull TextView serviceChoicePlanConfirmationTimelineStep1,
      @NonNull TextView serviceChoicePlanConfirmationTimelineStep2,
      @NonNull TextView serviceChoicePlanConfirmationTimelineStep3,
      @NonNull TextView serviceChoicePlanConfirmationTimelineTitle,
      @NonNull ImageView serviceChoiceReviewingIcon, @NonNull View serviceChoiceTimelineLine) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.primaryButton = primaryButton;
    this.serviceChoiceBottomLine = serviceChoiceBottomLine;
    this.serviceChoiceCheck = serviceChoiceCheck;
    this.serviceChoiceConfirmationBody = serviceChoiceConfirmationBody;
    this.serviceChoiceConfirmationBottomSpace = serviceChoiceConfirmationBottomSpace;
    this.serviceChoiceConfirmationHeader = serviceChoiceConfirmationHeader;
    this.serviceChoiceConfirmationIcon = serviceChoiceConfirmationIcon;
    this.serviceChoiceConfirmationImage = serviceChoiceConfirmationImage;
    this.serviceChoiceConfirmationLabel = serviceChoiceConfirmationLabel;
    this.serviceChoiceConfirmationTimelineCard = serviceChoiceConfirmationTimelineCard;
    this.serviceChoiceConfirmationTimelineCardSpaceBottom = serviceChoiceConfirmationTimelineCardSpaceBottom;
    this.serviceChoicePlanConfirmationTimelineStep1 = serviceChoicePlanConfirmationTimelineStep1;
    this.serviceChoicePlanConfirmationTimelineStep2 = serviceChoicePlanConfirmationTimelineStep2;
    this.serviceChoicePlanConfirmationTimelineStep3 = serviceChoicePlanConfirmationTimelineStep3;
    this.serviceChoicePlanConfirmationTimelineTitle = serviceChoicePlanConfirmationTimelineTitle;
    this.serviceChoiceReviewingIcon = serviceChoiceReviewingIcon;
    this.serviceChoiceTimelineLine = serviceChoiceTimelineLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentServiceChoicePlanConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChoicePlanConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching is
    // left off here. If inflate were asked to attach, it would return the parent instead of the
    // layout's own top view, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.fragment_service_choice_plan_confirmation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChoicePlanConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the id that was not found. The label and the later String both use the name
    // missingId, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.header_background;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic result is cast to the variable's type on assignment, so a view with the right id
      // but the wrong class throws instead of returning null.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.service_choice_bottom_line;
      View serviceChoiceBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceBottomLine == null) {
        break missingId;
      }

      id = R.id.service_choice_check;
      ImageView serviceChoiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceCheck == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_body;
      HtmlTextView serviceChoiceConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationBody == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_bottom_space;
      Space serviceChoiceConfirmationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationBottomSpace == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_header;
      TextView serviceChoiceConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_icon;
      ImageView serviceChoiceConfirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationIcon == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_image;
      ImageView serviceChoiceConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationImage == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_label;
      ImageView serviceChoiceConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_timeline_card;
      View serviceChoiceConfirmationTimelineCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationTimelineCard == null) {
        break missingId;
      }

      id = R.id.service_choice_confirmation_timeline_card_space_bottom;
      Space serviceChoiceConfirmationTimelineCardSpaceBottom =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceConfirmationTimelineCardSpaceBottom == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_confirmation_timeline_step_1;
      TextView serviceChoicePlanConfirmationTimelineStep1 =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanConfirmationTimelineStep1 == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_confirmation_timeline_step_2;
      TextView serviceChoicePlanConfirmationTimelineStep2 =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanConfirmationTimelineStep2 == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_confirmation_timeline_step_3;
      TextView serviceChoicePlanConfirmationTimelineStep3 =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanConfirmationTimelineStep3 == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_confirmation_timeline_title;
      TextView serviceChoicePlanConfirmationTimelineTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanConfirmationTimelineTitle == null) {
        break missingId;
      }

      id = R.id.service_choice_reviewing_icon;
      ImageView serviceChoiceReviewingIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceReviewingIcon == null) {
        break missingId;
      }

      id = R.id.service_choice_timeline_line;
      View serviceChoiceTimelineLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceTimelineLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root class
      // fails here with ClassCastException, even after every lookup has succeeded.
      return new FragmentServiceChoicePlanConfirmationBinding((ConstraintLayout) rootView,
          headerBackground, primaryButton, serviceChoiceBottomLine, serviceChoiceCheck,
          serviceChoiceConfirmationBody, serviceChoiceConfirmationBottomSpace,
          serviceChoiceConfirmationHeader, serviceChoiceConfirmationIcon,
          serviceChoiceConfirmationImage, serviceChoiceConfirmationLabel,
          serviceChoiceConfirmationTimelineCard, serviceChoiceConfirmationTimelineCardSpaceBottom,
          serviceChoicePlanConfirmationTimelineStep1, serviceChoicePlanConfirmationTimelineStep2,
          serviceChoicePlanConfirmationTimelineStep3, serviceChoicePlanConfirmationTimelineTitle,
          serviceChoiceReviewingIcon, serviceChoiceTimelineLine);
    }
    // Reached only through a break, so id is the first id in lookup order that could not be found.
    // For example, if header_background is found but primary_button is absent, id holds
    // R.id.primary_button, and getResourceName returns a package:type/entry string ending in
    // id/primary_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any required view fails here at bind time with that name in the
    // message, rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
