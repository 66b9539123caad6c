/*
 * Binds list_item_select_payment_simple_header, a LinearLayout root with one header TextView, to a
 * typed holder. inflate creates the views and calls bind. bind finds the header by id and throws a
 * NullPointerException with that id's resource name if it is absent.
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

public final class ListItemSelectPaymentSimpleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id name is also used for the header in the credit/debit header binding, but each lookup
   * is limited to its own inflated root.
   */
  @NonNull
  public final TextView selectPaymentMethodHeader;

  private ListItemSelectPaymentSimpleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectPaymentMethodHeader) {
    this.rootView = rootView;
    this.selectPaymentMethodHeader = selectPaymentMethodHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectPaymentSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes go
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectPaymentSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_select_payment_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectPaymentSimpleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView selectPaymentMethodHeader = ViewBindings.findChildViewById(rootView, R.id.select_payment_method_header);
      if (selectPaymentMethodHeader == null) {
        id = R.id.select_payment_method_header;
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type.
      return new ListItemSelectPaymentSimpleHeaderBinding((LinearLayout) rootView,
          selectPaymentMethodHeader);
    }
    // Only the header's id can reach this point, so the message always ends with
    // id/select_payment_method_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
