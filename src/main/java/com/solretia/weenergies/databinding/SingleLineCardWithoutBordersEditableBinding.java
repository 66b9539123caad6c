/*
 * Binds the editable variant of the borderless single-line card, in which the message is an
 * EditText and the title is a TextView. inflate rejects a null parent, inflates the layout into
 * that parent and binds the parent. As a result, getRoot returns the caller's container. bind
 * finds card_message and then card_title below the given view and throws a NullPointerException
 * naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class SingleLineCardWithoutBordersEditableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as EditText, so callers can read and change the user's input through this field.
   */
  @NonNull
  public final EditText cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SingleLineCardWithoutBordersEditableBinding(@NonNull View rootView,
      @NonNull EditText cardMessage, @NonNull TextView cardTitle) {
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
  public static SingleLineCardWithoutBordersEditableBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here with message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent, leaving no separate root to keep.
    inflater.inflate(R.layout.single_line_card_without_borders_editable, parent);
    return bind(parent);
  }

  /**
   * The root is the view passed in, stored without a cast.
   */
  @NonNull
  public static SingleLineCardWithoutBordersEditableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_message;
      // The generic result is cast to EditText on assignment, so a card_message that is a plain
      // TextView throws ClassCastException instead of the missing-view error.
      EditText cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // Reached only after both views are found.
      return new SingleLineCardWithoutBordersEditableBinding(rootView, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
