/*
 * Wraps the list_item_payment_schedule layout, a ConstraintLayout root with an amount TextView and
 * a date TextView, in a holder with final fields. Inflation always goes through bind. bind
 * resolves the two children in a fixed order and either returns a fully populated holder or
 * throws, so callers never see a partial binding.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemPaymentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentScheduleAmount;

  @NonNull
  public final TextView paymentScheduleDate;

  private ListItemPaymentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentScheduleAmount, @NonNull TextView paymentScheduleDate) {
    this.rootView = rootView;
    this.paymentScheduleAmount = paymentScheduleAmount;
    this.paymentScheduleDate = paymentScheduleDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching; the attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.list_item_payment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Amount is checked before date, so if both are absent only payment_schedule_amount is
      // reported.
      TextView paymentScheduleAmount = ViewBindings.findChildViewById(rootView, R.id.payment_schedule_amount);
      if (paymentScheduleAmount == null) {
        id = R.id.payment_schedule_amount;
        break missingId;
      }
      TextView paymentScheduleDate = ViewBindings.findChildViewById(rootView, R.id.payment_schedule_date);
      if (paymentScheduleDate == null) {
        id = R.id.payment_schedule_date;
        break missingId;
      }
      // The cast assumes the given view is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ListItemPaymentScheduleBinding((ConstraintLayout) rootView, paymentScheduleAmount,
          paymentScheduleDate);
    }
    // id holds whichever lookup failed first. getResourceName turns it into a readable name for
    // the message, such as one ending in id/payment_schedule_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
