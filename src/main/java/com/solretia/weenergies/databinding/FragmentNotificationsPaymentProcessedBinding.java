/*
 * Exposes the fragment_notifications_payment_processed layout as typed fields. inflate inflates
 * without letting the inflater attach, adds the root to the parent when asked, then calls bind.
 * bind resolves the channels container, the contacts header and the included contact-card block in
 * that order, wraps the block with IncludeNotificationItemsBinding.bind and calls the private
 * constructor. If any id yields null, bind jumps past the constructor and throws
 * NullPointerException with that id's resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

public final class FragmentNotificationsPaymentProcessedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * Holds the nested binding built from the payment_processed_contact_cards view, through which
   * its inner views are reached.
   */
  @NonNull
  public final IncludeNotificationItemsBinding paymentProcessedContactCards;

  /**
   * bind is the only caller, so each field is set from a view that was found.
   */
  private FragmentNotificationsPaymentProcessedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader,
      @NonNull IncludeNotificationItemsBinding paymentProcessedContactCards) {
    this.rootView = rootView;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
    this.paymentProcessedContactCards = paymentProcessedContactCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsPaymentProcessedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsPaymentProcessedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_notifications_payment_processed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsPaymentProcessedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; its absence is reported even if later views are missing too.
      id = R.id.notification_channels_container;
      ConstraintLayout notificationChannelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationChannelsContainer == null) {
        break missingId;
      }

      id = R.id.notification_contacts_header;
      SquareCardView notificationContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationContactsHeader == null) {
        break missingId;
      }

      id = R.id.payment_processed_contact_cards;
      // Checked last; a null result breaks out with id already set to this view's id.
      View paymentProcessedContactCards = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessedContactCards == null) {
        break missingId;
      }
      // Errors from the nested bind are not caught and propagate out of this method.
      IncludeNotificationItemsBinding binding_paymentProcessedContactCards = IncludeNotificationItemsBinding.bind(paymentProcessedContactCards);

      // Reached only after all three lookups succeeded; the root cast can still throw
      // ClassCastException for a non-ConstraintLayout root.
      return new FragmentNotificationsPaymentProcessedBinding((ConstraintLayout) rootView,
          notificationChannelsContainer, notificationContactsHeader,
          binding_paymentProcessedContactCards);
    }
    // id is the value assigned right before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
