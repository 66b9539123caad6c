/*
 * Binds a notification card with a ConstraintLayout root holding a barrier, an icon, a title, a
 * message and an enable-notifications view. inflate builds the tree and bind finds the five
 * children in order, building the binding only when all are present and otherwise throwing with
 * the first missing ID's name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class OutageNotificationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is looked up by ID like the other children, so the layout must give it
   * card_barrier.
   */
  @NonNull
  public final Barrier cardBarrier;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  /**
   * Typed TextView, so the layout must declare this view as TextView or a subclass.
   */
  @NonNull
  public final TextView enableNotificationsButton;

  /**
   * Private; bind is the only caller, after all five lookups succeed.
   */
  private OutageNotificationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier cardBarrier, @NonNull ImageView cardIcon, @NonNull TextView cardMessage,
      @NonNull TextView cardTitle, @NonNull TextView enableNotificationsButton) {
    this.rootView = rootView;
    this.cardBarrier = cardBarrier;
    this.cardIcon = cardIcon;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.enableNotificationsButton = enableNotificationsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutageNotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only supplies layout params.
    View root = inflater.inflate(R.layout.outage_notification_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageNotificationCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup; if card_barrier is missing, bind stops at once and none of
    // the other four lookups run.
    missingId: {
      id = R.id.card_barrier;
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_message;
      TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.enable_notifications_button;
      TextView enableNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsButton == null) {
        break missingId;
      }

      // Casting the root only here means a non-ConstraintLayout root fails after all children were
      // found.
      return new OutageNotificationCardBinding((ConstraintLayout) rootView, cardBarrier, cardIcon,
          cardMessage, cardTitle, enableNotificationsButton);
    }
    // Gives a name of the form package:id/entry, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
