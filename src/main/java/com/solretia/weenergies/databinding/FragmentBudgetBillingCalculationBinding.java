/*
 * Binds the views of the fragment_budget_billing_calculation layout, whose root is a
 * ConstraintLayout, to fifteen typed fields. The inflate overloads create the tree and pass it to
 * bind, and bind can also wrap a tree the caller already has. It has no nested bindings: every
 * child, including the WecToolbar and a separate toolbar_button, is a direct typed reference. The
 * object is built only when all fifteen lookups succeed; otherwise a NullPointerException names
 * the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Fields are final and assigned once by the private constructor. bind only calls it after every
 * lookup has returned a view, which is why each field can be marked NonNull.
 */
public final class FragmentBudgetBillingCalculationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNickname;

  @NonNull
  public final View amountDivider;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button budgetBillingCalculationButton;

  /**
   * Bound as an ImageView, so only image methods apply to it, not text ones.
   */
  @NonNull
  public final ImageView budgetBillingEnrollmentLabel;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView receiptBackground;

  @NonNull
  public final Space receiptBottomSpace;

  /**
   * WecToolbar is the app's own toolbar class from the view package.
   */
  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final ImageButton tooltip;

  @NonNull
  public final TextView tooltipDescription;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountSymbol;

  /**
   * Stores the references as given, with no checks. Several adjacent parameters share a type
   * (TextView, ImageView, Button), so the order must match the call in bind, because a swap would
   * still compile.
   */
  private FragmentBudgetBillingCalculationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNickname, @NonNull View amountDivider,
      @NonNull TextView amountLabel, @NonNull Button budgetBillingCalculationButton,
      @NonNull ImageView budgetBillingEnrollmentLabel, @NonNull ImageView headerImage,
      @NonNull TextView headerTitle, @NonNull ImageView receiptBackground,
      @NonNull Space receiptBottomSpace, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarButton, @NonNull ImageButton tooltip,
      @NonNull TextView tooltipDescription, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountSymbol) {
    this.rootView = rootView;
    this.accountNickname = accountNickname;
    this.amountDivider = amountDivider;
    this.amountLabel = amountLabel;
    this.budgetBillingCalculationButton = budgetBillingCalculationButton;
    this.budgetBillingEnrollmentLabel = budgetBillingEnrollmentLabel;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.receiptBackground = receiptBackground;
    this.receiptBottomSpace = receiptBottomSpace;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.tooltip = tooltip;
    this.tooltipDescription = tooltipDescription;
    this.totalAmount = totalAmount;
    this.totalAmountSymbol = totalAmountSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, matching the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static FragmentBudgetBillingCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBillingCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's own root while still
    // using parent for layout params. The optional attachment happens below.
    View root = inflater.inflate(R.layout.fragment_budget_billing_calculation, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBillingCalculationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the failing id. For example, if the
    // first six children are found but header_title is not, id is R.id.header_title and the
    // message reports that name.
    missingId: {
      id = R.id.account_nickname;
      // The lookup searches the descendants of rootView, and its generic result is cast to the
      // local type, so a view of another class throws ClassCastException here instead of yielding
      // null.
      TextView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      id = R.id.amount_divider;
      View amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.budget_billing_calculation_button;
      Button budgetBillingCalculationButton = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingCalculationButton == null) {
        break missingId;
      }

      id = R.id.budget_billing_enrollment_label;
      ImageView budgetBillingEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.receipt_background;
      ImageView receiptBackground = ViewBindings.findChildViewById(rootView, id);
      if (receiptBackground == null) {
        break missingId;
      }

      id = R.id.receipt_bottom_space;
      Space receiptBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (receiptBottomSpace == null) {
        break missingId;
      }

      // toolbar and toolbar_button are separate lookups, and each must be present on its own for
      // binding to succeed.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageButton tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tooltip_description;
      TextView tooltipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDescription == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_symbol;
      TextView totalAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSymbol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBudgetBillingCalculationBinding((ConstraintLayout) rootView,
          accountNickname, amountDivider, amountLabel, budgetBillingCalculationButton,
          budgetBillingEnrollmentLabel, headerImage, headerTitle, receiptBackground,
          receiptBottomSpace, toolbar, toolbarButton, tooltip, tooltipDescription, totalAmount,
          totalAmountSymbol);
    }
    // Reached only after a break. getResourceName gives the failing id's package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
