/*
 * Wraps the contract detail list item, binding a ConstraintLayout root to three text views for the
 * contract address, nickname and number. inflate creates the view tree from the layout and hands
 * its root to bind. bind looks up each child by id and builds the binding only when all three are
 * present.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemContractDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractAddress;

  @NonNull
  public final TextView contractNickname;

  @NonNull
  public final TextView contractNumber;

  private ListItemContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractAddress, @NonNull TextView contractNickname,
      @NonNull TextView contractNumber) {
    this.rootView = rootView;
    this.contractAddress = contractAddress;
    this.contractNickname = contractNickname;
    this.contractNumber = contractNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot false keeps the returned view as the
    // item root. That root is attached by the following addView only if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContractDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Address is checked first, then nickname, then number. The error reports the id of the first
    // one not found.
    missingId: {
      id = R.id.contract_address;
      TextView contractAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractAddress == null) {
        break missingId;
      }

      id = R.id.contract_nickname;
      TextView contractNickname = ViewBindings.findChildViewById(rootView, id);
      if (contractNickname == null) {
        break missingId;
      }

      id = R.id.contract_number;
      TextView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      // Because the root is cast last, a root of the wrong type is detected only after all three
      // children were found.
      return new ListItemContractDetailBinding((ConstraintLayout) rootView, contractAddress,
          contractNickname, contractNumber);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
