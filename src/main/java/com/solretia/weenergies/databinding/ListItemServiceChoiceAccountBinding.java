/*
 * Wraps list_item_service_choice_account: address, nickname and number TextViews, a RadioButton
 * and a ConstraintLayout root. bind resolves the three text views, takes the root itself as the
 * constraintLayout field, then resolves the radio button. A missing id breaks out to a single
 * throw that names it. Both inflate overloads end in bind, so instances are always fully
 * populated.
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

public final class ListItemServiceChoiceAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAddress;

  @NonNull
  public final TextView accountNickname;

  @NonNull
  public final TextView accountNumber;

  /**
   * This is the same instance as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioButton serviceChoiceAccountRadioButton;

  private ListItemServiceChoiceAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAddress, @NonNull TextView accountNickname,
      @NonNull TextView accountNumber, @NonNull ConstraintLayout constraintLayout,
      @NonNull RadioButton serviceChoiceAccountRadioButton) {
    this.rootView = rootView;
    this.accountAddress = accountAddress;
    this.accountNickname = accountNickname;
    this.accountNumber = accountNumber;
    this.constraintLayout = constraintLayout;
    this.serviceChoiceAccountRadioButton = serviceChoiceAccountRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceChoiceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceChoiceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater; the root is attached only by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_service_choice_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceChoiceAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Address, nickname and number are checked in that order, before the root cast.
      TextView accountAddress = ViewBindings.findChildViewById(rootView, R.id.account_address);
      if (accountAddress == null) {
        id = R.id.account_address;
        break missingId;
      }
      TextView accountNickname = ViewBindings.findChildViewById(rootView, R.id.account_nickname);
      if (accountNickname == null) {
        id = R.id.account_nickname;
        break missingId;
      }
      TextView accountNumber = ViewBindings.findChildViewById(rootView, R.id.account_number);
      if (accountNumber == null) {
        id = R.id.account_number;
        break missingId;
      }
      // This step sits between the lookups but cannot fail on null. Only a root that is not a
      // ConstraintLayout would throw, here as ClassCastException, and that happens before the
      // radio button is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      RadioButton serviceChoiceAccountRadioButton = ViewBindings.findChildViewById(rootView, R.id.service_choice_account_radio_button);
      if (serviceChoiceAccountRadioButton == null) {
        id = R.id.service_choice_account_radio_button;
        break missingId;
      }
      return new ListItemServiceChoiceAccountBinding((ConstraintLayout) rootView, accountAddress,
          accountNickname, accountNumber, constraintLayout, serviceChoiceAccountRadioButton);
    }
    // The message names the failing view. For example, it ends in
    // id/service_choice_account_radio_button when only the radio button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
