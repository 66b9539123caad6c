/*
 * Binds the auto-payment notifications layout to typed references: an included block of
 * notification items, a days-before input row, a channels container and a contacts header card.
 * inflate creates the tree from the layout resource and passes its root to bind. bind resolves the
 * four children by id in a fixed order, wrapping the include in its own
 * IncludeNotificationItemsBinding. It constructs the binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing resource.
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
import com.solretia.weenergies.view.LineItemInputView;
import com.solretia.weenergies.view.SquareCardView;

/**
 * All four child references are final and set once by the private constructor, so instances come
 * only from inflate or bind.
 */
public final class FragmentNotificationsAutoPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included notification-items layout; its views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final IncludeNotificationItemsBinding autoPaymentReminderContactCards;

  @NonNull
  public final LineItemInputView automaticPaymentDaysBeforeCard;

  /**
   * A second ConstraintLayout nested inside the root, found by its own id, and distinct from the
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  private FragmentNotificationsAutoPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNotificationItemsBinding autoPaymentReminderContactCards,
      @NonNull LineItemInputView automaticPaymentDaysBeforeCard,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.autoPaymentReminderContactCards = autoPaymentReminderContactCards;
    this.automaticPaymentDaysBeforeCard = automaticPaymentDaysBeforeCard;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsAutoPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsAutoPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment out of the inflater, so the returned view is the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_notifications_auto_payment, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsAutoPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.auto_payment_reminder_contact_cards;
      // Found as a plain View because it is the root of an include; the next step wraps it before
      // the remaining lookups run.
      View autoPaymentReminderContactCards = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentReminderContactCards == null) {
        break missingId;
      }
      IncludeNotificationItemsBinding binding_autoPaymentReminderContactCards = IncludeNotificationItemsBinding.bind(autoPaymentReminderContactCards);

      id = R.id.automatic_payment_days_before_card;
      // The assignment casts the generic lookup result, so a view of another type under this id
      // throws ClassCastException rather than the missing-view message.
      LineItemInputView automaticPaymentDaysBeforeCard = ViewBindings.findChildViewById(rootView, id);
      if (automaticPaymentDaysBeforeCard == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNotificationsAutoPaymentBinding((ConstraintLayout) rootView,
          binding_autoPaymentReminderContactCards, automaticPaymentDaysBeforeCard,
          notificationChannelsContainer, notificationContactsHeader);
    }
    // For example, if automatic_payment_days_before_card is absent, the break leaves its id in id
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
