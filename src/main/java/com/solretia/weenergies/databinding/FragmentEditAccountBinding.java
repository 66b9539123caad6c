/*
 * Turns the fragment_edit_account layout into an object with typed view references. inflate
 * expands the layout and passes its root to bind, which finds the header card, the accounts list
 * and the toolbar by id and keeps them beside the ConstraintLayout root. bind can also be called
 * directly on a view already inflated from this layout. A failed lookup ends binding with an
 * exception, so a returned instance has every field set.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareCardView accountHeader;

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareCardView accountHeader, @NonNull RecyclerView accountsList,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountsList = accountsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root while still
    // taking layout params from parent; with true it would return parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_header;
      SquareCardView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.accounts_list;
      RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditAccountBinding((ConstraintLayout) rootView, accountHeader,
          accountsList, toolbar);
    }
    // Example: if account_header is found but accounts_list is not, id still holds
    // R.id.accounts_list, so the message names that entry and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
