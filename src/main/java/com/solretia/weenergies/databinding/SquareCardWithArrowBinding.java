/*
 * Binds a square card layout with an arrow image, a title and a message. inflate rejects a null
 * parent, inflates the layout into that parent and binds the parent. As a result, getRoot returns
 * the caller's container rather than a new view. bind looks up card_arrow, card_message and
 * card_title, in that order, below the given view. It throws a NullPointerException that names the
 * first one absent.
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

public final class SquareCardWithArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound only; any image or click handling is left to the caller.
   */
  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SquareCardWithArrowBinding(@NonNull View rootView, @NonNull ImageView cardArrow,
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
  public static SquareCardWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so there is no separate
    // root.
    inflater.inflate(R.layout.square_card_with_arrow, parent);
    // Binds the container, so the binding shares its root with whatever else parent holds.
    return bind(parent);
  }

  /**
   * card_arrow is searched first; a view missing all three ids reports card_arrow only.
   */
  @NonNull
  public static SquareCardWithArrowBinding bind(@NonNull View rootView) {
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

      // Reached only after all three views are found.
      return new SquareCardWithArrowBinding(rootView, cardArrow, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
