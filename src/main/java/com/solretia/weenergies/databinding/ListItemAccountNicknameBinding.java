/*
 * Binds the list_item_account_nickname layout, turning eleven child views under a ConstraintLayout
 * root into public final fields. The inflate overloads build the tree and pass it to bind. bind
 * looks each id up in a fixed order, leaves the labeled block at the first absent view and throws
 * with that view's resource name; when all are present it calls the private constructor. A view
 * passed straight to bind must be a ConstraintLayout that contains every id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemAccountNicknameBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAddressLabel;

  @NonNull
  public final TextView accountNicknameAccountNumber;

  @NonNull
  public final TextView accountNicknameAccountNumberLabel;

  @NonNull
  public final TextView accountNicknameAddress;

  @NonNull
  public final View fieldDivider;

  @NonNull
  public final ImageButton fieldEditIcon;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView nicknameError;

  @NonNull
  public final SwitchCompat primaryAccountToggle;

  @NonNull
  public final TextView primaryAccountToggleLabel;

  @NonNull
  public final ImageButton primaryAccountTooltipButton;

  private ListItemAccountNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAddressLabel, @NonNull TextView accountNicknameAccountNumber,
      @NonNull TextView accountNicknameAccountNumberLabel, @NonNull TextView accountNicknameAddress,
      @NonNull View fieldDivider, @NonNull ImageButton fieldEditIcon, @NonNull EditText fieldInput,
      @NonNull TextView nicknameError, @NonNull SwitchCompat primaryAccountToggle,
      @NonNull TextView primaryAccountToggleLabel,
      @NonNull ImageButton primaryAccountTooltipButton) {
    this.rootView = rootView;
    this.accountAddressLabel = accountAddressLabel;
    this.accountNicknameAccountNumber = accountNicknameAccountNumber;
    this.accountNicknameAccountNumberLabel = accountNicknameAccountNumberLabel;
    this.accountNicknameAddress = accountNicknameAddress;
    this.fieldDivider = fieldDivider;
    this.fieldEditIcon = fieldEditIcon;
    this.fieldInput = fieldInput;
    this.nicknameError = nicknameError;
    this.primaryAccountToggle = primaryAccountToggle;
    this.primaryAccountToggleLabel = primaryAccountToggleLabel;
    this.primaryAccountTooltipButton = primaryAccountTooltipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_account_nickname, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.account_address_label;
      // findChildViewById is generic, so a view with this id but of a different class fails here
      // with ClassCastException rather than returning null.
      TextView accountAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressLabel == null) {
        break missingId;
      }

      id = R.id.account_nickname_account_number;
      TextView accountNicknameAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameAccountNumber == null) {
        break missingId;
      }

      id = R.id.account_nickname_account_number_label;
      TextView accountNicknameAccountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.account_nickname_address;
      TextView accountNicknameAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameAddress == null) {
        break missingId;
      }

      id = R.id.field_divider;
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.field_edit_icon;
      ImageButton fieldEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldEditIcon == null) {
        break missingId;
      }

      id = R.id.field_input;
      // Typed as EditText; a matching id on another widget class would fail at this assignment.
      EditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.nickname_error;
      TextView nicknameError = ViewBindings.findChildViewById(rootView, id);
      if (nicknameError == null) {
        break missingId;
      }

      id = R.id.primary_account_toggle;
      SwitchCompat primaryAccountToggle = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountToggle == null) {
        break missingId;
      }

      id = R.id.primary_account_toggle_label;
      TextView primaryAccountToggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountToggleLabel == null) {
        break missingId;
      }

      id = R.id.primary_account_tooltip_button;
      ImageButton primaryAccountTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountTooltipButton == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is detected only after all eleven
      // children were found.
      return new ListItemAccountNicknameBinding((ConstraintLayout) rootView, accountAddressLabel,
          accountNicknameAccountNumber, accountNicknameAccountNumberLabel, accountNicknameAddress,
          fieldDivider, fieldEditIcon, fieldInput, nicknameError, primaryAccountToggle,
          primaryAccountToggleLabel, primaryAccountTooltipButton);
    }
    // Only the first missing view in lookup order is reported; if both field_input and
    // nickname_error were absent, the message would name field_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
