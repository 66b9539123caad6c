/*
 * Exposes the four child views of activity_bill_history as typed fields. Inflating and binding an
 * existing view both end in bind. bind finds each view once, in field order, and throws on the
 * first one missing, so each field is set on any binding it returns.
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

/**
 * Holds the views of activity_bill_history: the account, the list of bills and the link that loads
 * more months.
 */
public final class ActivityBillHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billHistoryAccount;

  @NonNull
  public final RecyclerView billHistoryList;

  @NonNull
  public final TextView loadMoreMonthsText;

  /**
   * Typed as the app's WecToolbar view, so the view with ID toolbar must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final WecToolbar toolbar;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityBillHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billHistoryAccount, @NonNull RecyclerView billHistoryList,
      @NonNull TextView loadMoreMonthsText, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.billHistoryAccount = billHistoryAccount;
    this.billHistoryList = billHistoryList;
    this.loadMoreMonthsText = loadMoreMonthsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is false. The root is added to the
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's ID. For example,
    // if only load_more_months_text is absent, the account and list views are found and then
    // dropped, and the error names load_more_months_text.
    missingId: {
      id = R.id.bill_history_account;
      TextView billHistoryAccount = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryAccount == null) {
        break missingId;
      }

      id = R.id.bill_history_list;
      RecyclerView billHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryList == null) {
        break missingId;
      }

      id = R.id.load_more_months_text;
      TextView loadMoreMonthsText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMonthsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityBillHistoryBinding((ConstraintLayout) rootView, billHistoryAccount,
          billHistoryList, loadMoreMonthsText, toolbar);
    }
    // The resource name of the failed ID tells which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
