/*
 * Wraps the make payment item layout: a ConstraintLayout root with an arrow and an image value, a
 * barrier, and label, option and value texts. bind resolves the six children in field order:
 * arrow, barrier, image value, label, option, value. It stops at the first ID that yields null and
 * raises an exception built from that ID's resource name. Both forms of inflate create the view
 * from list_item_make_payment and end in bind.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * View binding for make payment list item.
 */
public final class ListItemMakePaymentBinding implements ViewBinding {
  /**
   * The object the caller passed to bind, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView makePaymentItemArrow;

  /**
   * Takes its position from the views it references and draws nothing of its own.
   */
  @NonNull
  public final Barrier makePaymentItemBarrier;

  @NonNull
  public final ImageView makePaymentItemImageValue;

  @NonNull
  public final TextView makePaymentItemLabel;

  @NonNull
  public final TextView makePaymentItemOption;

  @NonNull
  public final TextView makePaymentItemValue;

  private ListItemMakePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView makePaymentItemArrow, @NonNull Barrier makePaymentItemBarrier,
      @NonNull ImageView makePaymentItemImageValue, @NonNull TextView makePaymentItemLabel,
      @NonNull TextView makePaymentItemOption, @NonNull TextView makePaymentItemValue) {
    this.rootView = rootView;
    this.makePaymentItemArrow = makePaymentItemArrow;
    this.makePaymentItemBarrier = makePaymentItemBarrier;
    this.makePaymentItemImageValue = makePaymentItemImageValue;
    this.makePaymentItemLabel = makePaymentItemLabel;
    this.makePaymentItemOption = makePaymentItemOption;
    this.makePaymentItemValue = makePaymentItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for the root's layout params. It must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_make_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMakePaymentBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labelled block with id set to the ID just looked up. For
    // example, with the arrow, barrier and image value present but make_payment_item_label absent,
    // the fourth check breaks and the message names make_payment_item_label.
    missingId: {
      id = R.id.make_payment_item_arrow;
      ImageView makePaymentItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemArrow == null) {
        break missingId;
      }

      id = R.id.make_payment_item_barrier;
      Barrier makePaymentItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemBarrier == null) {
        break missingId;
      }

      id = R.id.make_payment_item_image_value;
      ImageView makePaymentItemImageValue = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemImageValue == null) {
        break missingId;
      }

      id = R.id.make_payment_item_label;
      TextView makePaymentItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemLabel == null) {
        break missingId;
      }

      id = R.id.make_payment_item_option;
      TextView makePaymentItemOption = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemOption == null) {
        break missingId;
      }

      id = R.id.make_payment_item_value;
      TextView makePaymentItemValue = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentItemValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other layout type.
      return new ListItemMakePaymentBinding((ConstraintLayout) rootView, makePaymentItemArrow,
          makePaymentItemBarrier, makePaymentItemImageValue, makePaymentItemLabel,
          makePaymentItemOption, makePaymentItemValue);
    }
    // Reachable only by a break, and id is always assigned before each break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
