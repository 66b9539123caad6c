/*
 * Binds a square card layout with a title, a message, a SwitchCompat toggle and a RecyclerView
 * list. inflate rejects a null parent, inflates the layout into that parent and then binds the
 * parent. As a result, the binding's root is the caller's container. bind looks up four ids below
 * the given view in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class SquareCardToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  /**
   * A SwitchCompat, so its checked state is read and set through this field; no listener is
   * attached here.
   */
  @NonNull
  public final SwitchCompat cardToggle;

  /**
   * Bound only; no adapter or layout manager is set here, so the list shows nothing until a caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView cardToggleList;

  private SquareCardToggleBinding(@NonNull View rootView, @NonNull TextView cardMessage,
      @NonNull TextView cardTitle, @NonNull SwitchCompat cardToggle,
      @NonNull RecyclerView cardToggleList) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.cardToggle = cardToggle;
    this.cardToggleList = cardToggleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCardToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which becomes the binding's root.
    inflater.inflate(R.layout.square_card_toggle, parent);
    return bind(parent);
  }

  /**
   * Order is card_message, card_title, card_toggle, card_toggle_list; e.g. a view with both texts
   * but no toggle reports card_toggle, and card_toggle_list is never searched.
   */
  @NonNull
  public static SquareCardToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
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

      id = R.id.card_toggle;
      // The assignment casts the generic result, so a card_toggle view of another class throws
      // ClassCastException rather than the missing-view error.
      SwitchCompat cardToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardToggle == null) {
        break missingId;
      }

      id = R.id.card_toggle_list;
      RecyclerView cardToggleList = ViewBindings.findChildViewById(rootView, id);
      if (cardToggleList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new SquareCardToggleBinding(rootView, cardMessage, cardTitle, cardToggle,
          cardToggleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
