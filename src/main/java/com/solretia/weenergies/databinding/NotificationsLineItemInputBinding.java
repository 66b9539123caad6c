/*
 * Binds a two-TextView line item whose layout is inflated straight into a caller's parent, so the
 * parent itself becomes the binding's root and title and value are looked up among its children.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class NotificationsLineItemInputBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private NotificationsLineItemInputBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLineItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message parent instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why this class has
    // no form without a parent.
    inflater.inflate(R.layout.notifications_line_item_input, parent);
    // Binds parent itself, so title and value are searched among all of parent's children, not
    // only those this call added.
    return bind(parent);
  }

  @NonNull
  public static NotificationsLineItemInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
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

      // No cast: the root stays a plain View, so bind accepts any view that holds both IDs.
      return new NotificationsLineItemInputBinding(rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
