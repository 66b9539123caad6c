/*
 * Binds the arrow image and the title text of a card layout that has no message view, inflated
 * straight into a caller's parent that then acts as the root. inflate requires the parent, merges
 * the layout into it and passes it to bind, which looks up the arrow and then the title by id. The
 * binding is built only when both are found; otherwise the first absent id is reported through a
 * NullPointerException.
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

public final class SquareCardWithoutBordersWithoutMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardTitle;

  private SquareCardWithoutBordersWithoutMessageBinding(@NonNull View rootView,
      @NonNull ImageView cardArrow, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCardWithoutBordersWithoutMessageBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.square_card_without_borders_without_message, parent);
    return bind(parent);
  }

  @NonNull
  public static SquareCardWithoutBordersWithoutMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_arrow;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new SquareCardWithoutBordersWithoutMessageBinding(rootView, cardArrow, cardTitle);
    }
    // If the arrow is missing, the title is never searched, so only card_arrow is named even when
    // both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
