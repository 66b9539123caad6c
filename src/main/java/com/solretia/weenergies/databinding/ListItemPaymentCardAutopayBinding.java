/*
 * Wraps the list_item_payment_card_autopay layout, whose root is a SquareCardView with no child
 * lookups. bind performs no id search: it checks for a null root, casts it, and stores the same
 * card both as rootView and as accountPreferencesAutomaticPayment. No missing-view error can arise
 * here.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

public final class ListItemPaymentCardAutopayBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  /**
   * Same instance as rootView; the layout's only bound view is its root.
   */
  @NonNull
  public final SquareCardView accountPreferencesAutomaticPayment;

  private ListItemPaymentCardAutopayBinding(@NonNull SquareCardView rootView,
      @NonNull SquareCardView accountPreferencesAutomaticPayment) {
    this.rootView = rootView;
    this.accountPreferencesAutomaticPayment = accountPreferencesAutomaticPayment;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentCardAutopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentCardAutopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_payment_card_autopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentCardAutopayBinding bind(@NonNull View rootView) {
    // An explicit check, because there is no lookup that would fail first; a null root raises
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    SquareCardView accountPreferencesAutomaticPayment = (SquareCardView) rootView;

    return new ListItemPaymentCardAutopayBinding((SquareCardView) rootView,
        accountPreferencesAutomaticPayment);
  }
}
