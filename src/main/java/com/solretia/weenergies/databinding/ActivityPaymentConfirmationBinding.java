/*
 * Holds typed references to the eighteen child views of the payment confirmation layout, under a
 * LinearLayout root. The two inflate methods create the layout and hand the new root to bind; bind
 * can also be called on a root that was inflated elsewhere. bind checks each ID in declaration
 * order, from amount through transactionId. It builds the object only when every lookup succeeds,
 * and otherwise throws for the first ID that is missing. The fields are public and final, so
 * callers change what the views show but cannot swap the views themselves.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.PaymentConfirmationLineItemView;

public final class ActivityPaymentConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned, like every field here; the binding holds on
   * to these views for as long as it is itself kept.
   */
  @NonNull
  public final TextView amount;

  /**
   * Both Space fields are required by bind like any other view, so removing a spacer from the
   * layout makes bind throw even though no code may read it.
   */
  @NonNull
  public final Space backgroundEndSpace;

  @NonNull
  public final ImageView check;

  /**
   * Five fields share the PaymentConfirmationLineItemView type, and bind finds each of them by its
   * own ID, so the IDs in the layout, not the order of the views, decide which field gets which
   * view.
   */
  @NonNull
  public final PaymentConfirmationLineItemView convenienceFee;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final TextView header;

  @NonNull
  public final PaymentConfirmationLineItemView paidToAccountBalance;

  @NonNull
  public final PaymentConfirmationLineItemView paymentDate;

  @NonNull
  public final PaymentConfirmationLineItemView paymentMethod;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final SwitchCompat pushNotificationToggle;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by ID like the other views;
   * setting the Group's visibility also changes the visibility of the views it references.
   */
  @NonNull
  public final Group pushNotificationToggleGroup;

  @NonNull
  public final TextView pushNotificationToggleMessage;

  @NonNull
  public final TextView pushNotificationToggleTitle;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final ImageView statusMessageBulletPoint;

  /**
   * The status message has its own Group, separate from the push notification one, so the two sets
   * of views can be shown or hidden independently.
   */
  @NonNull
  public final Group statusMessageGroup;

  @NonNull
  public final PaymentConfirmationLineItemView transactionId;

  private ActivityPaymentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull Space backgroundEndSpace, @NonNull ImageView check,
      @NonNull PaymentConfirmationLineItemView convenienceFee, @NonNull Space endSpace,
      @NonNull TextView header, @NonNull PaymentConfirmationLineItemView paidToAccountBalance,
      @NonNull PaymentConfirmationLineItemView paymentDate,
      @NonNull PaymentConfirmationLineItemView paymentMethod, @NonNull Button primaryCta,
      @NonNull SwitchCompat pushNotificationToggle, @NonNull Group pushNotificationToggleGroup,
      @NonNull TextView pushNotificationToggleMessage, @NonNull TextView pushNotificationToggleTitle,
      @NonNull TextView statusMessage, @NonNull ImageView statusMessageBulletPoint,
      @NonNull Group statusMessageGroup, @NonNull PaymentConfirmationLineItemView transactionId) {
    // The constructor is private, so bind is the only place that creates an instance, and each
    // argument has already been checked for null there.
    this.rootView = rootView;
    this.amount = amount;
    this.backgroundEndSpace = backgroundEndSpace;
    this.check = check;
    this.convenienceFee = convenienceFee;
    this.endSpace = endSpace;
    this.header = header;
    this.paidToAccountBalance = paidToAccountBalance;
    this.paymentDate = paymentDate;
    this.paymentMethod = paymentMethod;
    this.primaryCta = primaryCta;
    this.pushNotificationToggle = pushNotificationToggle;
    this.pushNotificationToggleGroup = pushNotificationToggleGroup;
    this.pushNotificationToggleMessage = pushNotificationToggleMessage;
    this.pushNotificationToggleTitle = pushNotificationToggleTitle;
    this.statusMessage = statusMessage;
    this.statusMessageBulletPoint = statusMessageBulletPoint;
    this.statusMessageGroup = statusMessageGroup;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied when inflating; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater returns
    // the parent and bind would search it instead of the new root.
    View root = inflater.inflate(R.layout.activity_payment_confirmation, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // left holding the ID that was not found.
    missingId: {
      // Lookups run in declaration order, so if both amount and header were missing, only amount
      // would be reported.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.background_end_space;
      Space backgroundEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEndSpace == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.convenience_fee;
      // The lookup is generic, so the type comes from this declaration; a view with this ID of
      // another class would fail here with a ClassCastException.
      PaymentConfirmationLineItemView convenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFee == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.paid_to_account_balance;
      PaymentConfirmationLineItemView paidToAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (paidToAccountBalance == null) {
        break missingId;
      }

      id = R.id.payment_date;
      PaymentConfirmationLineItemView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_method;
      PaymentConfirmationLineItemView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.push_notification_toggle;
      SwitchCompat pushNotificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationToggle == null) {
        break missingId;
      }

      id = R.id.push_notification_toggle_group;
      Group pushNotificationToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationToggleGroup == null) {
        break missingId;
      }

      id = R.id.push_notification_toggle_message;
      TextView pushNotificationToggleMessage = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationToggleMessage == null) {
        break missingId;
      }

      id = R.id.push_notification_toggle_title;
      TextView pushNotificationToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationToggleTitle == null) {
        break missingId;
      }

      id = R.id.status_message;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.status_message_bullet_point;
      ImageView statusMessageBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageBulletPoint == null) {
        break missingId;
      }

      id = R.id.status_message_group;
      Group statusMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageGroup == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      PaymentConfirmationLineItemView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast then requires the root itself
      // to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityPaymentConfirmationBinding((LinearLayout) rootView, amount,
          backgroundEndSpace, check, convenienceFee, endSpace, header, paidToAccountBalance,
          paymentDate, paymentMethod, primaryCta, pushNotificationToggle, pushNotificationToggleGroup,
          pushNotificationToggleMessage, pushNotificationToggleTitle, statusMessage,
          statusMessageBulletPoint, statusMessageGroup, transactionId);
    }
    // Converts the integer ID into its package-qualified resource name, so a missing
    // transaction_id view produces a message ending in id/transaction_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
