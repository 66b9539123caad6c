/*
 * Holds the icon, title and value views of the payment_confirmation_line_item layout. Its views
 * are inflated directly into a parent the caller gives, and that parent then serves as the
 * binding's root.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class PaymentConfirmationLineItemBinding implements ViewBinding {
  /**
   * Whatever view bind received. Through inflate this is the caller's parent, because the layout's
   * views are added straight into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private PaymentConfirmationLineItemBinding(@NonNull View rootView,
      @NonNull ImageView paymentIcon, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.paymentIcon = paymentIcon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent immediately, so binding searches
   * parent. A null parent is rejected first with a NullPointerException naming "parent".
   */
  @NonNull
  public static PaymentConfirmationLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_confirmation_line_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentConfirmationLineItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run as payment_icon, title, value, and the first null leaves the block.
    missingId: {
      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new PaymentConfirmationLineItemBinding(rootView, paymentIcon, title, value);
    }
    // Example: if value is missing, id holds R.id.value here and the message ends with its
    // package:id/value resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
