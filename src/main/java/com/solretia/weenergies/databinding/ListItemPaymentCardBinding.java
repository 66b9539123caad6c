/*
 * Binds the list_item_payment_card layout to typed fields: a SquareCardView root containing a
 * ConstraintLayout container, two ImageViews (control and icon) and three TextViews (message,
 * title, type and number). cardContainer is found by id beneath the root, so it is a separate view
 * from getRoot(). bind looks up the six children in field order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.solretia.weenergies.view.SquareCardView;

public final class ListItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView cardControl;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTypeAndNumber;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ListItemPaymentCardBinding(@NonNull SquareCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView cardControl,
      @NonNull ImageView cardIcon, @NonNull TextView cardMessage, @NonNull TextView cardTitle,
      @NonNull TextView cardTypeAndNumber) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardControl = cardControl;
    this.cardIcon = cardIcon;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.cardTypeAndNumber = cardTypeAndNumber;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching is left to the
    // addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.list_item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_container;
      // If this lookup fails, no later id is checked, so only card_container is reported even when
      // later ids are also absent.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_control;
      ImageView cardControl = ViewBindings.findChildViewById(rootView, id);
      if (cardControl == null) {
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

      id = R.id.card_type_and_number;
      TextView cardTypeAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeAndNumber == null) {
        break missingId;
      }

      // The root must be a SquareCardView; another root type passes every lookup and then fails
      // this cast.
      return new ListItemPaymentCardBinding((SquareCardView) rootView, cardContainer, cardControl,
          cardIcon, cardMessage, cardTitle, cardTypeAndNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
