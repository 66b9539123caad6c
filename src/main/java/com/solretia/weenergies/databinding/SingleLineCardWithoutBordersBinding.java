/*
 * Binds a card layout with a title and a message, inflated directly into a parent the caller
 * supplies. inflate checks the parent, adds the layout's views to it and then binds that same
 * parent. As a result, getRoot returns the caller's container. bind looks up card_message and then
 * card_title below the given view and throws a NullPointerException that names the first id it
 * cannot find.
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

public final class SingleLineCardWithoutBordersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SingleLineCardWithoutBordersBinding(@NonNull View rootView,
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
  public static SingleLineCardWithoutBordersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent" instead of deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout has no root of its own to keep.
    inflater.inflate(R.layout.single_line_card_without_borders, parent);
    // The binding's root is the caller's container, not a newly created view.
    return bind(parent);
  }

  /**
   * Accepts any View holding both ids below it; if both are missing, only card_message is named,
   * since it is looked up first.
   */
  @NonNull
  public static SingleLineCardWithoutBordersBinding bind(@NonNull View rootView) {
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

      // Reached only when both text views were found.
      return new SingleLineCardWithoutBordersBinding(rootView, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
