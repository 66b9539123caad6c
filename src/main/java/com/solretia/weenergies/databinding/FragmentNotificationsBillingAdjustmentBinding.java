/*
 * Binds the fragment_notifications_billing_adjustment layout to typed fields. inflate builds the
 * tree without letting the inflater attach it, adds it to the parent only on request, then calls
 * bind. bind walks three required ids in order, wraps the included contact-card block with
 * IncludeNotificationItemsBinding.bind, and constructs the instance only when all are found;
 * otherwise it throws NullPointerException naming the first missing id.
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

public final class FragmentNotificationsBillingAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included contact-card block, kept as its nested binding; bind fills it from the
   * bill_adjustment_contact_cards id.
   */
  @NonNull
  public final IncludeNotificationItemsBinding billAdjustmentContactCards;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check.
   */
  private FragmentNotificationsBillingAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNotificationItemsBinding billAdjustmentContactCards,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.billAdjustmentContactCards = billAdjustmentContactCards;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBillingAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBillingAdjustmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.fragment_notifications_billing_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBillingAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id naming the view that
      // failed.
      id = R.id.bill_adjustment_contact_cards;
      View billAdjustmentContactCards = ViewBindings.findChildViewById(rootView, id);
      if (billAdjustmentContactCards == null) {
        break missingId;
      }
      // Failures inside the nested bind are not turned into the missing-id message below; they
      // propagate as thrown.
      IncludeNotificationItemsBinding binding_billAdjustmentContactCards = IncludeNotificationItemsBinding.bind(billAdjustmentContactCards);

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

      // Reached only when all three lookups returned non-null.
      return new FragmentNotificationsBillingAdjustmentBinding((ConstraintLayout) rootView,
          binding_billAdjustmentContactCards, notificationChannelsContainer,
          notificationContactsHeader);
    }
    // getResourceName resolves the id against the root's resources, giving a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
