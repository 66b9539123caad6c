/*
 * Binds the twelve required child views of the pay arrangement card layout to final fields, among
 * them the ConstraintLayout helpers Barrier and Group. Either inflate overload inflates
 * R.layout.fragment_pay_arrangement_card and passes the root to bind. bind looks up each id in a
 * fixed order. It returns a holder only when all twelve are found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class FragmentPayArrangementCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to ConstraintLayout, so any other top element type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountHeader;

  @NonNull
  public final View amountSeparator;

  /**
   * A Barrier takes its position from the views it references and draws nothing. It still counts
   * as a required view, so bind fails if its id is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView enrollmentLabel;

  @NonNull
  public final TextView largeHeader;

  @NonNull
  public final Button payArrangementCardButton;

  /**
   * A Group applies visibility and elevation changes to each view it references. Setting its
   * visibility shows or hides those views together, and the layout decides which views it covers.
   */
  @NonNull
  public final Group planDetails;

  @NonNull
  public final HtmlTextView remainingInstallments;

  @NonNull
  public final TextView symbol;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private FragmentPayArrangementCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull TextView amountHeader, @NonNull View amountSeparator,
      @NonNull Barrier barrier, @NonNull TextView body, @NonNull ImageView cardIcon,
      @NonNull ImageView enrollmentLabel, @NonNull TextView largeHeader,
      @NonNull Button payArrangementCardButton, @NonNull Group planDetails,
      @NonNull HtmlTextView remainingInstallments, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountHeader = amountHeader;
    this.amountSeparator = amountSeparator;
    this.barrier = barrier;
    this.body = body;
    this.cardIcon = cardIcon;
    this.enrollmentLabel = enrollmentLabel;
    this.largeHeader = largeHeader;
    this.payArrangementCardButton = payArrangementCardButton;
    this.planDetails = planDetails;
    this.remainingInstallments = remainingInstallments;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentPayArrangementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayArrangementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the inflated root; attaching, if asked
    // for, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_pay_arrangement_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayArrangementCardBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    // Lookups run from amount to symbol, and the first failing one ends the block. If both amount
    // and symbol are missing, the message names amount.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_header;
      TextView amountHeader = ViewBindings.findChildViewById(rootView, id);
      if (amountHeader == null) {
        break missingId;
      }

      id = R.id.amount_separator;
      View amountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (amountSeparator == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barrier is a View subclass, so the same descendant search finds it by id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.enrollment_label;
      ImageView enrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentLabel == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_card_button;
      Button payArrangementCardButton = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCardButton == null) {
        break missingId;
      }

      id = R.id.plan_details;
      // Group is also a View subclass and is found the same way. A null result means no descendant
      // carries plan_details.
      Group planDetails = ViewBindings.findChildViewById(rootView, id);
      if (planDetails == null) {
        break missingId;
      }

      id = R.id.remaining_installments;
      HtmlTextView remainingInstallments = ViewBindings.findChildViewById(rootView, id);
      if (remainingInstallments == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentPayArrangementCardBinding((ConstraintLayout) rootView, amount, amountHeader,
          amountSeparator, barrier, body, cardIcon, enrollmentLabel, largeHeader,
          payArrangementCardButton, planDetails, remainingInstallments, symbol);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.solretia.weenergies:id/amount, which is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
