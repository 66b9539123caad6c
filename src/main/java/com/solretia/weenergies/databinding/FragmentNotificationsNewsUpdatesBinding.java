/*
 * Binds the fragment_notifications_news_updates layout, which needs only two children: a channels
 * container and a contacts header. inflate creates the tree, attaches it by hand when asked, and
 * calls bind; bind looks up both ids in order and constructs the instance only if both exist.
 * Unlike the other notification bindings here, it has no included contact-card block and so makes
 * no nested bind call.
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

public final class FragmentNotificationsNewsUpdatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null because bind constructs the instance only after finding this view.
   */
  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  private FragmentNotificationsNewsUpdatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsNewsUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsNewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving attachment to addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_notifications_news_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsNewsUpdatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the header, so if both are absent the container's id is reported.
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

      // The root cast is the final step and can throw ClassCastException when the root is not a
      // ConstraintLayout.
      return new FragmentNotificationsNewsUpdatesBinding((ConstraintLayout) rootView,
          notificationChannelsContainer, notificationContactsHeader);
    }
    // Every break follows an assignment to id, so this always names the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
