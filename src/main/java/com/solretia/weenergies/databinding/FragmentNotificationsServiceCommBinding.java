/*
 * Gives typed access to the views of the fragment_notifications_service_comm layout. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called on its own with a
 * tree inflated elsewhere. It looks up every required child by id and throws a
 * NullPointerException naming the first one not found. Otherwise it creates an instance whose
 * fields stay fixed from then on.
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

public final class FragmentNotificationsServiceCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * This field holds a binding object, not a view. It wraps the view found under
   * outages_contact_cards, and callers reach that view's children through its fields.
   */
  @NonNull
  public final IncludeNotificationItemsBinding outagesContactCards;

  private FragmentNotificationsServiceCommBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNotificationsServiceCommBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so layout_ size
    // attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsServiceCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's own root, and parent only
    // supplies LayoutParams. Attaching is done by hand on the next lines, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_service_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsServiceCommBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break id names the first view, in this
    // order, that was not found.
    missingId: {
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
      View outagesContactCards = ViewBindings.findChildViewById(rootView, id);
      if (outagesContactCards == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found.
      IncludeNotificationItemsBinding binding_outagesContactCards = IncludeNotificationItemsBinding.bind(outagesContactCards);

      // The view passed in must itself be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentNotificationsServiceCommBinding((ConstraintLayout) rootView,
          notificationChannelsContainer, notificationContactsHeader, binding_outagesContactCards);
    }
    // getResourceName returns the full resource name. For example, a missing
    // notification_contacts_header gives a message ending in id/notification_contacts_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
