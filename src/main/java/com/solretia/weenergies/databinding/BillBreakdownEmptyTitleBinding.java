/*
 * Binds R.layout.bill_breakdown_empty_title, whose root view is itself the divider, so no child
 * lookups take place. inflate builds the view and bind wraps it, failing only on a null root.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class BillBreakdownEmptyTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView; bind assigns the root here.
   */
  @NonNull
  public final View groupItemDivider;

  private BillBreakdownEmptyTitleBinding(@NonNull View rootView,
      @NonNull View groupItemDivider) {
    this.rootView = rootView;
    this.groupItemDivider = groupItemDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BillBreakdownEmptyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillBreakdownEmptyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bill_breakdown_empty_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillBreakdownEmptyTitleBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this bind accepts any View type and checks only for null,
    // throwing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View groupItemDivider = rootView;

    return new BillBreakdownEmptyTitleBinding(rootView, groupItemDivider);
  }
}
