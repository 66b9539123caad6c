/*
 * Binds the disabled variant of the borderless single-line card, which has the same two text
 * views, card_message and card_title. inflate rejects a null parent, adds the layout's views into
 * that parent and then binds the parent. As a result, the binding's root is the caller's
 * container. bind requires both ids below the given view and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class SingleLineCardWithoutBordersDisabledBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SingleLineCardWithoutBordersDisabledBinding(@NonNull View rootView,
      @NonNull TextView cardMessage, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineCardWithoutBordersDisabledBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails right away with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; nothing here sets the cards' enabled state, which
    // comes only from what the layout resource itself declares.
    inflater.inflate(R.layout.single_line_card_without_borders_disabled, parent);
    // Binds the container itself, so getRoot returns parent.
    return bind(parent);
  }

  /**
   * Lookup order is card_message then card_title; a view lacking both reports card_message only.
   */
  @NonNull
  public static SingleLineCardWithoutBordersDisabledBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups returned non-null views.
      return new SingleLineCardWithoutBordersDisabledBinding(rootView, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
