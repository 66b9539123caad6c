/*
 * Exposes the two children of list_item_select_payment_add_button, a plain View border and a
 * TextView, under a LinearLayout root. inflate creates the tree and calls bind. bind requires both
 * ids to be present and otherwise throws a NullPointerException naming the first one missing.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemSelectPaymentAddButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The border is typed only as View, so any widget with this id satisfies the lookup, and callers
   * get no widget-specific methods.
   */
  @NonNull
  public final View paymentAddTopBorder;

  @NonNull
  public final TextView selectPaymentItemAddButton;

  private ListItemSelectPaymentAddButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View paymentAddTopBorder, @NonNull TextView selectPaymentItemAddButton) {
    this.rootView = rootView;
    this.paymentAddTopBorder = paymentAddTopBorder;
    this.selectPaymentItemAddButton = selectPaymentItemAddButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form: the root comes back detached, and its layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attachToParent true, parent must be non-null for the
    // addView call that follows.
    View root = inflater.inflate(R.layout.list_item_select_payment_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentAddButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The border is checked first, so it is the one reported when both children are gone.
      View paymentAddTopBorder = ViewBindings.findChildViewById(rootView, R.id.payment_add_top_border);
      if (paymentAddTopBorder == null) {
        id = R.id.payment_add_top_border;
        break missingId;
      }
      TextView selectPaymentItemAddButton = ViewBindings.findChildViewById(rootView, R.id.select_payment_item_add_button);
      if (selectPaymentItemAddButton == null) {
        id = R.id.select_payment_item_add_button;
        break missingId;
      }
      // The cast succeeds only when the supplied view is a LinearLayout. Any other type fails with
      // ClassCastException instead of the missing-view message.
      return new ListItemSelectPaymentAddButtonBinding((LinearLayout) rootView, paymentAddTopBorder,
          selectPaymentItemAddButton);
    }
    // id holds the one failing id, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
