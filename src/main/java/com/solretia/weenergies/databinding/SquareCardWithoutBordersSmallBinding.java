/*
 * Binds the title and message text views of a card layout that is inflated directly into a
 * caller's parent, which then acts as the root. inflate merges the layout into the parent and
 * passes the parent to bind. bind finds both views by id among the root's children and builds the
 * binding only if both exist; otherwise it throws a NullPointerException that names the first id
 * not found.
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

public final class SquareCardWithoutBordersSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private SquareCardWithoutBordersSmallBinding(@NonNull View rootView,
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
  public static SquareCardWithoutBordersSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind must receive parent
    // rather than a separately inflated root.
    inflater.inflate(R.layout.square_card_without_borders_small, parent);
    return bind(parent);
  }

  @NonNull
  public static SquareCardWithoutBordersSmallBinding bind(@NonNull View rootView) {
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

      return new SquareCardWithoutBordersSmallBinding(rootView, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
