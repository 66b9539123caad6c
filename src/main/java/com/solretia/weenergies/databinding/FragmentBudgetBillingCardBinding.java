/*
 * Gives typed access to the views of the budget billing card layout, so callers reach each view
 * through a field instead of a lookup by id. Callers either use one of the two inflate methods,
 * which pass the new root on to bind, or hand an already inflated root straight to bind. bind
 * looks up fifteen child views by id and throws a NullPointerException naming the first one it
 * cannot find; otherwise it builds the binding through the private constructor. The root must be a
 * ConstraintLayout, because bind casts it, and getRoot returns that same view.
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

/**
 * Instances come only from bind, since the constructor is private; each field is final and set
 * once there, so a binding stays tied to the one view tree it was bound to.
 */
public final class FragmentBudgetBillingCardBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which the ViewBinding interface
   * declares.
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
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references
   * and draws nothing itself, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button budgetBillingCardButton;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView currentBudgetMonth;

  @NonNull
  public final TextView currentBudgetMonthLabel;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group enrolledGroup;

  @NonNull
  public final ImageView enrollmentLabel;

  @NonNull
  public final TextView largeHeader;

  @NonNull
  public final TextView settlementDate;

  @NonNull
  public final TextView settlementDateLabel;

  @NonNull
  public final TextView symbol;

  private FragmentBudgetBillingCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountHeader, @NonNull View amountSeparator, @NonNull Barrier barrier,
      @NonNull TextView body, @NonNull Button budgetBillingCardButton, @NonNull ImageView cardIcon,
      @NonNull TextView currentBudgetMonth, @NonNull TextView currentBudgetMonthLabel,
      @NonNull Group enrolledGroup, @NonNull ImageView enrollmentLabel, @NonNull TextView largeHeader,
      @NonNull TextView settlementDate, @NonNull TextView settlementDateLabel,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountHeader = amountHeader;
    this.amountSeparator = amountSeparator;
    this.barrier = barrier;
    this.body = body;
    this.budgetBillingCardButton = budgetBillingCardButton;
    this.cardIcon = cardIcon;
    this.currentBudgetMonth = currentBudgetMonth;
    this.currentBudgetMonthLabel = currentBudgetMonthLabel;
    this.enrolledGroup = enrolledGroup;
    this.enrollmentLabel = enrollmentLabel;
    this.largeHeader = largeHeader;
    this.settlementDate = settlementDate;
    this.settlementDateLabel = settlementDateLabel;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBudgetBillingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBillingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, because with true it would return the parent instead
    // of the layout's own root; parent only supplies layout params here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_budget_billing_card, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws, so callers must
    // supply a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBillingCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and the first null ends the block. For example,
    // if amount and amount_header exist but amount_separator does not, id equals
    // R.id.amount_separator at the break, the twelve later lookups never run, and the error names
    // amount_separator.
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
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.budget_billing_card_button;
      Button budgetBillingCardButton = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingCardButton == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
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

      id = R.id.enrolled_group;
      Group enrolledGroup = ViewBindings.findChildViewById(rootView, id);
      if (enrolledGroup == null) {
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

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentBudgetBillingCardBinding((ConstraintLayout) rootView, amount, amountHeader,
          amountSeparator, barrier, body, budgetBillingCardButton, cardIcon, currentBudgetMonth,
          currentBudgetMonthLabel, enrolledGroup, enrollmentLabel, largeHeader, settlementDate,
          settlementDateLabel, symbol);
    }
    // getResourceName gives the full package:type/entry form of the id. This is the only path out
    // besides the return above, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
