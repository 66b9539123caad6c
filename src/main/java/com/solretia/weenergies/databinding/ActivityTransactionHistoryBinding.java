/*
 * Binds R.layout.activity_transaction_history, exposing a RecyclerView, a TextView and a
 * WecToolbar from beneath a ConstraintLayout root. The inflate overloads feed the new tree to
 * bind, which resolves the three ids in order. bind builds the binding only when all three are
 * present; otherwise it throws an exception carrying the first missing id's resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentHistory;

  @NonNull
  public final TextView paymentHistoryHeader;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentHistory, @NonNull TextView paymentHistoryHeader,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.paymentHistory = paymentHistory;
    this.paymentHistoryHeader = paymentHistoryHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout. parent, if given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // id is updated before each lookup, so whichever lookup returns null leaves its own id for the
    // message. For example, a missing payment_history_header reports that id, because
    // payment_history was checked first and found.
    missingId: {
      id = R.id.payment_history;
      RecyclerView paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.payment_history_header;
      TextView paymentHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTransactionHistoryBinding((ConstraintLayout) rootView, paymentHistory,
          paymentHistoryHeader, toolbar);
    }
    // When id is not a known resource, resolving the name throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
