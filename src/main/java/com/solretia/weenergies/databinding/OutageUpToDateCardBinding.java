/*
 * Binds the outage_up_to_date_card layout: a ConstraintLayout card with a bell icon, a title, a
 * subtitle, a primary action text and a more-updates text. It also holds four channel labels (push
 * notification, text message, email, phone call), each with its own image, plus a nested
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind checks the required ids in
 * a fixed order and either returns a fully filled binding or throws naming the first id it could
 * not find. The card container and the root are the same view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class OutageUpToDateCardBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the card. getRoot returns it, and it is also stored in
   * cardContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bellIcon;

  /**
   * The same object as rootView. bind fills it by casting the root instead of looking up a child,
   * so any change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardTitle;

  /**
   * Found by the id constraintEnrolledAlerts, which is written in camel case unlike the other ids
   * here. A rename in the layout must keep that exact spelling.
   */
  @NonNull
  public final ConstraintLayout constraintEnrolledAlerts;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailImg;

  @NonNull
  public final TextView moreUpdatesContent;

  @NonNull
  public final TextView phoneCall;

  @NonNull
  public final ImageView phoneCallImg;

  @NonNull
  public final TextView primaryCta;

  @NonNull
  public final TextView pushNotification;

  @NonNull
  public final ImageView pushNotificationImg;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ImageView textMessageImg;

  private OutageUpToDateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bellIcon, @NonNull ConstraintLayout cardContainer,
      @NonNull TextView cardTitle, @NonNull ConstraintLayout constraintEnrolledAlerts,
      @NonNull TextView email, @NonNull ImageView emailImg, @NonNull TextView moreUpdatesContent,
      @NonNull TextView phoneCall, @NonNull ImageView phoneCallImg, @NonNull TextView primaryCta,
      @NonNull TextView pushNotification, @NonNull ImageView pushNotificationImg,
      @NonNull TextView subtitle, @NonNull TextView textMessage,
      @NonNull ImageView textMessageImg) {
    this.rootView = rootView;
    this.bellIcon = bellIcon;
    this.cardContainer = cardContainer;
    this.cardTitle = cardTitle;
    this.constraintEnrolledAlerts = constraintEnrolledAlerts;
    this.email = email;
    this.emailImg = emailImg;
    this.moreUpdatesContent = moreUpdatesContent;
    this.phoneCall = phoneCall;
    this.phoneCallImg = phoneCallImg;
    this.primaryCta = primaryCta;
    this.pushNotification = pushNotification;
    this.pushNotificationImg = pushNotificationImg;
    this.subtitle = subtitle;
    this.textMessage = textMessage;
    this.textMessageImg = textMessageImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageUpToDateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters. The root is added to
   * parent only when attachToParent is true, and is then bound.
   */
  @NonNull
  public static OutageUpToDateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outage_up_to_date_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageUpToDateCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw below can name whichever view was
    // missing.
    int id;
    // Fourteen child lookups run in this order, and the first null leaves the block, so later ids
    // are never checked. The cardContainer step performs no lookup.
    missingId: {
      id = R.id.bell_icon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      // No search happens here because the container is the root itself. id is left unchanged, and
      // a root that is not a ConstraintLayout throws a ClassCastException at this cast rather than
      // the missing-view error.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.constraintEnrolledAlerts;
      ConstraintLayout constraintEnrolledAlerts = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnrolledAlerts == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_img;
      ImageView emailImg = ViewBindings.findChildViewById(rootView, id);
      if (emailImg == null) {
        break missingId;
      }

      id = R.id.more_updates_content;
      TextView moreUpdatesContent = ViewBindings.findChildViewById(rootView, id);
      if (moreUpdatesContent == null) {
        break missingId;
      }

      id = R.id.phone_call;
      TextView phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      id = R.id.phone_call_img;
      ImageView phoneCallImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallImg == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      TextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.push_notification;
      TextView pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.push_notification_img;
      ImageView pushNotificationImg = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationImg == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_img;
      ImageView textMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (textMessageImg == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and third arguments refer to the
      // same view.
      return new OutageUpToDateCardBinding((ConstraintLayout) rootView, bellIcon, cardContainer,
          cardTitle, constraintEnrolledAlerts, email, emailImg, moreUpdatesContent, phoneCall,
          phoneCallImg, primaryCta, pushNotification, pushNotificationImg, subtitle, textMessage,
          textMessageImg);
    }
    // Example: if email_img is absent, the lookups for bell_icon through email succeed, id holds
    // R.id.email_img, and the message ends with its package:id/email_img resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
