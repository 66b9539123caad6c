/*
 * Wraps the include_notification_items layout, whose root must be a ConstraintLayout, and exposes
 * its four SquareCardToggle children as fields. Both inflate methods end in bind, which looks up
 * each child by id and builds an instance only when all four are found, so every public field is
 * non-null on any instance. Each call creates a new wrapper, and no state is shared between
 * instances.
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
import com.solretia.weenergies.view.SquareCardToggle;

public final class IncludeNotificationItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareCardToggle emailCard;

  @NonNull
  public final SquareCardToggle pushNotificationsCard;

  @NonNull
  public final SquareCardToggle textMessageCard;

  @NonNull
  public final SquareCardToggle voiceCard;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private IncludeNotificationItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareCardToggle emailCard, @NonNull SquareCardToggle pushNotificationsCard,
      @NonNull SquareCardToggle textMessageCard, @NonNull SquareCardToggle voiceCard) {
    this.rootView = rootView;
    this.emailCard = emailCard;
    this.pushNotificationsCard = pushNotificationsCard;
    this.textMessageCard = textMessageCard;
    this.voiceCard = voiceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotificationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotificationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false here. When attachToParent is true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.include_notification_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotificationItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the throw below with id still naming that view. For example, if
    // email_card is found but push_notifications_card is not, the message names
    // push_notifications_card.
    missingId: {
      id = R.id.email_card;
      SquareCardToggle emailCard = ViewBindings.findChildViewById(rootView, id);
      if (emailCard == null) {
        break missingId;
      }

      id = R.id.push_notifications_card;
      SquareCardToggle pushNotificationsCard = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsCard == null) {
        break missingId;
      }

      id = R.id.text_message_card;
      SquareCardToggle textMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCard == null) {
        break missingId;
      }

      id = R.id.voice_card;
      SquareCardToggle voiceCard = ViewBindings.findChildViewById(rootView, id);
      if (voiceCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeNotificationItemsBinding((ConstraintLayout) rootView, emailCard,
          pushNotificationsCard, textMessageCard, voiceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
