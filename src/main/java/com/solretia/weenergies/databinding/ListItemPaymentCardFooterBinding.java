/*
 * Gives typed access to the title TextView inside the list_item_payment_card_footer layout, whose
 * root is a FrameLayout. inflate creates the views and always hands them to bind. bind either
 * returns a holder with both fields set or throws a NullPointerException that names the missing
 * view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemPaymentCardFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemPaymentCardFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the explicit addView attaches
    // the root, and it dereferences parent.
    View root = inflater.inflate(R.layout.list_item_payment_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentCardFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the framework id android.R.id.title, so the layout must give its title
      // that platform id.
      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        id = android.R.id.title;
        break missingId;
      }
      // This cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new ListItemPaymentCardFooterBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the id's resource name, here android:id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
