/*
 * Binds the list_item_payment_card_expired layout, whose root is a FrameLayout, to a holder that
 * exposes its one title TextView. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the title and throws a NullPointerException naming the id if it is absent, so a
 * returned instance always holds both views.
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

public final class ListItemPaymentCardExpiredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemPaymentCardExpiredBinding(@NonNull FrameLayout rootView,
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
  public static ListItemPaymentCardExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentCardExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters. The addView below does the
    // attaching, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_payment_card_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentCardExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is the platform's android.R.id.title, not an app id. findChildViewById searches the
      // views below rootView, not rootView itself.
      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        id = android.R.id.title;
        break missingId;
      }
      return new ListItemPaymentCardExpiredBinding((FrameLayout) rootView, title);
    }
    // This is reached only through the break. For this id the message reads Missing required view
    // with ID: android:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
