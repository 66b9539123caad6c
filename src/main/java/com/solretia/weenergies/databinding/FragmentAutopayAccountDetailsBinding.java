/*
 * Inflates the autopay account details layout and binds its five required views, four
 * SquareCardViews and a WecToolbar, to public final fields. Both inflate overloads lead to bind,
 * which checks the ids in order and builds the binding only when all five are present. Otherwise
 * it throws a NullPointerException carrying the name of the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * A returned instance always has every field set, since bind reaches the private constructor only
 * after each lookup succeeds.
 */
public final class FragmentAutopayAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareCardView accountNickname;

  @NonNull
  public final SquareCardView accountNumber;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final SquareCardView unenrollButton;

  @NonNull
  public final SquareCardView updateAccountButton;

  private FragmentAutopayAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareCardView accountNickname, @NonNull SquareCardView accountNumber,
      @NonNull WecToolbar toolbar, @NonNull SquareCardView unenrollButton,
      @NonNull SquareCardView updateAccountButton) {
    this.rootView = rootView;
    this.accountNickname = accountNickname;
    this.accountNumber = accountNumber;
    this.toolbar = toolbar;
    this.unenrollButton = unenrollButton;
    this.updateAccountButton = updateAccountButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutopayAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static FragmentAutopayAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_autopay_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutopayAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks go account_nickname, account_number, toolbar, unenroll_button, update_account_button;
    // if account_number and unenroll_button are both missing, only account_number is reported.
    missingId: {
      id = R.id.account_nickname;
      SquareCardView accountNickname = ViewBindings.findChildViewById(rootView, id);
      if (accountNickname == null) {
        break missingId;
      }

      id = R.id.account_number;
      SquareCardView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unenroll_button;
      SquareCardView unenrollButton = ViewBindings.findChildViewById(rootView, id);
      if (unenrollButton == null) {
        break missingId;
      }

      id = R.id.update_account_button;
      SquareCardView updateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAccountButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException even
      // though every child was found.
      return new FragmentAutopayAccountDetailsBinding((ConstraintLayout) rootView, accountNickname,
          accountNumber, toolbar, unenrollButton, updateAccountButton);
    }
    // id holds the value set just before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
