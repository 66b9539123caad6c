/*
 * Binds a header layout rooted in a ConstraintLayout that holds a bottom border view and a header
 * text view. inflate builds the layout detached, attaches it with addView only when asked, and
 * hands the new root to bind. bind finds the border and then the text by id among the root's
 * children, and throws a NullPointerException naming the first one that is absent. The root is
 * cast rather than looked up.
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

public final class TransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final TextView paymentHistoryHeader;

  private TransactionHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorder, @NonNull TextView paymentHistoryHeader) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.paymentHistoryHeader = paymentHistoryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root rather than parent, which is what
    // bind needs; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.transaction_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.payment_history_header;
      TextView paymentHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryHeader == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a ConstraintLayout.
      return new TransactionHistoryHeaderBinding((ConstraintLayout) rootView, bottomBorder,
          paymentHistoryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
