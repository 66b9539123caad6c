/*
 * Inflates or wraps the fragment_notifications_bill_due_approaching layout as a typed view
 * binding. Both inflate overloads build the view tree and pass it to bind, which looks up four
 * required children by id and binds the included contact-card block through
 * IncludeNotificationItemsBinding before calling the private constructor. Because bind is the only
 * caller of that constructor, every public field of an instance refers to a view that was actually
 * found. A missing child makes bind throw NullPointerException naming that id, and a root that is
 * not a ConstraintLayout fails the cast only after all children are found.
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

public final class FragmentNotificationsBillDueApproachingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, whose ConstraintLayout
   * return type narrows the View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineItemInputView billDueDateDaysBeforeCard;

  /**
   * Stores the binding of the included contact-card block rather than its raw View; bind builds it
   * from the view under the dill_due_approaching_contact_cards id.
   */
  @NonNull
  public final IncludeNotificationItemsBinding dillDueApproachingContactCards;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  private FragmentNotificationsBillDueApproachingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItemInputView billDueDateDaysBeforeCard,
      @NonNull IncludeNotificationItemsBinding dillDueApproachingContactCards,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.billDueDateDaysBeforeCard = billDueDateDaysBeforeCard;
    this.dillDueApproachingContactCards = dillDueApproachingContactCards;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBillDueApproachingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBillDueApproachingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params; attaching is done by hand below, so
    // with attachToParent true parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications_bill_due_approaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBillDueApproachingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bill_due_date_days_before_card;
      // The generic lookup result is cast on assignment, so a view with this id but of another
      // type throws ClassCastException here instead of breaking out.
      LineItemInputView billDueDateDaysBeforeCard = ViewBindings.findChildViewById(rootView, id);
      if (billDueDateDaysBeforeCard == null) {
        break missingId;
      }

      id = R.id.dill_due_approaching_contact_cards;
      View dillDueApproachingContactCards = ViewBindings.findChildViewById(rootView, id);
      if (dillDueApproachingContactCards == null) {
        break missingId;
      }
      // Runs only after the null check; any exception from binding the included block propagates
      // out of this bind.
      IncludeNotificationItemsBinding binding_dillDueApproachingContactCards = IncludeNotificationItemsBinding.bind(dillDueApproachingContactCards);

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

      return new FragmentNotificationsBillDueApproachingBinding((ConstraintLayout) rootView,
          billDueDateDaysBeforeCard, binding_dillDueApproachingContactCards,
          notificationChannelsContainer, notificationContactsHeader);
    }
    // Reached only through a break, and every break follows an assignment to id, so id is always
    // the view that was not found; getResourceName gives its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
