/*
 * Wraps the delete account list item, binding two text views, a house icon and the root
 * ConstraintLayout. bind resolves the children by id in order and stops at the first absent one.
 * The constraintLayout field is the root itself, so it and getRoot() return the same object.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountNickname;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icHouse;

  private ListItemDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountId, @NonNull TextView accountNickname,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icHouse) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountNickname = accountNickname;
    this.constraintLayout = constraintLayout;
    this.icHouse = icHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root, not the parent, because attachToRoot is false.
    // Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.list_item_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeleteAccountBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, so the return inside it is skipped and only the
    // error code after it runs.
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_nickname;
      TextView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      // This field has no lookup because it reuses the root. It can never be missing and fails
      // only if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // ic_house is checked after the root cast. A wrong root type therefore throws
      // ClassCastException before a missing icon can be reported.
      id = R.id.ic_house;
      ImageView icHouse = ViewBindings.findChildViewById(rootView, id);
      if (icHouse == null) {
        break missingId;
      }

      return new ListItemDeleteAccountBinding((ConstraintLayout) rootView, accountId,
          accountNickname, constraintLayout, icHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
