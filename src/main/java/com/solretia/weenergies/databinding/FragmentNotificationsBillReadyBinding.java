/*
 * Provides typed access to the fragment_notifications_bill_ready layout. Either inflate overload
 * inflates the layout and hands it to bind, which resolves an included contact-card block, a
 * channels container and a contacts header by id, then passes them to the private constructor. An
 * instance exists only when every lookup succeeded, so its public fields hold found views;
 * otherwise bind throws NullPointerException carrying the resource name of the first id it could
 * not find.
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

public final class FragmentNotificationsBillReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeNotificationItemsBinding billReadyContactCards;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  private FragmentNotificationsBillReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNotificationItemsBinding billReadyContactCards,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.billReadyContactCards = billReadyContactCards;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBillReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBillReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_notifications_bill_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBillReadyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bill_ready_contact_cards;
      // A view found here but of an unexpected type would not break out; only null does.
      View billReadyContactCards = ViewBindings.findChildViewById(rootView, id);
      if (billReadyContactCards == null) {
        break missingId;
      }
      // Nested binding is created before the next lookup, so its failure stops bind before the
      // container is checked.
      IncludeNotificationItemsBinding binding_billReadyContactCards = IncludeNotificationItemsBinding.bind(billReadyContactCards);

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

      // Casting the root to ConstraintLayout can throw ClassCastException for a root of another
      // type.
      return new FragmentNotificationsBillReadyBinding((ConstraintLayout) rootView,
          binding_billReadyContactCards, notificationChannelsContainer,
          notificationContactsHeader);
    }
    // Turns the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
