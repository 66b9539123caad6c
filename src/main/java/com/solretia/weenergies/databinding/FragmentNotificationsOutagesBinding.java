/*
 * Binds the fragment_notifications_outages layout to typed fields. The inflate overloads inflate
 * the layout and delegate to bind, which finds the channels container and contacts header first,
 * then the included contact-card block, and binds that block via
 * IncludeNotificationItemsBinding.bind only after both plain views were found. The private
 * constructor runs only when all lookups succeed; otherwise bind throws NullPointerException
 * naming the first missing id.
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

public final class FragmentNotificationsOutagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * Nested binding for the included block found under outages_contact_cards.
   */
  @NonNull
  public final IncludeNotificationItemsBinding outagesContactCards;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentNotificationsOutagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader,
      @NonNull IncludeNotificationItemsBinding outagesContactCards) {
    this.rootView = rootView;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
    this.outagesContactCards = outagesContactCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsOutagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsOutagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw after inflation.
    View root = inflater.inflate(R.layout.fragment_notifications_outages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsOutagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order here decides which id is reported: container, then header, then the contact block.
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

      id = R.id.outages_contact_cards;
      // Found last, so its nested bind runs only when the other two views exist.
      View outagesContactCards = ViewBindings.findChildViewById(rootView, id);
      if (outagesContactCards == null) {
        break missingId;
      }
      // Exceptions thrown while binding the included block escape bind as they are.
      IncludeNotificationItemsBinding binding_outagesContactCards = IncludeNotificationItemsBinding.bind(outagesContactCards);

      // ClassCastException here means the root is not a ConstraintLayout, checked only after all
      // children were found.
      return new FragmentNotificationsOutagesBinding((ConstraintLayout) rootView,
          notificationChannelsContainer, notificationContactsHeader, binding_outagesContactCards);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
