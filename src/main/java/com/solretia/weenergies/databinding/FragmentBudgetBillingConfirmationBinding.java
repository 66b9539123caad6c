/*
 * Binds the views of the budget billing confirmation layout to final fields so callers can use
 * them directly. Both inflate methods end in bind, which can also take a root inflated elsewhere.
 * bind fetches eleven child views by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it passes every view to the private constructor, which
 * stores them. The root is cast to ConstraintLayout and is returned unchanged by getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class FragmentBudgetBillingConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView budgetBillingConfirmationAmount;

  @NonNull
  public final TextView budgetBillingConfirmationAmountHeader;

  /**
   * The view under budget_billing_confirmation_body must really be an HtmlTextView, not just any
   * TextView, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final HtmlTextView budgetBillingConfirmationBody;

  @NonNull
  public final TextView budgetBillingConfirmationHeader;

  @NonNull
  public final ImageView budgetBillingConfirmationImage;

  @NonNull
  public final ImageView budgetBillingConfirmationLabel;

  @NonNull
  public final TextView budgetBillingConfirmationSymbol;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView receiptBackground;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentBudgetBillingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView budgetBillingConfirmationAmount,
      @NonNull TextView budgetBillingConfirmationAmountHeader,
      @NonNull HtmlTextView budgetBillingConfirmationBody,
      @NonNull TextView budgetBillingConfirmationHeader,
      @NonNull ImageView budgetBillingConfirmationImage,
      @NonNull ImageView budgetBillingConfirmationLabel,
      @NonNull TextView budgetBillingConfirmationSymbol, @NonNull Space endSpace,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button primaryButton,
      @NonNull ImageView receiptBackground) {
    this.rootView = rootView;
    this.budgetBillingConfirmationAmount = budgetBillingConfirmationAmount;
    this.budgetBillingConfirmationAmountHeader = budgetBillingConfirmationAmountHeader;
    this.budgetBillingConfirmationBody = budgetBillingConfirmationBody;
    this.budgetBillingConfirmationHeader = budgetBillingConfirmationHeader;
    this.budgetBillingConfirmationImage = budgetBillingConfirmationImage;
    this.budgetBillingConfirmationLabel = budgetBillingConfirmationLabel;
    this.budgetBillingConfirmationSymbol = budgetBillingConfirmationSymbol;
    this.endSpace = endSpace;
    this.nestedScrollView = nestedScrollView;
    this.primaryButton = primaryButton;
    this.receiptBackground = receiptBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then carries no layout
   * params derived from a parent.
   */
  @NonNull
  public static FragmentBudgetBillingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBillingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. When
    // attachToParent is true the root is added by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_budget_billing_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBillingConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the error code with id unchanged, so the
    // first missing view in this order is the one reported. For example, a layout lacking both
    // end_space and primary_button reports end_space, since its lookup runs first.
    missingId: {
      id = R.id.budget_billing_confirmation_amount;
      TextView budgetBillingConfirmationAmount = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationAmount == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_amount_header;
      TextView budgetBillingConfirmationAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationAmountHeader == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_body;
      // findChildViewById is generic, so the result type comes from this declaration; a view of
      // another class under this id throws ClassCastException at this assignment rather than
      // producing null.
      HtmlTextView budgetBillingConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationBody == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_header;
      TextView budgetBillingConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_image;
      ImageView budgetBillingConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationImage == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_label;
      ImageView budgetBillingConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationLabel == null) {
        break missingId;
      }

      id = R.id.budget_billing_confirmation_symbol;
      TextView budgetBillingConfirmationSymbol = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingConfirmationSymbol == null) {
        break missingId;
      }

      id = R.id.end_space;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.receipt_background;
      ImageView receiptBackground = ViewBindings.findChildViewById(rootView, id);
      if (receiptBackground == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException when the root is any other view type.
      return new FragmentBudgetBillingConfirmationBinding((ConstraintLayout) rootView,
          budgetBillingConfirmationAmount, budgetBillingConfirmationAmountHeader,
          budgetBillingConfirmationBody, budgetBillingConfirmationHeader,
          budgetBillingConfirmationImage, budgetBillingConfirmationLabel,
          budgetBillingConfirmationSymbol, endSpace, nestedScrollView, primaryButton,
          receiptBackground);
    }
    // Turns the numeric id left by the failed lookup into a readable resource name, so the message
    // identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
