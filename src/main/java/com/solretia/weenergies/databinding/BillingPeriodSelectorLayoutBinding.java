package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * The billing period selector is merged into its host, so bind may be given the host screen's root
 * and getRoot returns that view.
 */
public final class BillingPeriodSelectorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button billingPeriodSelector;

  private BillingPeriodSelectorLayoutBinding(@NonNull View rootView,
      @NonNull Button billingPeriodSelector) {
    this.rootView = rootView;
    this.billingPeriodSelector = billingPeriodSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingPeriodSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.billing_period_selector_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BillingPeriodSelectorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.billing_period_selector;
      Button billingPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (billingPeriodSelector == null) {
        break missingId;
      }

      return new BillingPeriodSelectorLayoutBinding(rootView, billingPeriodSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
