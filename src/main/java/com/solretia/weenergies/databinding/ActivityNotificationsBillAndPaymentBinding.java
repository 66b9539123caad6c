/*
 * Binds the views of the activity_notifications_bill_and_payment layout, whose LinearLayout root
 * holds eight fragment containers, an expand checkbox, a toolbar and a toolbar save button.
 * inflate turns the layout into views and passes the root to bind. bind resolves all eleven
 * children by id in a fixed order and builds the binding only when none is missing. Callers read
 * the views through the public final fields and the root through getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityNotificationsBillAndPaymentBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fragment container fields hold only the container views; this class places no fragment in
   * any of them.
   */
  @NonNull
  public final FragmentContainerView automaticPaymentFragment;

  @NonNull
  public final FragmentContainerView billDueApproachingFragment;

  @NonNull
  public final FragmentContainerView billDueFragment;

  @NonNull
  public final FragmentContainerView billReadyFragment;

  @NonNull
  public final FragmentContainerView budgetBillingAdjustmentFragment;

  @NonNull
  public final CheckBox checkboxExpand;

  @NonNull
  public final FragmentContainerView dollarLimitFragment;

  @NonNull
  public final FragmentContainerView paymentProcessedFragment;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  @NonNull
  public final FragmentContainerView usageFragment;

  /**
   * Takes the root plus the eleven views in the order bind found them; being private, it is
   * reached only through bind.
   */
  private ActivityNotificationsBillAndPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView automaticPaymentFragment,
      @NonNull FragmentContainerView billDueApproachingFragment,
      @NonNull FragmentContainerView billDueFragment,
      @NonNull FragmentContainerView billReadyFragment,
      @NonNull FragmentContainerView budgetBillingAdjustmentFragment,
      @NonNull CheckBox checkboxExpand, @NonNull FragmentContainerView dollarLimitFragment,
      @NonNull FragmentContainerView paymentProcessedFragment, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarSave, @NonNull FragmentContainerView usageFragment) {
    this.rootView = rootView;
    this.automaticPaymentFragment = automaticPaymentFragment;
    this.billDueApproachingFragment = billDueApproachingFragment;
    this.billDueFragment = billDueFragment;
    this.billReadyFragment = billReadyFragment;
    this.budgetBillingAdjustmentFragment = budgetBillingAdjustmentFragment;
    this.checkboxExpand = checkboxExpand;
    this.dollarLimitFragment = dollarLimitFragment;
    this.paymentProcessedFragment = paymentProcessedFragment;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
    this.usageFragment = usageFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBillAndPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must place getRoot into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBillAndPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Passing false stops
    // LayoutInflater from attaching the root and from returning the parent, so bind receives the
    // layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.activity_notifications_bill_and_payment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBillAndPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below. Because id
    // is reassigned before each search, it holds the id that was not found. With eleven lookups, a
    // layout missing both bill_due_fragment and usage_fragment reports only bill_due_fragment, the
    // earlier of the two.
    missingId: {
      id = R.id.automatic_payment_fragment;
      FragmentContainerView automaticPaymentFragment = ViewBindings.findChildViewById(rootView, id);
      if (automaticPaymentFragment == null) {
        break missingId;
      }

      id = R.id.bill_due_approaching_fragment;
      FragmentContainerView billDueApproachingFragment = ViewBindings.findChildViewById(rootView, id);
      if (billDueApproachingFragment == null) {
        break missingId;
      }

      id = R.id.bill_due_fragment;
      FragmentContainerView billDueFragment = ViewBindings.findChildViewById(rootView, id);
      if (billDueFragment == null) {
        break missingId;
      }

      id = R.id.bill_ready_fragment;
      FragmentContainerView billReadyFragment = ViewBindings.findChildViewById(rootView, id);
      if (billReadyFragment == null) {
        break missingId;
      }

      id = R.id.budget_billing_adjustment_fragment;
      FragmentContainerView budgetBillingAdjustmentFragment = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingAdjustmentFragment == null) {
        break missingId;
      }

      id = R.id.checkbox_expand;
      CheckBox checkboxExpand = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExpand == null) {
        break missingId;
      }

      id = R.id.dollar_limit_fragment;
      FragmentContainerView dollarLimitFragment = ViewBindings.findChildViewById(rootView, id);
      if (dollarLimitFragment == null) {
        break missingId;
      }

      id = R.id.payment_processed_fragment;
      FragmentContainerView paymentProcessedFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessedFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      Button toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.usage_fragment;
      FragmentContainerView usageFragment = ViewBindings.findChildViewById(rootView, id);
      if (usageFragment == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout.
      return new ActivityNotificationsBillAndPaymentBinding((LinearLayout) rootView,
          automaticPaymentFragment, billDueApproachingFragment, billDueFragment, billReadyFragment,
          budgetBillingAdjustmentFragment, checkboxExpand, dollarLimitFragment,
          paymentProcessedFragment, toolbar, toolbarSave, usageFragment);
    }
    // getResourceName turns the integer id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
