/*
 * Wraps the list_item_autopay_account layout, whose root view is also its only bound view, so both
 * fields point to the same SquareCardView. Callers either inflate the layout through one of the
 * two inflate methods, which end in bind, or pass an already inflated view straight to bind.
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

public final class ListItemAutopayAccountBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final SquareCardView autopayAccountContainer;

  private ListItemAutopayAccountBinding(@NonNull SquareCardView rootView,
      @NonNull SquareCardView autopayAccountContainer) {
    this.rootView = rootView;
    this.autopayAccountContainer = autopayAccountContainer;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutopayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutopayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Because attachToRoot
    // is false, the inflater returns the item root itself, which bind then casts.
    View root = inflater.inflate(R.layout.list_item_autopay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutopayAccountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no lookup can fail. A root that is not a SquareCardView
    // throws ClassCastException here.
    SquareCardView autopayAccountContainer = (SquareCardView) rootView;

    return new ListItemAutopayAccountBinding((SquareCardView) rootView, autopayAccountContainer);
  }
}
