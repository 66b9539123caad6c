/*
 * Wraps the bill history list item layout, exposing its root ConstraintLayout and four child views
 * found by id. inflate builds the view tree and passes its root to bind, which resolves every
 * child before it constructs the binding, so a returned instance never holds a null field. If the
 * layout lacks any of the ids, bind throws instead of returning a partial binding.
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

public final class ListItemBillHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billHistoryItemAmount;

  @NonNull
  public final TextView billHistoryItemGasUsage;

  @NonNull
  public final TextView billHistoryItemLabel;

  @NonNull
  public final View billHistoryItemSelection;

  private ListItemBillHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billHistoryItemAmount, @NonNull TextView billHistoryItemGasUsage,
      @NonNull TextView billHistoryItemLabel, @NonNull View billHistoryItemSelection) {
    this.rootView = rootView;
    this.billHistoryItemAmount = billHistoryItemAmount;
    this.billHistoryItemGasUsage = billHistoryItemGasUsage;
    this.billHistoryItemLabel = billHistoryItemLabel;
    this.billHistoryItemSelection = billHistoryItemSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from the parent while the
    // returned view stays the item root. The root is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.list_item_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBillHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. A break skips the return
    // and lands on the error path after this block, which therefore runs only on failure.
    missingId: {
      id = R.id.bill_history_item_amount;
      TextView billHistoryItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItemAmount == null) {
        break missingId;
      }

      id = R.id.bill_history_item_gas_usage;
      TextView billHistoryItemGasUsage = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItemGasUsage == null) {
        break missingId;
      }

      id = R.id.bill_history_item_label;
      TextView billHistoryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItemLabel == null) {
        break missingId;
      }

      id = R.id.bill_history_item_selection;
      View billHistoryItemSelection = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItemSelection == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root other than ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new ListItemBillHistoryBinding((ConstraintLayout) rootView, billHistoryItemAmount,
          billHistoryItemGasUsage, billHistoryItemLabel, billHistoryItemSelection);
    }
    // Example: if bill_history_item_label is absent, the first two checks pass and id still holds
    // the label's id. The message then ends with id/bill_history_item_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
