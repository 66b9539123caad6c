/*
 * Binds R.layout.bill_breakdown_cancel_button, a ConstraintLayout holding one button. inflate
 * builds the tree and bind looks up the button, throwing with its resource name if it is absent.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class BillBreakdownCancelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view; bind fails unless R.id.bill_breakdown_button_item is found under the
   * root.
   */
  @NonNull
  public final Button billBreakdownButtonItem;

  private BillBreakdownCancelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button billBreakdownButtonItem) {
    this.rootView = rootView;
    this.billBreakdownButtonItem = billBreakdownButtonItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBreakdownCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBreakdownCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bill_breakdown_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBreakdownCancelButtonBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the missing id is already known, so the
    // exception is raised right here.
    int id = R.id.bill_breakdown_button_item;
    Button billBreakdownButtonItem = ViewBindings.findChildViewById(rootView, id);
    if (billBreakdownButtonItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than ConstraintLayout makes this cast throw.
    return new BillBreakdownCancelButtonBinding((ConstraintLayout) rootView,
        billBreakdownButtonItem);
  }
}
