/*
 * Wraps the views of the pay arrangement confirmation layout in one object, with one final field
 * per view, so callers can reach each view without looking it up again. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up every required child id in a fixed
 * order. It then either builds the object through the private constructor or throws an exception
 * naming the first id it could not find. The layout root must be a ConstraintLayout, and getRoot
 * returns it unchanged.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set once there and is never reassigned.
 */
public final class FragmentPayArrangementConfirmationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, so the ViewBinding contract hands back the layout root
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView downPaymentAmount;

  @NonNull
  public final TextView downPaymentDueDate;

  @NonNull
  public final ImageView downPaymentDueIcon;

  @NonNull
  public final TextView downPaymentDueLabel;

  @NonNull
  public final ImageView downPaymentIcon;

  @NonNull
  public final TextView downPaymentLabel;

  @NonNull
  public final TextView payArrangementConfirmationDisclaimer;

  @NonNull
  public final ImageView payArrangementConfirmationIcon;

  @NonNull
  public final TextView payArrangementConfirmationMessage;

  @NonNull
  public final Button payArrangementConfirmationPrimaryButton;

  @NonNull
  public final Button payArrangementConfirmationSecondaryButton;

  @NonNull
  public final TextView payArrangementConfirmationTerms;

  @NonNull
  public final TextView payArrangementConfirmationTitle;

  @NonNull
  public final TextView paymentScheduleLabel;

  @NonNull
  public final RecyclerView paymentScheduleList;

  @NonNull
  public final Space paymentScheduleListBottomSpace;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Takes views that bind has already found and does no lookup or null check of its own; bind only
   * calls it after every lookup returned non-null.
   */
  private FragmentPayArrangementConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView downPaymentAmount, @NonNull TextView downPaymentDueDate,
      @NonNull ImageView downPaymentDueIcon, @NonNull TextView downPaymentDueLabel,
      @NonNull ImageView downPaymentIcon, @NonNull TextView downPaymentLabel,
      @NonNull TextView payArrangementConfirmationDisclaimer,
      @NonNull ImageView payArrangementConfirmationIcon,
      @NonNull TextView payArrangementConfirmationMessage,
      @NonNull Button payArrangementConfirmationPrimaryButton,
      @NonNull Button payArrangementConfirmationSecondaryButton,
      @NonNull TextView payArrangementConfirmationTerms,
      @NonNull TextView payArrangementConfirmationTitle, @NonNull TextView paymentScheduleLabel,
      @NonNull RecyclerView paymentScheduleList, @NonNull Space paymentScheduleListBottomSpace,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.downPaymentAmount = downPaymentAmount;
    this.downPaymentDueDate = downPaymentDueDate;
    this.downPaymentDueIcon = downPaymentDueIcon;
    this.downPaymentDueLabel = downPaymentDueLabel;
    this.downPaymentIcon = downPaymentIcon;
    this.downPaymentLabel = downPaymentLabel;
    this.payArrangementConfirmationDisclaimer = payArrangementConfirmationDisclaimer;
    this.payArrangementConfirmationIcon = payArrangementConfirmationIcon;
    this.payArrangementConfirmationMessage = payArrangementConfirmationMessage;
    this.payArrangementConfirmationPrimaryButton = payArrangementConfirmationPrimaryButton;
    this.payArrangementConfirmationSecondaryButton = payArrangementConfirmationSecondaryButton;
    this.payArrangementConfirmationTerms = payArrangementConfirmationTerms;
    this.payArrangementConfirmationTitle = payArrangementConfirmationTitle;
    this.paymentScheduleLabel = paymentScheduleLabel;
    this.paymentScheduleList = paymentScheduleList;
    this.paymentScheduleListBottomSpace = paymentScheduleListBottomSpace;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; it is the view inflate produced or the view
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentPayArrangementConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the caller must
    // place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayArrangementConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. When asked to attach,
    // LayoutInflater returns the parent rather than the new layout, and bind needs the layout's
    // own root. The parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_pay_arrangement_confirmation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because this
      // call dereferences it.
      parent.addView(root);
    }
    // Runs after any attaching, so if a required id is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPayArrangementConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. Only a full set of found views reaches the return inside the
    // block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both divider_2
      // and toolbar were absent, the block is left with id equal to R.id.divider_2, and only that
      // name appears in the exception.
      id = R.id.amount_label;
      // findChildViewById searches within rootView's children, not rootView itself. The result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.down_payment_amount;
      TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmount == null) {
        break missingId;
      }

      id = R.id.down_payment_due_date;
      TextView downPaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueDate == null) {
        break missingId;
      }

      id = R.id.down_payment_due_icon;
      ImageView downPaymentDueIcon = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_due_label;
      TextView downPaymentDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueLabel == null) {
        break missingId;
      }

      id = R.id.down_payment_icon;
      ImageView downPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_label;
      TextView downPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_disclaimer;
      TextView payArrangementConfirmationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationDisclaimer == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_icon;
      ImageView payArrangementConfirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationIcon == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_message;
      TextView payArrangementConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_primary_button;
      Button payArrangementConfirmationPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationPrimaryButton == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_secondary_button;
      Button payArrangementConfirmationSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationSecondaryButton == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_terms;
      TextView payArrangementConfirmationTerms = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationTerms == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_confirmation_title;
      TextView payArrangementConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.payment_schedule_label;
      TextView paymentScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleLabel == null) {
        break missingId;
      }

      id = R.id.payment_schedule_list;
      // The list is only located here; nothing in this class sets its adapter or layout manager.
      RecyclerView paymentScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleList == null) {
        break missingId;
      }

      id = R.id.payment_schedule_list_bottom_space;
      Space paymentScheduleListBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleListBottomSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the app's own toolbar class, so the layout's view with this id must
      // be that class or a subclass for the assignment cast to succeed.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentPayArrangementConfirmationBinding((ConstraintLayout) rootView,
          amountLabel, divider1, divider2, downPaymentAmount, downPaymentDueDate, downPaymentDueIcon,
          downPaymentDueLabel, downPaymentIcon, downPaymentLabel, payArrangementConfirmationDisclaimer,
          payArrangementConfirmationIcon, payArrangementConfirmationMessage,
          payArrangementConfirmationPrimaryButton, payArrangementConfirmationSecondaryButton,
          payArrangementConfirmationTerms, payArrangementConfirmationTitle, paymentScheduleLabel,
          paymentScheduleList, paymentScheduleListBottomSpace, toolbar);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    // getResourceName turns that numeric id back into its full resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a binding whose every field is
    // non-null or get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
