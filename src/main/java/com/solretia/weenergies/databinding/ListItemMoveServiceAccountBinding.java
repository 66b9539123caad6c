/*
 * Binds the list_item_move_service_account layout to typed fields: an HtmlTextView for the
 * address, a TextView for the nickname, a RadioButton and the ConstraintLayout root. bind resolves
 * the three children by id in that order and builds the binding once all are found; a missing one
 * ends bind with a NullPointerException naming it. The constraintLayout field is not a separate
 * view but the root itself, so it and getRoot() return the same object.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class ListItemMoveServiceAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView accountAddress;

  @NonNull
  public final TextView accountNickname;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioButton locationAccountRadioButton;

  private ListItemMoveServiceAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView accountAddress, @NonNull TextView accountNickname,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RadioButton locationAccountRadioButton) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNickname = accountNickname;
    this.constraintLayout = constraintLayout;
    this.locationAccountRadioButton = locationAccountRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMoveServiceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMoveServiceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater whatever the caller asked, so the view is
    // added at most once, by the addView below.
    View root = inflater.inflate(R.layout.list_item_move_service_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMoveServiceAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.account_address;
      // The found view must be an HtmlTextView. The generic lookup is cast to the declared type,
      // so a different view class under this id fails with ClassCastException.
      HtmlTextView accountAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountAddress == null) {
        break missingId;
      }

      id = R.id.account_nickname;
      TextView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail, so it sits between lookups without touching id.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.location_account_radio_button;
      RadioButton locationAccountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (locationAccountRadioButton == null) {
        break missingId;
      }

      return new ListItemMoveServiceAccountBinding((ConstraintLayout) rootView, accountAddress,
          accountNickname, constraintLayout, locationAccountRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
