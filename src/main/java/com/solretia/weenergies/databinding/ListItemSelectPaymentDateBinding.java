/*
 * Gives typed access to the views of list_item_select_payment_date, all under a ConstraintLayout
 * root: a label TextView, a value TextView, a RadioButton, an inner LinearLayout and a plain View.
 * inflate builds the tree and always passes it to bind. bind searches for each child by id in a
 * fixed order and throws a NullPointerException carrying the first missing id's resource name, so
 * no partially bound instance is created.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemSelectPaymentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectPaymentDateItemLabel;

  @NonNull
  public final RadioButton selectPaymentDateItemRadiobutton;

  @NonNull
  public final TextView selectPaymentDateItemValue;

  /**
   * This view is found among rootView's descendants. findChildViewById also searches nested
   * children, so this LinearLayout need not be a direct child of the root.
   */
  @NonNull
  public final LinearLayout selectPaymentItemGroup;

  @NonNull
  public final View selectPaymentItemLine;

  private ListItemSelectPaymentDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectPaymentDateItemLabel,
      @NonNull RadioButton selectPaymentDateItemRadiobutton,
      @NonNull TextView selectPaymentDateItemValue,
      @NonNull LinearLayout selectPaymentItemGroup, @NonNull View selectPaymentItemLine) {
    this.rootView = rootView;
    this.selectPaymentDateItemLabel = selectPaymentDateItemLabel;
    this.selectPaymentDateItemRadiobutton = selectPaymentDateItemRadiobutton;
    this.selectPaymentDateItemValue = selectPaymentDateItemValue;
    this.selectPaymentItemGroup = selectPaymentItemGroup;
    this.selectPaymentItemLine = selectPaymentItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the separate addView does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_select_payment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order: label, radio button, value, group, line. The order matches
      // the constructor's parameters and decides which id a broken layout reports.
      TextView selectPaymentDateItemLabel = ViewBindings.findChildViewById(rootView, R.id.select_payment_date_item_label);
      if (selectPaymentDateItemLabel == null) {
        id = R.id.select_payment_date_item_label;
        break missingId;
      }
      // The variable is declared as RadioButton. The view with this id must be one, or the
      // implicit cast on the generic lookup throws ClassCastException.
      RadioButton selectPaymentDateItemRadiobutton = ViewBindings.findChildViewById(rootView, R.id.select_payment_date_item_radiobutton);
      if (selectPaymentDateItemRadiobutton == null) {
        id = R.id.select_payment_date_item_radiobutton;
        break missingId;
      }
      TextView selectPaymentDateItemValue = ViewBindings.findChildViewById(rootView, R.id.select_payment_date_item_value);
      if (selectPaymentDateItemValue == null) {
        id = R.id.select_payment_date_item_value;
        break missingId;
      }
      LinearLayout selectPaymentItemGroup = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_group);
      if (selectPaymentItemGroup == null) {
        id = R.id.select_payment_item_group;
        break missingId;
      }
      // The line is typed as View, so any widget with this id satisfies the lookup.
      View selectPaymentItemLine = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_line);
      if (selectPaymentItemLine == null) {
        id = R.id.select_payment_item_line;
        break missingId;
      }
      return new ListItemSelectPaymentDateBinding((ConstraintLayout) rootView,
          selectPaymentDateItemLabel, selectPaymentDateItemRadiobutton, selectPaymentDateItemValue,
          selectPaymentItemGroup, selectPaymentItemLine);
    }
    // This is the shared failure path for all five checks. If id holds select_payment_item_line,
    // for example, the message ends in id/select_payment_item_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
