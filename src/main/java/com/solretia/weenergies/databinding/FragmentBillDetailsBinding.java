/*
 * Binds the views of the fragment_bill_details layout to typed fields. There are twenty required
 * children, including four square cards, the payment and statement buttons, a scroll container, a
 * fragment container and an expandable bill list. The inflate overloads create the tree and hand
 * it to bind, or a caller can pass an existing tree to bind directly. bind looks up each child by
 * id in a fixed order and wraps bill_details_empty_group in a nested binding. It builds the object
 * only when all twenty are present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.screens.billdetails.ExpandableBillList;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.SquareCardView;

/**
 * Every public field is final and non-null because the private constructor is only reached from
 * bind after every lookup has succeeded.
 */
public final class FragmentBillDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This AdapterView is the app's own class from the view package, not android.widget.AdapterView,
   * which is not imported here.
   */
  @NonNull
  public final AdapterView accountStatusList;

  @NonNull
  public final View billDetailBackgroundDivider;

  @NonNull
  public final SquareCardView billDetailPaymentOptionsCard;

  @NonNull
  public final SquareCardView billDetailViewBillInsertsCard;

  @NonNull
  public final SquareCardView billDetailViewBillPdfCard;

  @NonNull
  public final SquareCardView billDetailViewPaymentHistoryCard;

  /**
   * Bound only as a plain View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View billDetailsCard;

  @NonNull
  public final Space billDetailsCardBottomMargin;

  @NonNull
  public final ConstraintLayout billDetailsDefaultGroup;

  /**
   * A nested binding for the empty-state subtree, whose inner views are reached through its own
   * fields. billDetailsDefaultGroup, by contrast, is a direct ConstraintLayout reference.
   */
  @NonNull
  public final BasePromptScreenBinding billDetailsEmptyGroup;

  @NonNull
  public final TextView billDetailsTotalAmountDueSymbol;

  @NonNull
  public final Button billingStatementButton;

  @NonNull
  public final TextView dueDate;

  /**
   * ExpandableBillList comes from the bill details screen package rather than the shared view
   * package used by the cards and AdapterView.
   */
  @NonNull
  public final ExpandableBillList expandableBillItemsList;

  @NonNull
  public final View makePaymentActionsAmountDivider;

  @NonNull
  public final Button makePaymentButton;

  @NonNull
  public final FrameLayout makePaymentButtonFrame;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final TextView totalAccountBalance;

  /**
   * Refers only to the container view. Any fragment hosted inside it is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView usageSummaryFragment;

  /**
   * Stores references without checks. The argument order must match the call in bind, because
   * several neighbouring parameters share a type: four SquareCardView in a row, and several View
   * and TextView slots. A swap there would still compile.
   */
  private FragmentBillDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AdapterView accountStatusList, @NonNull View billDetailBackgroundDivider,
      @NonNull SquareCardView billDetailPaymentOptionsCard,
      @NonNull SquareCardView billDetailViewBillInsertsCard,
      @NonNull SquareCardView billDetailViewBillPdfCard,
      @NonNull SquareCardView billDetailViewPaymentHistoryCard, @NonNull View billDetailsCard,
      @NonNull Space billDetailsCardBottomMargin,
      @NonNull ConstraintLayout billDetailsDefaultGroup,
      @NonNull BasePromptScreenBinding billDetailsEmptyGroup,
      @NonNull TextView billDetailsTotalAmountDueSymbol, @NonNull Button billingStatementButton,
      @NonNull TextView dueDate, @NonNull ExpandableBillList expandableBillItemsList,
      @NonNull View makePaymentActionsAmountDivider, @NonNull Button makePaymentButton,
      @NonNull FrameLayout makePaymentButtonFrame, @NonNull NestedScrollView nestedScrollContainer,
      @NonNull TextView totalAccountBalance,
      @NonNull FragmentContainerView usageSummaryFragment) {
    this.rootView = rootView;
    this.accountStatusList = accountStatusList;
    this.billDetailBackgroundDivider = billDetailBackgroundDivider;
    this.billDetailPaymentOptionsCard = billDetailPaymentOptionsCard;
    this.billDetailViewBillInsertsCard = billDetailViewBillInsertsCard;
    this.billDetailViewBillPdfCard = billDetailViewBillPdfCard;
    this.billDetailViewPaymentHistoryCard = billDetailViewPaymentHistoryCard;
    this.billDetailsCard = billDetailsCard;
    this.billDetailsCardBottomMargin = billDetailsCardBottomMargin;
    this.billDetailsDefaultGroup = billDetailsDefaultGroup;
    this.billDetailsEmptyGroup = billDetailsEmptyGroup;
    this.billDetailsTotalAmountDueSymbol = billDetailsTotalAmountDueSymbol;
    this.billingStatementButton = billingStatementButton;
    this.dueDate = dueDate;
    this.expandableBillItemsList = expandableBillItemsList;
    this.makePaymentActionsAmountDivider = makePaymentActionsAmountDivider;
    this.makePaymentButton = makePaymentButton;
    this.makePaymentButtonFrame = makePaymentButtonFrame;
    this.nestedScrollContainer = nestedScrollContainer;
    this.totalAccountBalance = totalAccountBalance;
    this.usageSummaryFragment = usageSummaryFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, the same object that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params and return the layout's
    // own root; attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.fragment_bill_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBillDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id at the failing one. For example, if
    // account_status_list and bill_detail_background_divider are found but
    // bill_detail_payment_options_card is not, id is R.id.bill_detail_payment_options_card and no
    // later lookup runs.
    missingId: {
      id = R.id.account_status_list;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared local type, so a view of a different class fails with ClassCastException
      // rather than returning null.
      AdapterView accountStatusList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusList == null) {
        break missingId;
      }

      id = R.id.bill_detail_background_divider;
      View billDetailBackgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDetailBackgroundDivider == null) {
        break missingId;
      }

      id = R.id.bill_detail_payment_options_card;
      SquareCardView billDetailPaymentOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailPaymentOptionsCard == null) {
        break missingId;
      }

      id = R.id.bill_detail_view_bill_inserts_card;
      SquareCardView billDetailViewBillInsertsCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailViewBillInsertsCard == null) {
        break missingId;
      }

      id = R.id.bill_detail_view_bill_pdf_card;
      SquareCardView billDetailViewBillPdfCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailViewBillPdfCard == null) {
        break missingId;
      }

      id = R.id.bill_detail_view_payment_history_card;
      SquareCardView billDetailViewPaymentHistoryCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailViewPaymentHistoryCard == null) {
        break missingId;
      }

      id = R.id.bill_details_card;
      View billDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsCard == null) {
        break missingId;
      }

      id = R.id.bill_details_card_bottom_margin;
      Space billDetailsCardBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsCardBottomMargin == null) {
        break missingId;
      }

      id = R.id.bill_details_default_group;
      ConstraintLayout billDetailsDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsDefaultGroup == null) {
        break missingId;
      }

      id = R.id.bill_details_empty_group;
      // Looked up as a plain View first, because it is only needed as the root handed to the
      // nested binding.
      View billDetailsEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsEmptyGroup == null) {
        break missingId;
      }
      // BasePromptScreenBinding.bind performs its own lookups inside this subtree and can throw
      // for a view missing there.
      BasePromptScreenBinding binding_billDetailsEmptyGroup = BasePromptScreenBinding.bind(billDetailsEmptyGroup);

      id = R.id.bill_details_total_amount_due_symbol;
      TextView billDetailsTotalAmountDueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsTotalAmountDueSymbol == null) {
        break missingId;
      }

      id = R.id.billing_statement_button;
      Button billingStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (billingStatementButton == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.expandable_bill_items_list;
      ExpandableBillList expandableBillItemsList = ViewBindings.findChildViewById(rootView, id);
      if (expandableBillItemsList == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_amount_divider;
      View makePaymentActionsAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsAmountDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_button;
      Button makePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.make_payment_button_frame;
      FrameLayout makePaymentButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButtonFrame == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.total_account_balance;
      TextView totalAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalAccountBalance == null) {
        break missingId;
      }

      id = R.id.usage_summary_fragment;
      FragmentContainerView usageSummaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryFragment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentBillDetailsBinding((FrameLayout) rootView, accountStatusList,
          billDetailBackgroundDivider, billDetailPaymentOptionsCard, billDetailViewBillInsertsCard,
          billDetailViewBillPdfCard, billDetailViewPaymentHistoryCard, billDetailsCard,
          billDetailsCardBottomMargin, billDetailsDefaultGroup, binding_billDetailsEmptyGroup,
          billDetailsTotalAmountDueSymbol, billingStatementButton, dueDate, expandableBillItemsList,
          makePaymentActionsAmountDivider, makePaymentButton, makePaymentButtonFrame,
          nestedScrollContainer, totalAccountBalance, usageSummaryFragment);
    }
    // Reached only by a break. getResourceName expands the failing numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
