/*
 * Gives typed access to the fragment_notifications_usage layout, which holds a LineItemInputView
 * card, a channels container, a header card and a nested contact-cards binding. Inflating and
 * binding follow one path: inflate creates the tree and bind resolves each required id in a fixed
 * order. bind returns an instance whose public fields never change, or throws as soon as one
 * required view is missing. Callers that already own an inflated tree can call bind directly.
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

public final class FragmentNotificationsUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineItemInputView daysBeforeCard;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * This field holds a nested binding built from the view found under
   * schedule_usage_contact_cards, not the view itself.
   */
  @NonNull
  public final IncludeNotificationItemsBinding scheduleUsageContactCards;

  private FragmentNotificationsUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineItemInputView daysBeforeCard,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader,
      @NonNull IncludeNotificationItemsBinding scheduleUsageContactCards) {
    this.rootView = rootView;
    this.daysBeforeCard = daysBeforeCard;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
    this.scheduleUsageContactCards = scheduleUsageContactCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root element's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, because attachToRoot is false. When attachToParent
    // is true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notifications_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsUsageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // days_before_card is checked first. If it and a later view are both missing, the message
    // names days_before_card.
    missingId: {
      id = R.id.days_before_card;
      LineItemInputView daysBeforeCard = ViewBindings.findChildViewById(rootView, id);
      if (daysBeforeCard == null) {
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

      id = R.id.schedule_usage_contact_cards;
      View scheduleUsageContactCards = ViewBindings.findChildViewById(rootView, id);
      if (scheduleUsageContactCards == null) {
        break missingId;
      }
      // If this nested bind throws, the error comes from that call rather than from the missing-id
      // message below.
      IncludeNotificationItemsBinding binding_scheduleUsageContactCards = IncludeNotificationItemsBinding.bind(scheduleUsageContactCards);

      // Arguments follow the constructor's order. daysBeforeCard comes right after the root cast,
      // and the cast needs the root to be a ConstraintLayout.
      return new FragmentNotificationsUsageBinding((ConstraintLayout) rootView, daysBeforeCard,
          notificationChannelsContainer, notificationContactsHeader,
          binding_scheduleUsageContactCards);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
