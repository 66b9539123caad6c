/*
 * Binds one inflated screen layout to typed, final references to the views inside it. `inflate`
 * builds the view tree from `R.layout.fragment_pay_arrangement_customize_plan`, may attach it to a
 * parent, and hands the root to `bind`. `bind` looks up every required child by id in a fixed
 * order and builds the binding through the private constructor only when all lookups succeed. If
 * any lookup fails, it throws with the resource name of the first id it could not find. Callers
 * then reach views through the public fields and the root through `getRoot`, with no further id
 * lookups.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.KeyboardDismissListenerEditText;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Instances come only from `bind`, because the constructor is private. So a binding that exists
 * holds a non-null reference in every field, and none of them can be reassigned.
 */
public final class FragmentPayArrangementCustomizePlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`. `bind` casts the view it receives to
   * `ConstraintLayout`, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by `R.id.pay_arrangement_customize_amount`. It must be a
   * `KeyboardDismissListenerEditText` (or subclass), or the assignment in `bind` fails with a
   * `ClassCastException`.
   */
  @NonNull
  public final KeyboardDismissListenerEditText payArrangementCustomizeAmount;

  @NonNull
  public final View payArrangementCustomizeAmountDivider;

  /**
   * Like every public field, it is a plain `TextView` reference fixed at bind time. Changing its
   * visibility or text affects the live view in the inflated tree.
   */
  @NonNull
  public final TextView payArrangementCustomizeAmountError;

  @NonNull
  public final TextView payArrangementCustomizeAmountLabel;

  @NonNull
  public final TextView payArrangementCustomizeAmountSubtext;

  @NonNull
  public final View payArrangementCustomizeBackground1;

  @NonNull
  public final View payArrangementCustomizeBackground2;

  @NonNull
  public final TextView payArrangementCustomizeBalance;

  @NonNull
  public final View payArrangementCustomizeBalanceDivider;

  @NonNull
  public final TextView payArrangementCustomizeBalanceLabel;

  /**
   * Declared as `android.widget.Button`, so the layout element with this id must be a `Button` or
   * one of its subclasses.
   */
  @NonNull
  public final Button payArrangementCustomizeButton;

  @NonNull
  public final TextView payArrangementCustomizeCount;

  @NonNull
  public final Space payArrangementCustomizeCountBottomSpace;

  @NonNull
  public final View payArrangementCustomizeCountDivider;

  @NonNull
  public final TextView payArrangementCustomizeCountLabel;

  /**
   * Uses the same `KeyboardDismissListenerEditText` type as the amount field. It is found
   * separately by `R.id.pay_arrangement_customize_down_payment`.
   */
  @NonNull
  public final KeyboardDismissListenerEditText payArrangementCustomizeDownPayment;

  @NonNull
  public final View payArrangementCustomizeDownPaymentDivider;

  @NonNull
  public final TextView payArrangementCustomizeDownPaymentError;

  @NonNull
  public final TextView payArrangementCustomizeDownPaymentLabel;

  @NonNull
  public final TextView payArrangementCustomizeDownPaymentMinimum;

  @NonNull
  public final TextView payArrangementCustomizeHeader;

  @NonNull
  public final View payArrangementCustomizeHeaderBottomDivider;

  @NonNull
  public final View payArrangementCustomizeHeaderTopDivider;

  @NonNull
  public final View payArrangementCustomizeRemainderDivider;

  /**
   * Typed as the app's `HtmlTextView` rather than a plain `TextView`. The element with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final HtmlTextView payArrangementCustomizeRemainderPrompt;

  @NonNull
  public final TextView payArrangementCustomizeRemainingBalance;

  @NonNull
  public final View payArrangementCustomizeRemainingBalanceDivider;

  @NonNull
  public final TextView payArrangementCustomizeRemainingBalanceLabel;

  /**
   * A `ScrollView`. It is bound like the other fields, and it must be a descendant of the root for
   * `bind` to find it.
   */
  @NonNull
  public final ScrollView payArrangementCustomizeScrollContainer;

  /**
   * Unlike the other fields, it is found by the unprefixed id `R.id.toolbar`. The view of that id
   * that the lookup under this root reaches first is the one bound.
   */
  @NonNull
  public final WecToolbar toolbar;

  /**
   * Called only from `bind`, after every lookup has returned non-null. The argument order must
   * match the call at the end of `bind` exactly, because many parameters share the types `View` or
   * `TextView`. A swapped pair would still compile but bind the wrong view.
   */
  private FragmentPayArrangementCustomizePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyboardDismissListenerEditText payArrangementCustomizeAmount,
      @NonNull View payArrangementCustomizeAmountDivider,
      @NonNull TextView payArrangementCustomizeAmountError,
      @NonNull TextView payArrangementCustomizeAmountLabel,
      @NonNull TextView payArrangementCustomizeAmountSubtext,
      @NonNull View payArrangementCustomizeBackground1,
      @NonNull View payArrangementCustomizeBackground2, @NonNull TextView payArrangementCustomizeBalance,
      @NonNull View payArrangementCustomizeBalanceDivider,
      @NonNull TextView payArrangementCustomizeBalanceLabel, @NonNull Button payArrangementCustomizeButton,
      @NonNull TextView payArrangementCustomizeCount,
      @NonNull Space payArrangementCustomizeCountBottomSpace,
      @NonNull View payArrangementCustomizeCountDivider,
      @NonNull TextView payArrangementCustomizeCountLabel,
      @NonNull KeyboardDismissListenerEditText payArrangementCustomizeDownPayment,
      @NonNull View payArrangementCustomizeDownPaymentDivider,
      @NonNull TextView payArrangementCustomizeDownPaymentError,
      @NonNull TextView payArrangementCustomizeDownPaymentLabel,
      @NonNull TextView payArrangementCustomizeDownPaymentMinimum,
      @NonNull TextView payArrangementCustomizeHeader,
      @NonNull View payArrangementCustomizeHeaderBottomDivider,
      @NonNull View payArrangementCustomizeHeaderTopDivider,
      @NonNull View payArrangementCustomizeRemainderDivider,
      @NonNull HtmlTextView payArrangementCustomizeRemainderPrompt,
      @NonNull TextView payArrangementCustomizeRemainingBalance,
      @NonNull View payArrangementCustomizeRemainingBalanceDivider,
      @NonNull TextView payArrangementCustomizeRemainingBalanceLabel,
      @NonNull ScrollView payArrangementCustomizeScrollContainer, @NonNull WecToolbar toolbar) {
    // Assigns each argument to the field of the same name, with no checks. Non-nullness is
    // guaranteed by `bind`, not here.
    this.rootView = rootView;
    this.payArrangementCustomizeAmount = payArrangementCustomizeAmount;
    this.payArrangementCustomizeAmountDivider = payArrangementCustomizeAmountDivider;
    this.payArrangementCustomizeAmountError = payArrangementCustomizeAmountError;
    this.payArrangementCustomizeAmountLabel = payArrangementCustomizeAmountLabel;
    this.payArrangementCustomizeAmountSubtext = payArrangementCustomizeAmountSubtext;
    this.payArrangementCustomizeBackground1 = payArrangementCustomizeBackground1;
    this.payArrangementCustomizeBackground2 = payArrangementCustomizeBackground2;
    this.payArrangementCustomizeBalance = payArrangementCustomizeBalance;
    this.payArrangementCustomizeBalanceDivider = payArrangementCustomizeBalanceDivider;
    this.payArrangementCustomizeBalanceLabel = payArrangementCustomizeBalanceLabel;
    this.payArrangementCustomizeButton = payArrangementCustomizeButton;
    this.payArrangementCustomizeCount = payArrangementCustomizeCount;
    this.payArrangementCustomizeCountBottomSpace = payArrangementCustomizeCountBottomSpace;
    this.payArrangementCustomizeCountDivider = payArrangementCustomizeCountDivider;
    this.payArrangementCustomizeCountLabel = payArrangementCustomizeCountLabel;
    this.payArrangementCustomizeDownPayment = payArrangementCustomizeDownPayment;
    this.payArrangementCustomizeDownPaymentDivider = payArrangementCustomizeDownPaymentDivider;
    this.payArrangementCustomizeDownPaymentError = payArrangementCustomizeDownPaymentError;
    this.payArrangementCustomizeDownPaymentLabel = payArrangementCustomizeDownPaymentLabel;
    this.payArrangementCustomizeDownPaymentMinimum = payArrangementCustomizeDownPaymentMinimum;
    this.payArrangementCustomizeHeader = payArrangementCustomizeHeader;
    this.payArrangementCustomizeHeaderBottomDivider = payArrangementCustomizeHeaderBottomDivider;
    this.payArrangementCustomizeHeaderTopDivider = payArrangementCustomizeHeaderTopDivider;
    this.payArrangementCustomizeRemainderDivider = payArrangementCustomizeRemainderDivider;
    this.payArrangementCustomizeRemainderPrompt = payArrangementCustomizeRemainderPrompt;
    this.payArrangementCustomizeRemainingBalance = payArrangementCustomizeRemainingBalance;
    this.payArrangementCustomizeRemainingBalanceDivider = payArrangementCustomizeRemainingBalanceDivider;
    this.payArrangementCustomizeRemainingBalanceLabel = payArrangementCustomizeRemainingBalanceLabel;
    this.payArrangementCustomizeScrollContainer = payArrangementCustomizeScrollContainer;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type from `ViewBinding`'s `View` to `ConstraintLayout`. It is the same root
   * object that was passed to `bind`.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. The new view tree is not
   * added to any container, and the caller must place it.
   */
  @NonNull
  public static FragmentPayArrangementCustomizePlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If `attachToParent` is true, `parent` must be
   * non-null, or the `addView` call throws. The returned binding's root is always the inflated
   * layout root, never the parent.
   */
  @NonNull
  public static FragmentPayArrangementCustomizePlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `parent` with `attachToRoot` false. `LayoutInflater` then uses `parent` only to
    // create layout params for the root. The result is the inflated root itself, which `bind`
    // needs, rather than the parent that attaching during inflation would return.
    View root = inflater.inflate(R.layout.fragment_pay_arrangement_customize_plan, parent, false);
    // Attaching is done by hand after inflation, so that `root` still refers to the layout root.
    // The root is added as the last child of `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so an exception from a missing view leaves the new tree
    // already added to `parent` when `attachToParent` was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids, not only on views made by `inflate`.
   * Each lookup must return a view of the declared type, and `rootView` must be a
   * `ConstraintLayout`. Otherwise a `ClassCastException` is raised instead of the missing-view
   * exception.
   */
  @NonNull
  public static FragmentPayArrangementCustomizePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block. Any `break missingId` skips the constructor call and the `return`, and
    // falls through to the throw after the block. At that point `id` still holds the id of the
    // lookup that failed. The normal path leaves only through the `return`.
    missingId: {
      // Ids are checked in this fixed order, and the first missing one wins. For example, if the
      // amount field is found but no view carries `R.id.pay_arrangement_customize_amount_divider`,
      // the break happens at the second check. The error then names that divider, even if later
      // views are also missing.
      id = R.id.pay_arrangement_customize_amount;
      // `findChildViewById` searches below `rootView` for the id and returns null when nothing
      // matches. The generic return is cast to the variable's declared type at this assignment.
      KeyboardDismissListenerEditText payArrangementCustomizeAmount = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks this id. Breaking here stops all later lookups, so no
      // partial binding is ever built.
      if (payArrangementCustomizeAmount == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_amount_divider;
      View payArrangementCustomizeAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeAmountDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_amount_error;
      TextView payArrangementCustomizeAmountError = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeAmountError == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_amount_label;
      TextView payArrangementCustomizeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeAmountLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_amount_subtext;
      TextView payArrangementCustomizeAmountSubtext = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeAmountSubtext == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_background_1;
      View payArrangementCustomizeBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeBackground1 == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_background_2;
      View payArrangementCustomizeBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeBackground2 == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_balance;
      TextView payArrangementCustomizeBalance = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeBalance == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_balance_divider;
      View payArrangementCustomizeBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeBalanceDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_balance_label;
      TextView payArrangementCustomizeBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeBalanceLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_button;
      Button payArrangementCustomizeButton = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeButton == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_count;
      TextView payArrangementCustomizeCount = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeCount == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_count_bottom_space;
      Space payArrangementCustomizeCountBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeCountBottomSpace == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_count_divider;
      View payArrangementCustomizeCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeCountDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_count_label;
      TextView payArrangementCustomizeCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeCountLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_down_payment;
      KeyboardDismissListenerEditText payArrangementCustomizeDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeDownPayment == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_down_payment_divider;
      View payArrangementCustomizeDownPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeDownPaymentDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_down_payment_error;
      TextView payArrangementCustomizeDownPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeDownPaymentError == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_down_payment_label;
      TextView payArrangementCustomizeDownPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeDownPaymentLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_down_payment_minimum;
      TextView payArrangementCustomizeDownPaymentMinimum = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeDownPaymentMinimum == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_header;
      TextView payArrangementCustomizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeHeader == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_header_bottom_divider;
      View payArrangementCustomizeHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_header_top_divider;
      View payArrangementCustomizeHeaderTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeHeaderTopDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_remainder_divider;
      View payArrangementCustomizeRemainderDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeRemainderDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_remainder_prompt;
      HtmlTextView payArrangementCustomizeRemainderPrompt = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeRemainderPrompt == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_remaining_balance;
      TextView payArrangementCustomizeRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeRemainingBalance == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_remaining_balance_divider;
      View payArrangementCustomizeRemainingBalanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeRemainingBalanceDivider == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_remaining_balance_label;
      TextView payArrangementCustomizeRemainingBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeRemainingBalanceLabel == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_customize_scroll_container;
      ScrollView payArrangementCustomizeScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCustomizeScrollContainer == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local holds a non-null view and construction
      // can go ahead.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is safe only if the root element of the bound view is a `ConstraintLayout`;
      // otherwise it throws before any binding exists. The locals are passed in the constructor's
      // parameter order.
      return new FragmentPayArrangementCustomizePlanBinding((ConstraintLayout) rootView,
          payArrangementCustomizeAmount, payArrangementCustomizeAmountDivider,
          payArrangementCustomizeAmountError, payArrangementCustomizeAmountLabel,
          payArrangementCustomizeAmountSubtext, payArrangementCustomizeBackground1,
          payArrangementCustomizeBackground2, payArrangementCustomizeBalance,
          payArrangementCustomizeBalanceDivider, payArrangementCustomizeBalanceLabel,
          payArrangementCustomizeButton, payArrangementCustomizeCount,
          payArrangementCustomizeCountBottomSpace, payArrangementCustomizeCountDivider,
          payArrangementCustomizeCountLabel, payArrangementCustomizeDownPayment,
          payArrangementCustomizeDownPaymentDivider, payArrangementCustomizeDownPaymentError,
          payArrangementCustomizeDownPaymentLabel, payArrangementCustomizeDownPaymentMinimum,
          payArrangementCustomizeHeader, payArrangementCustomizeHeaderBottomDivider,
          payArrangementCustomizeHeaderTopDivider, payArrangementCustomizeRemainderDivider,
          payArrangementCustomizeRemainderPrompt, payArrangementCustomizeRemainingBalance,
          payArrangementCustomizeRemainingBalanceDivider,
          payArrangementCustomizeRemainingBalanceLabel, payArrangementCustomizeScrollContainer, toolbar);
    }
    // Reached only by a break, so `id` is the failing lookup's id. `getResourceName` turns it into
    // a name of the form package:id/entry, for example one ending in `id/toolbar` when only the
    // toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a `NullPointerException` carrying the readable resource name. Callers see the name
    // of the absent view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
