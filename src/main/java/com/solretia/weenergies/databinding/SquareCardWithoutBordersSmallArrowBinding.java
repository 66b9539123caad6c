/*
 * Binds the three views of a card layout that is inflated straight into a caller's parent, so the
 * parent acts as the root. inflate adds the layout's children to the parent and hands the parent
 * to bind. bind looks up the message text, the title text and the image by id and keeps them in
 * final fields. The lookups run in a fixed order and stop at the first view that is missing,
 * raising a NullPointerException that names its resource.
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

public final class SquareCardWithoutBordersSmallArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView collapseIndicator;

  private SquareCardWithoutBordersSmallArrowBinding(@NonNull View rootView,
      @NonNull TextView cardMessage, @NonNull TextView cardTitle,
      @NonNull ImageView collapseIndicator) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.collapseIndicator = collapseIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCardWithoutBordersSmallArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the root, so a null parent is refused before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.square_card_without_borders_small_arrow, parent);
    return bind(parent);
  }

  @NonNull
  public static SquareCardWithoutBordersSmallArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was absent; for example, if
    // the message is found but the title is missing, the error names the card_title resource.
    missingId: {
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

      id = R.id.collapse_indicator;
      ImageView collapseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collapseIndicator == null) {
        break missingId;
      }

      return new SquareCardWithoutBordersSmallArrowBinding(rootView, cardMessage, cardTitle,
          collapseIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
