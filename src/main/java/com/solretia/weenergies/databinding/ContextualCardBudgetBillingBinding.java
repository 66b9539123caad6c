/*
 * Binds the contextual_card_budget_billing layout to typed fields. inflate builds the view tree
 * and passes it to bind, which looks up each required child by id and hands them all to the
 * private constructor; getRoot returns the top FrameLayout. Lookups run in a fixed order, and the
 * first absent view is reported by resource name in a NullPointerException. The card_loading child
 * is wrapped in its own nested binding rather than held as a plain view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.ContextualCard;
import com.solretia.weenergies.view.HtmlTextView;

public final class ContextualCardBudgetBillingBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actualMonthlyUse;

  @NonNull
  public final TextView actualMonthlyUseAmount;

  @NonNull
  public final ContextualCard cardGroup;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Nested binding over the card_loading subtree, built in bind from the view found under that id.
   * That subtree's children are reached through this object, not through fields here.
   */
  @NonNull
  public final ViewCardLoadingBinding cardLoading;

  @NonNull
  public final HtmlTextView cardMessage;

  @NonNull
  public final TextView cardMessageBottom;

  @NonNull
  public final TextView cardMessageTop;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView currentBudgetMonth;

  @NonNull
  public final TextView currentBudgetMonthLabel;

  @NonNull
  public final ImageView enrollmentLabel;

  @NonNull
  public final TextView monthlyBudgetAmount;

  @NonNull
  public final TextView monthlyBudgetAmountLabel;

  @NonNull
  public final TextView primaryCta;

  @NonNull
  public final TextView secondaryCta;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final TextView settlementDateLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on and is never reassigned.
   */
  private ContextualCardBudgetBillingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actualMonthlyUse, @NonNull TextView actualMonthlyUseAmount,
      @NonNull ContextualCard cardGroup, @NonNull ImageView cardIcon,
      @NonNull ViewCardLoadingBinding cardLoading, @NonNull HtmlTextView cardMessage,
      @NonNull TextView cardMessageBottom, @NonNull TextView cardMessageTop,
      @NonNull TextView cardTitle, @NonNull TextView currentBudgetMonth,
      @NonNull TextView currentBudgetMonthLabel, @NonNull ImageView enrollmentLabel,
      @NonNull TextView monthlyBudgetAmount, @NonNull TextView monthlyBudgetAmountLabel,
      @NonNull TextView primaryCta, @NonNull TextView secondaryCta, @NonNull TextView settlementDate,
      @NonNull TextView settlementDateLabel) {
    this.rootView = rootView;
    this.actualMonthlyUse = actualMonthlyUse;
    this.actualMonthlyUseAmount = actualMonthlyUseAmount;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardLoading = cardLoading;
    this.cardMessage = cardMessage;
    this.cardMessageBottom = cardMessageBottom;
    this.cardMessageTop = cardMessageTop;
    this.cardTitle = cardTitle;
    this.currentBudgetMonth = currentBudgetMonth;
    this.currentBudgetMonthLabel = currentBudgetMonthLabel;
    this.enrollmentLabel = enrollmentLabel;
    this.monthlyBudgetAmount = monthlyBudgetAmount;
    this.monthlyBudgetAmountLabel = monthlyBudgetAmountLabel;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.settlementDate = settlementDate;
    this.settlementDateLabel = settlementDateLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualCardBudgetBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_width and the other layout attributes on the layout's
    // root are not turned into layout params. The caller attaches and sizes the returned view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualCardBudgetBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, even when attachToParent is true, so the returned
    // view is the layout's own root rather than the parent. The parent is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.contextual_card_budget_billing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContextualCardBudgetBillingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If card_icon and card_title were
      // both absent, the card_icon check runs first and its name is the one thrown.
      id = R.id.actual_monthly_use;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // matches, which each null check here relies on.
      TextView actualMonthlyUse = ViewBindings.findChildViewById(rootView, id);
      if (actualMonthlyUse == null) {
        break missingId;
      }

      id = R.id.actual_monthly_use_amount;
      TextView actualMonthlyUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (actualMonthlyUseAmount == null) {
        break missingId;
      }

      id = R.id.card_group;
      ContextualCard cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_loading;
      // Kept as a plain View because its only use is to build the nested binding on the next step.
      View cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }
      // Delegates to ViewCardLoadingBinding.bind with the found subtree. Whatever that method does
      // with its own children happens before the remaining lookups below run.
      ViewCardLoadingBinding binding_cardLoading = ViewCardLoadingBinding.bind(cardLoading);

      id = R.id.card_message;
      HtmlTextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_message_bottom;
      TextView cardMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageBottom == null) {
        break missingId;
      }

      id = R.id.card_message_top;
      TextView cardMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (cardMessageTop == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.current_budget_month;
      TextView currentBudgetMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentBudgetMonth == null) {
        break missingId;
      }

      id = R.id.current_budget_month_label;
      TextView currentBudgetMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBudgetMonthLabel == null) {
        break missingId;
      }

      id = R.id.enrollment_label;
      ImageView enrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentLabel == null) {
        break missingId;
      }

      id = R.id.monthly_budget_amount;
      TextView monthlyBudgetAmount = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBudgetAmount == null) {
        break missingId;
      }

      id = R.id.monthly_budget_amount_label;
      TextView monthlyBudgetAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBudgetAmountLabel == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      TextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      TextView secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.settlement_date;
      TextView settlementDate = ViewBindings.findChildViewById(rootView, id);
      if (settlementDate == null) {
        break missingId;
      }

      id = R.id.settlement_date_label;
      TextView settlementDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (settlementDateLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast assumes the layout's top view
      // is a FrameLayout.
      return new ContextualCardBudgetBillingBinding((FrameLayout) rootView, actualMonthlyUse,
          actualMonthlyUseAmount, cardGroup, cardIcon, binding_cardLoading, cardMessage,
          cardMessageBottom, cardMessageTop, cardTitle, currentBudgetMonth, currentBudgetMonthLabel,
          enrollmentLabel, monthlyBudgetAmount, monthlyBudgetAmountLabel, primaryCta, secondaryCta,
          settlementDate, settlementDateLabel);
    }
    // This is reachable only through a break, so id still holds the failing lookup's resource id.
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // :id/card_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause on bind or inflate. The message names
    // the view by resource name instead of by its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
