/*
 * Wraps one inflated layout tree and hands its twelve required child views to callers as typed
 * public fields. Both inflate overloads build the tree from R.layout.activity_storm_mode_my_bill
 * and pass it to bind. bind looks up each child by id in a fixed order, then either returns a
 * filled binding or throws an exception naming the first id it could not find. The constructor is
 * private, so bind is the only path to an instance, and every field is non-null once a caller
 * holds one.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.screens.billdetails.ExpandableBillList;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityStormModeMyBillBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to FrameLayout, so a root of any other type throws
   * ClassCastException there instead of producing a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdapterView accountStatusList;

  /**
   * Held as plain View, so the lookup accepts whatever view class carries this id. The typed
   * fields below instead throw ClassCastException on assignment if the found view has another
   * class.
   */
  @NonNull
  public final View billDetailBackgroundDivider;

  @NonNull
  public final View billDetailsCard;

  @NonNull
  public final ConstraintLayout billDetailsDefaultGroup;

  @NonNull
  public final TextView billDetailsTotalAmountDueSymbol;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final ExpandableBillList expandableBillItemsList;

  @NonNull
  public final Button makePaymentButton;

  @NonNull
  public final FrameLayout makePaymentButtonFrame;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final TextView totalAccountBalance;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private ActivityStormModeMyBillBinding(@NonNull FrameLayout rootView,
      @NonNull AdapterView accountStatusList, @NonNull View billDetailBackgroundDivider,
      @NonNull View billDetailsCard, @NonNull ConstraintLayout billDetailsDefaultGroup,
      @NonNull TextView billDetailsTotalAmountDueSymbol, @NonNull TextView dueDate,
      @NonNull ExpandableBillList expandableBillItemsList, @NonNull Button makePaymentButton,
      @NonNull FrameLayout makePaymentButtonFrame, @NonNull NestedScrollView nestedScrollContainer,
      @NonNull WecToolbar toolbar, @NonNull TextView totalAccountBalance) {
    this.rootView = rootView;
    this.accountStatusList = accountStatusList;
    this.billDetailBackgroundDivider = billDetailBackgroundDivider;
    this.billDetailsCard = billDetailsCard;
    this.billDetailsDefaultGroup = billDetailsDefaultGroup;
    this.billDetailsTotalAmountDueSymbol = billDetailsTotalAmountDueSymbol;
    this.dueDate = dueDate;
    this.expandableBillItemsList = expandableBillItemsList;
    this.makePaymentButton = makePaymentButton;
    this.makePaymentButtonFrame = makePaymentButtonFrame;
    this.nestedScrollContainer = nestedScrollContainer;
    this.toolbar = toolbar;
    this.totalAccountBalance = totalAccountBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStormModeMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStormModeMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root. With true, LayoutInflater would return parent itself, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_storm_mode_my_bill, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStormModeMyBillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // and only full success returns from inside. Lookups run in a fixed order, so if due_date and
    // toolbar are both absent, the break happens at due_date and the message names it.
    missingId: {
      id = R.id.account_status_list;
      AdapterView accountStatusList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusList == null) {
        break missingId;
      }

      id = R.id.bill_detail_background_divider;
      View billDetailBackgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (billDetailBackgroundDivider == null) {
        break missingId;
      }

      id = R.id.bill_details_card;
      View billDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsCard == null) {
        break missingId;
      }

      id = R.id.bill_details_default_group;
      ConstraintLayout billDetailsDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsDefaultGroup == null) {
        break missingId;
      }

      id = R.id.bill_details_total_amount_due_symbol;
      TextView billDetailsTotalAmountDueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsTotalAmountDueSymbol == null) {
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

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_account_balance;
      TextView totalAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalAccountBalance == null) {
        break missingId;
      }

      return new ActivityStormModeMyBillBinding((FrameLayout) rootView, accountStatusList,
          billDetailBackgroundDivider, billDetailsCard, billDetailsDefaultGroup,
          billDetailsTotalAmountDueSymbol, dueDate, expandableBillItemsList, makePaymentButton,
          makePaymentButtonFrame, nestedScrollContainer, toolbar, totalAccountBalance);
    }
    // getResourceName gives the id in package:type/entry form for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
