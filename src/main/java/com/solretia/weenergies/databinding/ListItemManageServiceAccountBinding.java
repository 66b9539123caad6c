/*
 * Binds the manage service account item: a ConstraintLayout root, an account nickname text and a
 * radio button. bind finds the two children by ID and throws on the first one that is missing. It
 * fills constraintLayout with the root itself instead of a lookup, so constraintLayout and
 * rootView refer to the same object in every binding.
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

/**
 * View binding for manage service account list item.
 */
public final class ListItemManageServiceAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNickname;

  /**
   * The same instance as rootView, set in bind by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioButton locationAccountRadioButton;

  private ListItemManageServiceAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNickname, @NonNull ConstraintLayout constraintLayout,
      @NonNull RadioButton locationAccountRadioButton) {
    this.rootView = rootView;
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
  public static ListItemManageServiceAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageServiceAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_manage_service_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageServiceAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_nickname;
      TextView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      // The root comes from this cast, not from a lookup. A root of another type throws
      // ClassCastException here, after the nickname check but before the radio button check.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.location_account_radio_button;
      RadioButton locationAccountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (locationAccountRadioButton == null) {
        break missingId;
      }

      return new ListItemManageServiceAccountBinding((ConstraintLayout) rootView, accountNickname,
          constraintLayout, locationAccountRadioButton);
    }
    // id names the failed lookup, either account_nickname or location_account_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
