/*
 * Binds the list_item_notification_contact layout, a LinearLayout root with an ImageButton and a
 * CheckBox, to typed fields. Both inflate overloads finish in bind, which finds each child by id.
 * bind throws a NullPointerException naming the first absent id; otherwise it passes the root and
 * both children to the private constructor.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemNotificationContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton contactOptionButton;

  @NonNull
  public final CheckBox contactSelectedCheckbox;

  private ListItemNotificationContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton contactOptionButton, @NonNull CheckBox contactSelectedCheckbox) {
    this.rootView = rootView;
    this.contactOptionButton = contactOptionButton;
    this.contactSelectedCheckbox = contactSelectedCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_notification_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_option_button;
      // Searched before the checkbox, so if both ids are absent the message names
      // contact_option_button.
      ImageButton contactOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionButton == null) {
        break missingId;
      }

      id = R.id.contact_selected_checkbox;
      CheckBox contactSelectedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectedCheckbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have already passed.
      return new ListItemNotificationContactBinding((LinearLayout) rootView, contactOptionButton,
          contactSelectedCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
