/*
 * Holds typed references to the views of list_item_select_payment_account: cardholder, convenience
 * fee, description and name TextViews, a RadioButton, and the ConstraintLayout root. bind checks
 * the five child ids one after another inside a labeled block. The first absent id is recorded and
 * control breaks out to a shared throw; if all are found, bind returns a holder built from them.
 * Both inflate forms end in bind, so every instance has all six view fields non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemSelectPaymentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectPaymentItemCardholder;

  @NonNull
  public final TextView selectPaymentItemConvenienceFee;

  @NonNull
  public final TextView selectPaymentItemDescription;

  @NonNull
  public final TextView selectPaymentItemName;

  @NonNull
  public final RadioButton selectPaymentItemRadioButton;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind assigns it from the root
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout selectPaymentItemRoot;

  private ListItemSelectPaymentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectPaymentItemCardholder,
      @NonNull TextView selectPaymentItemConvenienceFee,
      @NonNull TextView selectPaymentItemDescription, @NonNull TextView selectPaymentItemName,
      @NonNull RadioButton selectPaymentItemRadioButton,
      @NonNull ConstraintLayout selectPaymentItemRoot) {
    this.rootView = rootView;
    this.selectPaymentItemCardholder = selectPaymentItemCardholder;
    this.selectPaymentItemConvenienceFee = selectPaymentItemConvenienceFee;
    this.selectPaymentItemDescription = selectPaymentItemDescription;
    this.selectPaymentItemName = selectPaymentItemName;
    this.selectPaymentItemRadioButton = selectPaymentItemRadioButton;
    this.selectPaymentItemRoot = selectPaymentItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_select_payment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in constructor order: cardholder, convenience fee, description, name,
      // radio button. A layout missing several of these views reports only the first.
      TextView selectPaymentItemCardholder = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_cardholder);
      if (selectPaymentItemCardholder == null) {
        id = R.id.select_payment_item_cardholder;
        break missingId;
      }
      TextView selectPaymentItemConvenienceFee = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_convenience_fee);
      if (selectPaymentItemConvenienceFee == null) {
        id = R.id.select_payment_item_convenience_fee;
        break missingId;
      }
      TextView selectPaymentItemDescription = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_description);
      if (selectPaymentItemDescription == null) {
        id = R.id.select_payment_item_description;
        break missingId;
      }
      TextView selectPaymentItemName = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_name);
      if (selectPaymentItemName == null) {
        id = R.id.select_payment_item_name;
        break missingId;
      }
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // RadioButton throws ClassCastException.
      RadioButton selectPaymentItemRadioButton = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_radio_button);
      if (selectPaymentItemRadioButton == null) {
        id = R.id.select_payment_item_radio_button;
        break missingId;
      }
      // This view is not looked up, because findChildViewById skips the view it is called on. The
      // root has to be taken by casting rootView itself.
      ConstraintLayout selectPaymentItemRoot = (ConstraintLayout) rootView;

      return new ListItemSelectPaymentAccountBinding((ConstraintLayout) rootView,
          selectPaymentItemCardholder, selectPaymentItemConvenienceFee,
          selectPaymentItemDescription, selectPaymentItemName, selectPaymentItemRadioButton,
          selectPaymentItemRoot);
    }
    // This is reachable only after a break, so id is always assigned here. The
    // NullPointerException message ends with the missing view's resource name, for example one
    // ending in id/select_payment_item_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
