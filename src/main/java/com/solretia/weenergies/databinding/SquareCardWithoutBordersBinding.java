/*
 * Binds the borderless square card layout, which has the same three views as the arrow card:
 * card_arrow, card_message and card_title. inflate rejects a null parent, inflates the layout into
 * that parent and binds the parent. As a result, the binding's root is the caller's container.
 * bind finds the three ids in a fixed order below the given view and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class SquareCardWithoutBordersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Required even in the borderless variant: bind fails if no card_arrow view is present.
   */
  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SquareCardWithoutBordersBinding(@NonNull View rootView, @NonNull ImageView cardArrow,
      @NonNull TextView cardMessage, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCardWithoutBordersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails at once with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent rather than returning a new root.
    inflater.inflate(R.layout.square_card_without_borders, parent);
    // The binding's root is therefore the caller's container.
    return bind(parent);
  }

  /**
   * Lookups stop at the first missing id; e.g. with card_arrow present but card_message absent,
   * the message names card_message and card_title is never searched.
   */
  @NonNull
  public static SquareCardWithoutBordersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_arrow;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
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

      // Reached only when all three lookups returned non-null views.
      return new SquareCardWithoutBordersBinding(rootView, cardArrow, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
