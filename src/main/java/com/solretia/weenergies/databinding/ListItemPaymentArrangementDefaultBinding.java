/*
 * Binds the list_item_payment_arrangement_default layout to typed fields: a divider View, a
 * best-offer ImageView, TextViews for the monthly amount and number of payments, a RadioButton,
 * and the ConstraintLayout root. The root is exposed a second time as suggestedPlanContainer. bind
 * resolves the five children by id in field order and builds the binding only when every one is
 * found. The first missing id ends bind with a NullPointerException carrying that id's resource
 * name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemPaymentArrangementDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under header_divider_2 satisfies the lookup.
   */
  @NonNull
  public final View headerDivider2;

  @NonNull
  public final ImageView suggestedPlanBestOfferIcon;

  /**
   * Refers to the root view, not to a child, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout suggestedPlanContainer;

  @NonNull
  public final TextView suggestedPlanMonthlyAmount;

  @NonNull
  public final TextView suggestedPlanNumberOfPayments;

  @NonNull
  public final RadioButton suggestedPlanRadio;

  private ListItemPaymentArrangementDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerDivider2, @NonNull ImageView suggestedPlanBestOfferIcon,
      @NonNull ConstraintLayout suggestedPlanContainer,
      @NonNull TextView suggestedPlanMonthlyAmount,
      @NonNull TextView suggestedPlanNumberOfPayments,
      @NonNull RadioButton suggestedPlanRadio) {
    this.rootView = rootView;
    this.headerDivider2 = headerDivider2;
    this.suggestedPlanBestOfferIcon = suggestedPlanBestOfferIcon;
    this.suggestedPlanContainer = suggestedPlanContainer;
    this.suggestedPlanMonthlyAmount = suggestedPlanMonthlyAmount;
    this.suggestedPlanNumberOfPayments = suggestedPlanNumberOfPayments;
    this.suggestedPlanRadio = suggestedPlanRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentArrangementDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentArrangementDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below is the only place the root joins parent,
    // and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_payment_arrangement_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentArrangementDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_divider_2;
      View headerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider2 == null) {
        break missingId;
      }

      id = R.id.suggested_plan_best_offer_icon;
      ImageView suggestedPlanBestOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPlanBestOfferIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it never triggers the error path and
      // leaves id as set by the previous lookup.
      ConstraintLayout suggestedPlanContainer = (ConstraintLayout) rootView;

      id = R.id.suggested_plan_monthly_amount;
      TextView suggestedPlanMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPlanMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.suggested_plan_number_of_payments;
      TextView suggestedPlanNumberOfPayments = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPlanNumberOfPayments == null) {
        break missingId;
      }

      id = R.id.suggested_plan_radio;
      RadioButton suggestedPlanRadio = ViewBindings.findChildViewById(rootView, id);
      if (suggestedPlanRadio == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here. Both casts yield the same
      // ConstraintLayout, so rootView and suggestedPlanContainer share one instance.
      return new ListItemPaymentArrangementDefaultBinding((ConstraintLayout) rootView,
          headerDivider2, suggestedPlanBestOfferIcon, suggestedPlanContainer,
          suggestedPlanMonthlyAmount, suggestedPlanNumberOfPayments, suggestedPlanRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
