/*
 * Binds the dialog_autopay_amount_chooser layout to typed fields for its two choices, the amount
 * due and another amount. inflate builds the view tree and calls bind, which checks the eight
 * required children in a fixed order and passes them to the private constructor; getRoot returns
 * the ConstraintLayout root. A missing child makes bind throw a NullPointerException naming that
 * child's id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class DialogAutopayAmountChooserBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. A root of another type fails with a
   * ClassCastException at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDueAmount;

  @NonNull
  public final View amountDueLine;

  @NonNull
  public final RadioButton amountDueRadioButton;

  @NonNull
  public final View amountDueTitleLine;

  @NonNull
  public final TextView choosePaymentAmountTitle;

  @NonNull
  public final EditText otherAmountAmount;

  @NonNull
  public final LinearLayout otherAmountContainer;

  @NonNull
  public final RadioButton otherAmountRadioButton;

  /**
   * Called only from bind once every lookup has succeeded, so none of these fields is ever null.
   */
  private DialogAutopayAmountChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDueAmount, @NonNull View amountDueLine,
      @NonNull RadioButton amountDueRadioButton, @NonNull View amountDueTitleLine,
      @NonNull TextView choosePaymentAmountTitle, @NonNull EditText otherAmountAmount,
      @NonNull LinearLayout otherAmountContainer,
      @NonNull RadioButton otherAmountRadioButton) {
    this.rootView = rootView;
    this.amountDueAmount = amountDueAmount;
    this.amountDueLine = amountDueLine;
    this.amountDueRadioButton = amountDueRadioButton;
    this.amountDueTitleLine = amountDueTitleLine;
    this.choosePaymentAmountTitle = choosePaymentAmountTitle;
    this.otherAmountAmount = otherAmountAmount;
    this.otherAmountContainer = otherAmountContainer;
    this.otherAmountRadioButton = otherAmountRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutopayAmountChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutopayAmountChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this dialog's own root, not parent. The parent only
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_autopay_amount_chooser, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutopayAmountChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order the fields are declared. If both radio buttons were absent,
      // amount_due_radio_button is checked first and is the one reported.
      id = R.id.amount_due_amount;
      TextView amountDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (amountDueAmount == null) {
        break missingId;
      }

      id = R.id.amount_due_line;
      // The two line views are held as plain Views, since only their presence is checked here.
      View amountDueLine = ViewBindings.findChildViewById(rootView, id);
      if (amountDueLine == null) {
        break missingId;
      }

      id = R.id.amount_due_radio_button;
      RadioButton amountDueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (amountDueRadioButton == null) {
        break missingId;
      }

      id = R.id.amount_due_title_line;
      View amountDueTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (amountDueTitleLine == null) {
        break missingId;
      }

      id = R.id.choose_payment_amount_title;
      TextView choosePaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.other_amount_amount;
      // Typed as EditText, so the field exposes the text-editing API directly to callers.
      EditText otherAmountAmount = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountAmount == null) {
        break missingId;
      }

      id = R.id.other_amount_container;
      LinearLayout otherAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountContainer == null) {
        break missingId;
      }

      id = R.id.other_amount_radio_button;
      RadioButton otherAmountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountRadioButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new DialogAutopayAmountChooserBinding((ConstraintLayout) rootView, amountDueAmount,
          amountDueLine, amountDueRadioButton, amountDueTitleLine, choosePaymentAmountTitle,
          otherAmountAmount, otherAmountContainer, otherAmountRadioButton);
    }
    // Only reachable through a break. id is left at the failing lookup, so the message names that
    // view, for example one ending in :id/other_amount_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and callers that don't catch it will
    // crash on a layout missing any of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
