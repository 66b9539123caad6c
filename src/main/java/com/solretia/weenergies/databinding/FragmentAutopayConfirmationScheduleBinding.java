/*
 * Gives typed access to the nine child views of the fragment_autopay_confirmation_schedule layout.
 * Inflation runs through the inflate overloads into bind, and bind can also take a root that was
 * already inflated. bind fetches the views one by one and calls the private constructor only when
 * every one is present. So each returned binding has non-null fields, and the first missing id is
 * reported in the exception.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.screens.makepayment.PaymentItemCard;

/**
 * Fields are final and assigned once in the constructor, from views bind found under a single
 * root.
 */
public final class FragmentAutopayConfirmationScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space autopayConfirmationBottomSpace;

  @NonNull
  public final TextView autopayConfirmationHeader;

  /**
   * Typed as PaymentItemCard, so the layout must declare that view class at
   * autopay_payment_amount, and likewise at autopay_payment_date.
   */
  @NonNull
  public final PaymentItemCard autopayPaymentAmount;

  @NonNull
  public final PaymentItemCard autopayPaymentDate;

  @NonNull
  public final LinearLayout enrollmentContainer;

  @NonNull
  public final TextView scheduleContent;

  @NonNull
  public final Button schedulePaymentButton;

  @NonNull
  public final LinearLayout schedulePaymentContainer;

  /**
   * secondary_button and autopay_confirmation_bottom_space are ids also used by the confirmation
   * layout. Each bind searches only under its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final Button secondaryButton;

  /**
   * Private, so the only path to an instance is bind with all nine views found.
   */
  private FragmentAutopayConfirmationScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space autopayConfirmationBottomSpace,
      @NonNull TextView autopayConfirmationHeader, @NonNull PaymentItemCard autopayPaymentAmount,
      @NonNull PaymentItemCard autopayPaymentDate, @NonNull LinearLayout enrollmentContainer,
      @NonNull TextView scheduleContent, @NonNull Button schedulePaymentButton,
      @NonNull LinearLayout schedulePaymentContainer, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.autopayConfirmationBottomSpace = autopayConfirmationBottomSpace;
    this.autopayConfirmationHeader = autopayConfirmationHeader;
    this.autopayPaymentAmount = autopayPaymentAmount;
    this.autopayPaymentDate = autopayPaymentDate;
    this.enrollmentContainer = enrollmentContainer;
    this.scheduleContent = scheduleContent;
    this.schedulePaymentButton = schedulePaymentButton;
    this.schedulePaymentContainer = schedulePaymentContainer;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutopayConfirmationScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopayConfirmationScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. Attaching happens below, so the
    // returned view is this layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_autopay_confirmation_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutopayConfirmationScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if schedule_content is missing, five lookups succeed before it, id stays
    // R.id.schedule_content, and the three views after it are never fetched.
    missingId: {
      id = R.id.autopay_confirmation_bottom_space;
      Space autopayConfirmationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (autopayConfirmationBottomSpace == null) {
        break missingId;
      }

      id = R.id.autopay_confirmation_header;
      TextView autopayConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (autopayConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.autopay_payment_amount;
      // A view of another class at this id throws ClassCastException on assignment, not a
      // missing-view error.
      PaymentItemCard autopayPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (autopayPaymentAmount == null) {
        break missingId;
      }

      id = R.id.autopay_payment_date;
      PaymentItemCard autopayPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (autopayPaymentDate == null) {
        break missingId;
      }

      id = R.id.enrollment_container;
      LinearLayout enrollmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContainer == null) {
        break missingId;
      }

      id = R.id.schedule_content;
      TextView scheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContent == null) {
        break missingId;
      }

      id = R.id.schedule_payment_button;
      Button schedulePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (schedulePaymentButton == null) {
        break missingId;
      }

      id = R.id.schedule_payment_container;
      LinearLayout schedulePaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulePaymentContainer == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Only reached after all nine lookups found a view. The cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentAutopayConfirmationScheduleBinding((ConstraintLayout) rootView,
          autopayConfirmationBottomSpace, autopayConfirmationHeader, autopayPaymentAmount,
          autopayPaymentDate, enrollmentContainer, scheduleContent, schedulePaymentButton,
          schedulePaymentContainer, secondaryButton);
    }
    // The int id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
