/*
 * Binds the views of the fragment_two_card_buttons layout, a header, two card texts and a toolbar
 * with a cancel button, to typed final fields. inflate creates the view tree and bind resolves the
 * five required ids in a fixed order before calling the private constructor. There is no nested
 * binding in this layout. A missing id makes bind throw, naming the first absent one, so every
 * field of a returned instance is non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentTwoCardButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot after bind casts the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardButtonsHeader;

  @NonNull
  public final TextView leftCard;

  @NonNull
  public final TextView rightCard;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private, so bind is the only way to create an instance, and only after all five views are
   * found.
   */
  private FragmentTwoCardButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardButtonsHeader, @NonNull TextView leftCard, @NonNull TextView rightCard,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.cardButtonsHeader = cardButtonsHeader;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoCardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoCardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned to bind. A true
    // attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_two_card_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoCardButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_buttons_header;
      TextView cardButtonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonsHeader == null) {
        break missingId;
      }

      id = R.id.left_card;
      TextView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.right_card;
      TextView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. It runs only after all five
      // lookups pass.
      return new FragmentTwoCardButtonsBinding((ConstraintLayout) rootView, cardButtonsHeader,
          leftCard, rightCard, toolbar, toolbarCancel);
    }
    // For example, if card_buttons_header and left_card resolve but right_card does not, id holds
    // R.id.right_card and the message ends with a name of the form package:id/right_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
