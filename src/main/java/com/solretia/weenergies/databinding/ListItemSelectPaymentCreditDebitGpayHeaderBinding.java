/*
 * Binds list_item_select_payment_credit_debit_gpay_header: a ConstraintLayout root holding a
 * header TextView, convenience-fee text with a tooltip ImageButton, a ConstraintLayout Group and a
 * bottom Space. bind checks the five children in declaration order. At the first null it leaves
 * the labeled block and builds an error from that view's resource name; when all five are found it
 * constructs the holder. Both inflate overloads route through bind, so the holder's fields are
 * never null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemSelectPaymentCreditDebitGpayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing this one
   * field's visibility therefore shows or hides that whole set together.
   */
  @NonNull
  public final Group convenienceFeeGroup;

  /**
   * A Space draws nothing; it only occupies room in the layout.
   */
  @NonNull
  public final Space selectPaymentMethodBottomSpace;

  @NonNull
  public final TextView selectPaymentMethodConvenienceFeeText;

  @NonNull
  public final ImageButton selectPaymentMethodConvenienceFeeTooltip;

  @NonNull
  public final TextView selectPaymentMethodHeader;

  private ListItemSelectPaymentCreditDebitGpayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group convenienceFeeGroup, @NonNull Space selectPaymentMethodBottomSpace,
      @NonNull TextView selectPaymentMethodConvenienceFeeText,
      @NonNull ImageButton selectPaymentMethodConvenienceFeeTooltip,
      @NonNull TextView selectPaymentMethodHeader) {
    this.rootView = rootView;
    this.convenienceFeeGroup = convenienceFeeGroup;
    this.selectPaymentMethodBottomSpace = selectPaymentMethodBottomSpace;
    this.selectPaymentMethodConvenienceFeeText = selectPaymentMethodConvenienceFeeText;
    this.selectPaymentMethodConvenienceFeeTooltip = selectPaymentMethodConvenienceFeeTooltip;
    this.selectPaymentMethodHeader = selectPaymentMethodHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentCreditDebitGpayHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. Its
    // LayoutParams can therefore differ from those produced by the three-argument form with a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentCreditDebitGpayHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attachment happens only through
    // the explicit addView, which dereferences parent.
    View root = inflater.inflate(R.layout.list_item_select_payment_credit_debit_gpay_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentCreditDebitGpayHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is looked up like any other child. If it is absent, binding stops before the
      // Space and text views are checked.
      Group convenienceFeeGroup = ViewBindings.findChildViewById(rootView, R.id.convenience_fee_group);
      if (convenienceFeeGroup == null) {
        id = R.id.convenience_fee_group;
        break missingId;
      }
      Space selectPaymentMethodBottomSpace = ViewBindings.findChildViewById(rootView, R.id.select_payment_method_bottom_space);
      if (selectPaymentMethodBottomSpace == null) {
        id = R.id.select_payment_method_bottom_space;
        break missingId;
      }
      TextView selectPaymentMethodConvenienceFeeText = ViewBindings.findChildViewById(rootView, R.id.select_payment_method_convenience_fee_text);
      if (selectPaymentMethodConvenienceFeeText == null) {
        id = R.id.select_payment_method_convenience_fee_text;
        break missingId;
      }
      // The result is cast to ImageButton on assignment, so a different widget carrying this id
      // fails with ClassCastException.
      ImageButton selectPaymentMethodConvenienceFeeTooltip = ViewBindings.findChildViewById(rootView, R.id.select_payment_method_convenience_fee_tooltip);
      if (selectPaymentMethodConvenienceFeeTooltip == null) {
        id = R.id.select_payment_method_convenience_fee_tooltip;
        break missingId;
      }
      TextView selectPaymentMethodHeader = ViewBindings.findChildViewById(rootView, R.id.select_payment_method_header);
      if (selectPaymentMethodHeader == null) {
        id = R.id.select_payment_method_header;
        break missingId;
      }
      // The ConstraintLayout cast is checked only at runtime; a root of a different type throws
      // ClassCastException.
      return new ListItemSelectPaymentCreditDebitGpayHeaderBinding((ConstraintLayout) rootView,
          convenienceFeeGroup, selectPaymentMethodBottomSpace, selectPaymentMethodConvenienceFeeText,
          selectPaymentMethodConvenienceFeeTooltip, selectPaymentMethodHeader);
    }
    // Exactly one branch sets id before its break. For a missing header, the message ends with
    // id/select_payment_method_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
