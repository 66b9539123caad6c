/*
 * Wraps the fragment_notifications_bill_due layout in a typed binding with three required
 * children: an included contact-card block, a channels container and a contacts header. The
 * inflate overloads create the tree and delegate to bind, which checks each id in a fixed order
 * and wraps the included block via IncludeNotificationItemsBinding.bind before the private
 * constructor runs. If several children are absent, only the first in that order is named in the
 * NullPointerException.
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

public final class FragmentNotificationsBillDueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included block, not the included View itself; its own children are reached
   * through it.
   */
  @NonNull
  public final IncludeNotificationItemsBinding dillDueReminderContactCards;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  private FragmentNotificationsBillDueBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNotificationItemsBinding dillDueReminderContactCards,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.dillDueReminderContactCards = dillDueReminderContactCards;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBillDueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBillDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes layout params. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_bill_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBillDueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup, so a layout missing this block reports this id even if the others are
      // missing too.
      id = R.id.dill_due_reminder_contact_cards;
      View dillDueReminderContactCards = ViewBindings.findChildViewById(rootView, id);
      if (dillDueReminderContactCards == null) {
        break missingId;
      }
      // Bound only once the included view is known to exist; errors from its own bind are not
      // caught here.
      IncludeNotificationItemsBinding binding_dillDueReminderContactCards = IncludeNotificationItemsBinding.bind(dillDueReminderContactCards);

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

      // The cast is the last step, so a wrong root type surfaces only when all three children
      // exist.
      return new FragmentNotificationsBillDueBinding((ConstraintLayout) rootView,
          binding_dillDueReminderContactCards, notificationChannelsContainer,
          notificationContactsHeader);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
