/*
 * Exposes the seven child views of activity_add_payment_method as typed fields. Callers either
 * inflate the layout or hand an inflated view to bind, and both paths meet in bind. bind looks the
 * views up in field order and throws as soon as one is missing, so every field of a returned
 * binding is set. getRoot returns the ConstraintLayout the caller places on screen.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

/**
 * Holds the views of activity_add_payment_method, the list of payment method kinds to add.
 */
public final class ActivityAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptedCardsTip;

  @NonNull
  public final SquareCardView bankAccountCard;

  /**
   * A ConstraintLayout Group. Setting its visibility also applies to every view the layout lists
   * as its members, so they can be shown or hidden together.
   */
  @NonNull
  public final Group convenienceFeeGroup;

  @NonNull
  public final ImageButton convenienceFeeTooltipIcon;

  @NonNull
  public final TextView convenienceFeeTooltipLabel;

  @NonNull
  public final SquareCardView creditDebitCard;

  @NonNull
  public final SquareCardView googleWalletCard;

  /**
   * Only bind calls this, and only once all seven lookups have returned a view.
   */
  private ActivityAddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptedCardsTip, @NonNull SquareCardView bankAccountCard,
      @NonNull Group convenienceFeeGroup, @NonNull ImageButton convenienceFeeTooltipIcon,
      @NonNull TextView convenienceFeeTooltipLabel, @NonNull SquareCardView creditDebitCard,
      @NonNull SquareCardView googleWalletCard) {
    this.rootView = rootView;
    this.acceptedCardsTip = acceptedCardsTip;
    this.bankAccountCard = bankAccountCard;
    this.convenienceFeeGroup = convenienceFeeGroup;
    this.convenienceFeeTooltipIcon = convenienceFeeTooltipIcon;
    this.convenienceFeeTooltipLabel = convenienceFeeTooltipLabel;
    this.creditDebitCard = creditDebitCard;
    this.googleWalletCard = googleWalletCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given, so the parent only
    // shapes the layout params. The later addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which ID the error names. If both bank_account_card and
    // google_wallet_card are missing, the block breaks at bank_account_card and only that one is
    // reported.
    missingId: {
      id = R.id.accepted_cards_tip;
      TextView acceptedCardsTip = ViewBindings.findChildViewById(rootView, id);
      if (acceptedCardsTip == null) {
        break missingId;
      }

      id = R.id.bank_account_card;
      // findChildViewById is generic, so the result is cast to the variable's type. A view with
      // this ID but another class fails with ClassCastException here, not at the null check.
      SquareCardView bankAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountCard == null) {
        break missingId;
      }

      id = R.id.convenience_fee_group;
      Group convenienceFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeGroup == null) {
        break missingId;
      }

      id = R.id.convenience_fee_tooltip_icon;
      ImageButton convenienceFeeTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeTooltipIcon == null) {
        break missingId;
      }

      id = R.id.convenience_fee_tooltip_label;
      TextView convenienceFeeTooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeTooltipLabel == null) {
        break missingId;
      }

      id = R.id.credit_debit_card;
      SquareCardView creditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitCard == null) {
        break missingId;
      }

      id = R.id.google_wallet_card;
      SquareCardView googleWalletCard = ViewBindings.findChildViewById(rootView, id);
      if (googleWalletCard == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind was given
      // another kind of view.
      return new ActivityAddPaymentMethodBinding((ConstraintLayout) rootView, acceptedCardsTip,
          bankAccountCard, convenienceFeeGroup, convenienceFeeTooltipIcon,
          convenienceFeeTooltipLabel, creditDebitCard, googleWalletCard);
    }
    // id holds the ID of the lookup that broke out. Its resource name makes the exception say
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
