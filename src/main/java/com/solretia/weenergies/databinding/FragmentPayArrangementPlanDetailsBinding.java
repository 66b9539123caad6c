/*
 * Wraps the pay-arrangement plan details layout: it either inflates
 * R.layout.fragment_pay_arrangement_plan_details or takes a root that is already inflated, and
 * keeps direct references to twenty-three of its child views plus the root ConstraintLayout. Both
 * inflate overloads pass through bind. bind looks up every required child by id and then either
 * builds the binding or throws, so no binding instance ever holds a null view. The private
 * constructor sets each final field once, so callers get instances only through inflate or bind
 * and read the views directly after that.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentPayArrangementPlanDetailsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It stays private
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as plain View, so without a cast only View methods such as visibility or
   * background are available. divider2 and payArrangementDetailsBackground are typed the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView payArrangementConfirmationIcon;

  @NonNull
  public final TextView payArrangementDetailsArrangementAmount;

  @NonNull
  public final TextView payArrangementDetailsArrangementAmountLabel;

  @NonNull
  public final View payArrangementDetailsBackground;

  /**
   * Space draws nothing, so this field and payArrangementDetailsBottomSpace only change how much
   * room the layout reserves.
   */
  @NonNull
  public final Space payArrangementDetailsBackgroundSpace;

  @NonNull
  public final Space payArrangementDetailsBottomSpace;

  @NonNull
  public final TextView payArrangementDetailsMessage;

  @NonNull
  public final TextView payArrangementDetailsOutstanding;

  @NonNull
  public final TextView payArrangementDetailsOutstandingLabel;

  @NonNull
  public final TextView payArrangementDetailsPaid;

  @NonNull
  public final ImageView payArrangementDetailsPaidArrow;

  /**
   * The binding sets no adapter on this list or on payArrangementDetailsRemainingBreakdown, so no
   * rows appear until the caller attaches one.
   */
  @NonNull
  public final RecyclerView payArrangementDetailsPaidBreakdown;

  @NonNull
  public final TextView payArrangementDetailsPaidLabel;

  @NonNull
  public final Button payArrangementDetailsPrimaryButton;

  @NonNull
  public final TextView payArrangementDetailsRemaining;

  @NonNull
  public final ImageView payArrangementDetailsRemainingArrow;

  @NonNull
  public final RecyclerView payArrangementDetailsRemainingBreakdown;

  @NonNull
  public final TextView payArrangementDetailsRemainingLabel;

  @NonNull
  public final TextView payArrangementDetailsTerms;

  @NonNull
  public final TextView payArrangementDetailsTitle;

  /**
   * This is a custom toolbar class. bind assigns the lookup result to this type, so a view of a
   * different class under R.id.toolbar fails there with ClassCastException.
   */
  @NonNull
  public final WecToolbar toolbar;

  /**
   * The constructor is private, so only bind calls it. bind passes a non-null view for every
   * parameter, in the same order as the fields are declared.
   */
  private FragmentPayArrangementPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView payArrangementConfirmationIcon,
      @NonNull TextView payArrangementDetailsArrangementAmount,
      @NonNull TextView payArrangementDetailsArrangementAmountLabel,
      @NonNull View payArrangementDetailsBackground,
      @NonNull Space payArrangementDetailsBackgroundSpace,
      @NonNull Space payArrangementDetailsBottomSpace,
      @NonNull TextView payArrangementDetailsMessage,
      @NonNull TextView payArrangementDetailsOutstanding,
      @NonNull TextView payArrangementDetailsOutstandingLabel,
      @NonNull TextView payArrangementDetailsPaid,
      @NonNull ImageView payArrangementDetailsPaidArrow,
      @NonNull RecyclerView payArrangementDetailsPaidBreakdown,
      @NonNull TextView payArrangementDetailsPaidLabel,
      @NonNull Button payArrangementDetailsPrimaryButton,
      @NonNull TextView payArrangementDetailsRemaining,
      @NonNull ImageView payArrangementDetailsRemainingArrow,
      @NonNull RecyclerView payArrangementDetailsRemainingBreakdown,
      @NonNull TextView payArrangementDetailsRemainingLabel,
      @NonNull TextView payArrangementDetailsTerms, @NonNull TextView payArrangementDetailsTitle,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.payArrangementConfirmationIcon = payArrangementConfirmationIcon;
    this.payArrangementDetailsArrangementAmount = payArrangementDetailsArrangementAmount;
    this.payArrangementDetailsArrangementAmountLabel = payArrangementDetailsArrangementAmountLabel;
    this.payArrangementDetailsBackground = payArrangementDetailsBackground;
    this.payArrangementDetailsBackgroundSpace = payArrangementDetailsBackgroundSpace;
    this.payArrangementDetailsBottomSpace = payArrangementDetailsBottomSpace;
    this.payArrangementDetailsMessage = payArrangementDetailsMessage;
    this.payArrangementDetailsOutstanding = payArrangementDetailsOutstanding;
    this.payArrangementDetailsOutstandingLabel = payArrangementDetailsOutstandingLabel;
    this.payArrangementDetailsPaid = payArrangementDetailsPaid;
    this.payArrangementDetailsPaidArrow = payArrangementDetailsPaidArrow;
    this.payArrangementDetailsPaidBreakdown = payArrangementDetailsPaidBreakdown;
    this.payArrangementDetailsPaidLabel = payArrangementDetailsPaidLabel;
    this.payArrangementDetailsPrimaryButton = payArrangementDetailsPrimaryButton;
    this.payArrangementDetailsRemaining = payArrangementDetailsRemaining;
    this.payArrangementDetailsRemainingArrow = payArrangementDetailsRemainingArrow;
    this.payArrangementDetailsRemainingBreakdown = payArrangementDetailsRemainingBreakdown;
    this.payArrangementDetailsRemainingLabel = payArrangementDetailsRemainingLabel;
    this.payArrangementDetailsTerms = payArrangementDetailsTerms;
    this.payArrangementDetailsTitle = payArrangementDetailsTitle;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static FragmentPayArrangementPlanDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentPayArrangementPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the view. inflate therefore returns the layout root and not the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_pay_arrangement_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The lookups use
   * ViewBindings.findChildViewById, which returns null when the id is absent, and the first null
   * stops the search.
   */
  @NonNull
  public static FragmentPayArrangementPlanDetailsBinding bind(@NonNull View rootView) {
    // At each step this holds the id of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    // The labeled block lets break missingId skip the constructor call and go straight to the
    // error path after the block, with no flag or nested ifs.
    missingId: {
      id = R.id.divider_1;
      // The lookups run in this fixed order, so when several views are missing only the first in
      // the sequence is reported. For example, with divider_1 present and divider_2 absent, the
      // break happens with id set to R.id.divider_2.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_icon;
      // Assigning the generic lookup to ImageView inserts a cast. A view of another class under
      // this id throws ClassCastException here and never reaches the missing-view message.
      ImageView payArrangementConfirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationIcon == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_arrangement_amount;
      TextView payArrangementDetailsArrangementAmount = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsArrangementAmount == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_arrangement_amount_label;
      TextView payArrangementDetailsArrangementAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsArrangementAmountLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_background;
      View payArrangementDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsBackground == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_background_space;
      Space payArrangementDetailsBackgroundSpace = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsBackgroundSpace == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_bottom_space;
      Space payArrangementDetailsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsBottomSpace == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_message;
      TextView payArrangementDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsMessage == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_outstanding;
      TextView payArrangementDetailsOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsOutstanding == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_outstanding_label;
      TextView payArrangementDetailsOutstandingLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsOutstandingLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_paid;
      TextView payArrangementDetailsPaid = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsPaid == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_paid_arrow;
      ImageView payArrangementDetailsPaidArrow = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsPaidArrow == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_paid_breakdown;
      RecyclerView payArrangementDetailsPaidBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsPaidBreakdown == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_paid_label;
      TextView payArrangementDetailsPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsPaidLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_primary_button;
      Button payArrangementDetailsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsPrimaryButton == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_remaining;
      TextView payArrangementDetailsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsRemaining == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_remaining_arrow;
      ImageView payArrangementDetailsRemainingArrow = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsRemainingArrow == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_remaining_breakdown;
      RecyclerView payArrangementDetailsRemainingBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsRemainingBreakdown == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_remaining_label;
      TextView payArrangementDetailsRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsRemainingLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_terms;
      TextView payArrangementDetailsTerms = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsTerms == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_details_title;
      TextView payArrangementDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementDetailsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last required lookup. Passing it means every field of the binding has a view.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentPayArrangementPlanDetailsBinding((ConstraintLayout) rootView, divider1,
          divider2, payArrangementConfirmationIcon, payArrangementDetailsArrangementAmount,
          payArrangementDetailsArrangementAmountLabel, payArrangementDetailsBackground,
          payArrangementDetailsBackgroundSpace, payArrangementDetailsBottomSpace,
          payArrangementDetailsMessage, payArrangementDetailsOutstanding,
          payArrangementDetailsOutstandingLabel, payArrangementDetailsPaid,
          payArrangementDetailsPaidArrow, payArrangementDetailsPaidBreakdown,
          payArrangementDetailsPaidLabel, payArrangementDetailsPrimaryButton,
          payArrangementDetailsRemaining, payArrangementDetailsRemainingArrow,
          payArrangementDetailsRemainingBreakdown, payArrangementDetailsRemainingLabel,
          payArrangementDetailsTerms, payArrangementDetailsTitle, toolbar);
    }
    // Turns the numeric id into its resource name, a string of the form package:id/divider_2, so
    // the message names the view and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so bind either returns a complete
    // binding or throws and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
