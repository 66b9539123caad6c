/*
 * Exposes the fragment_notifications_dollar_limit layout through typed, non-null fields: a frame,
 * a label and an edit field for the amount, an included contact-card block, a channels container
 * and a contacts header. The inflate overloads inflate the layout and call bind, which resolves
 * six ids in a fixed order, wraps the included block with IncludeNotificationItemsBinding.bind and
 * then calls the private constructor. A missing child stops bind at the first absent id, which it
 * reports in a NullPointerException; a root that is not a ConstraintLayout fails the final cast.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

public final class FragmentNotificationsDollarLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout found under dollar_amount_container_value; checked first, so its absence is
   * reported ahead of any other.
   */
  @NonNull
  public final FrameLayout dollarAmountContainerValue;

  @NonNull
  public final TextView dollarAmountLabel;

  /**
   * EditText found under dollar_amount_value; a view with that id of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText dollarAmountValue;

  /**
   * Nested binding for the included contact-card block, not its raw View.
   */
  @NonNull
  public final IncludeNotificationItemsBinding dollarLimitContactCards;

  @NonNull
  public final ConstraintLayout notificationChannelsContainer;

  @NonNull
  public final SquareCardView notificationContactsHeader;

  /**
   * Only bind calls this, and it does so after all six lookups succeed, so no argument reaches
   * here as null.
   */
  private FragmentNotificationsDollarLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dollarAmountContainerValue, @NonNull TextView dollarAmountLabel,
      @NonNull EditText dollarAmountValue,
      @NonNull IncludeNotificationItemsBinding dollarLimitContactCards,
      @NonNull ConstraintLayout notificationChannelsContainer,
      @NonNull SquareCardView notificationContactsHeader) {
    this.rootView = rootView;
    this.dollarAmountContainerValue = dollarAmountContainerValue;
    this.dollarAmountLabel = dollarAmountLabel;
    this.dollarAmountValue = dollarAmountValue;
    this.dollarLimitContactCards = dollarLimitContactCards;
    this.notificationChannelsContainer = notificationChannelsContainer;
    this.notificationContactsHeader = notificationContactsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsDollarLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsDollarLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_notifications_dollar_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsDollarLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order: container, label, edit field, contact block, channels
      // container, header. Removing the label and header from the layout would report only
      // dollar_amount_label.
      id = R.id.dollar_amount_container_value;
      FrameLayout dollarAmountContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountContainerValue == null) {
        break missingId;
      }

      id = R.id.dollar_amount_label;
      TextView dollarAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountLabel == null) {
        break missingId;
      }

      id = R.id.dollar_amount_value;
      // The generic result is cast on assignment, so only null, not a wrong type, leads to the
      // break.
      EditText dollarAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (dollarAmountValue == null) {
        break missingId;
      }

      id = R.id.dollar_limit_contact_cards;
      View dollarLimitContactCards = ViewBindings.findChildViewById(rootView, id);
      if (dollarLimitContactCards == null) {
        break missingId;
      }
      // Reached only when the included view exists; exceptions from its nested bind propagate
      // unchanged.
      IncludeNotificationItemsBinding binding_dollarLimitContactCards = IncludeNotificationItemsBinding.bind(dollarLimitContactCards);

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

      // Last step; a root of another type throws ClassCastException here, only after every child
      // was found.
      return new FragmentNotificationsDollarLimitBinding((ConstraintLayout) rootView,
          dollarAmountContainerValue, dollarAmountLabel, dollarAmountValue,
          binding_dollarLimitContactCards, notificationChannelsContainer,
          notificationContactsHeader);
    }
    // id holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
