/*
 * Gives typed access to the payment_method_square_card_without_borders layout: a left icon, an
 * arrow image, a title and a message. inflate adds the layout's views straight into the caller's
 * parent and binds against that parent. bind requires all four views and throws with the resource
 * name of the first one it cannot find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class PaymentMethodSquareCardWithoutBordersBinding implements ViewBinding {
  /**
   * The view passed to bind. Via inflate it is the caller's parent, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final ImageView cardLeftIcon;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private PaymentMethodSquareCardWithoutBordersBinding(@NonNull View rootView,
      @NonNull ImageView cardArrow, @NonNull ImageView cardLeftIcon, @NonNull TextView cardMessage,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardLeftIcon = cardLeftIcon;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent at once, which is why bind is given parent rather
   * than a new root. A null parent fails immediately with a NullPointerException naming "parent".
   */
  @NonNull
  public static PaymentMethodSquareCardWithoutBordersBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_method_square_card_without_borders, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentMethodSquareCardWithoutBordersBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is card_arrow, card_left_icon, card_message, card_title. Only all four
    // succeeding reaches the return, and when several views are absent, only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.card_arrow;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.card_left_icon;
      ImageView cardLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftIcon == null) {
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

      return new PaymentMethodSquareCardWithoutBordersBinding(rootView, cardArrow, cardLeftIcon,
          cardMessage, cardTitle);
    }
    // Example: if card_message is absent, the first two lookups succeed, id holds
    // R.id.card_message, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
