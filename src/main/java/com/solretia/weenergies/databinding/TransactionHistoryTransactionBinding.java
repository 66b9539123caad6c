/*
 * Binds one transaction row whose ConstraintLayout root holds text views for the amount, the
 * automatic payment label, the card information, the date and the transaction id, plus a border
 * view, a cancel image button and a spacer. inflate creates the row detached, attaches it to a
 * parent only when asked, and passes its root to bind. bind resolves the children by id in a fixed
 * order and fails on the first absent one with a NullPointerException naming its resource. The
 * transaction field and getRoot both return the row's root layout.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class TransactionHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView automaticPaymentLabel;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageButton cancelPaymentButton;

  @NonNull
  public final TextView cardInformation;

  @NonNull
  public final TextView date;

  @NonNull
  public final Space receiptBottomSpace;

  /**
   * The same object as rootView, the row's top-level layout.
   */
  @NonNull
  public final ConstraintLayout transaction;

  @NonNull
  public final TextView transactionId;

  private TransactionHistoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView automaticPaymentLabel, @NonNull View bottomBorder,
      @NonNull ImageButton cancelPaymentButton, @NonNull TextView cardInformation,
      @NonNull TextView date, @NonNull Space receiptBottomSpace,
      @NonNull ConstraintLayout transaction, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.automaticPaymentLabel = automaticPaymentLabel;
    this.bottomBorder = bottomBorder;
    this.cancelPaymentButton = cancelPaymentButton;
    this.cardInformation = cardInformation;
    this.date = date;
    this.receiptBottomSpace = receiptBottomSpace;
    this.transaction = transaction;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and no attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the row itself; addView below attaches on
    // request and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order amount, label, border, cancel button, card information, date,
      // spacer, transaction id. id is set before each one so that a break reports the one just
      // tried; for example, it reports R.id.date when the first five views exist but the date is
      // missing.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.automatic_payment_label;
      TextView automaticPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (automaticPaymentLabel == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.cancel_payment_button;
      ImageButton cancelPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentButton == null) {
        break missingId;
      }

      id = R.id.card_information;
      TextView cardInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardInformation == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.receipt_bottom_space;
      Space receiptBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (receiptBottomSpace == null) {
        break missingId;
      }

      // transaction is the root itself, obtained by a cast rather than a lookup, so it adds no id
      // check; a root of another type fails here with a ClassCastException.
      ConstraintLayout transaction = (ConstraintLayout) rootView;

      id = R.id.transaction_id;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      return new TransactionHistoryTransactionBinding((ConstraintLayout) rootView, amount,
          automaticPaymentLabel, bottomBorder, cancelPaymentButton, cardInformation, date,
          receiptBottomSpace, transaction, transactionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
