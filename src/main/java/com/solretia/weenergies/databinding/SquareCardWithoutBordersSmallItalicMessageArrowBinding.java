/*
 * Binds the title text, the message text and the collapse indicator image of a card layout that is
 * inflated into a caller's parent, with the parent serving as the root. inflate attaches the
 * layout to the non-null parent and delegates to bind, which resolves the three views by id in the
 * order message, title, indicator. The first view not found stops the search and becomes a
 * NullPointerException carrying that view's resource name; otherwise all three are stored in final
 * fields.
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

public final class SquareCardWithoutBordersSmallItalicMessageArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView collapseIndicator;

  private SquareCardWithoutBordersSmallItalicMessageArrowBinding(@NonNull View rootView,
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
  public static SquareCardWithoutBordersSmallItalicMessageArrowBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because it is both the attach target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.square_card_without_borders_small_italic_message_arrow, parent);
    return bind(parent);
  }

  @NonNull
  public static SquareCardWithoutBordersSmallItalicMessageArrowBinding bind(
      @NonNull View rootView) {
    int id;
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

      return new SquareCardWithoutBordersSmallItalicMessageArrowBinding(rootView, cardMessage,
          cardTitle, collapseIndicator);
    }
    // id still holds the id of the failed lookup, for example R.id.collapse_indicator when only
    // the image is absent, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
