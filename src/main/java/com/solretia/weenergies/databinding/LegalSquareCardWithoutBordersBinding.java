/*
 * Binds the legal_square_card_without_borders layout, which is inflated straight into a caller's
 * parent rather than given a root of its own. The single inflate method adds the layout's views to
 * parent and then binds parent itself. So getRoot returns that parent, and the three children are
 * searched for under it. bind throws a NullPointerException naming the first of card_arrow,
 * card_message or card_title that it cannot find.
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

public final class LegalSquareCardWithoutBordersBinding implements ViewBinding {
  /**
   * A plain View with no cast, since it is whatever view the caller supplies.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  private LegalSquareCardWithoutBordersBinding(@NonNull View rootView,
      @NonNull ImageView cardArrow, @NonNull TextView cardMessage, @NonNull TextView cardTitle) {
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
  public static LegalSquareCardWithoutBordersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null parent at run time, because the layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when parent is non-null, so the views become children of
    // parent and the returned view is ignored.
    inflater.inflate(R.layout.legal_square_card_without_borders, parent);
    return bind(parent);
  }

  @NonNull
  public static LegalSquareCardWithoutBordersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      return new LegalSquareCardWithoutBordersBinding(rootView, cardArrow, cardMessage, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
