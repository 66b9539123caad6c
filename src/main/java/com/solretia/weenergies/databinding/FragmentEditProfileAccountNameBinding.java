/*
 * Binds the fragment_edit_profile_account_name layout: inflate expands it, and bind looks up two
 * SquareCardView fields, a Button and a WecToolbar under the ConstraintLayout root, in that order,
 * before building the instance through the private constructor. The constructor is only reached
 * after all four lookups succeed, so none of the public fields is null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditProfileAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareCardView accountNameFirst;

  @NonNull
  public final SquareCardView accountNameLast;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentEditProfileAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareCardView accountNameFirst, @NonNull SquareCardView accountNameLast,
      @NonNull Button primaryButton, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountNameFirst = accountNameFirst;
    this.accountNameLast = accountNameLast;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attachment it returns parent rather than
    // the new root; attachment is done by hand below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_edit_profile_account_name, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so that pair of arguments is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileAccountNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_name_first;
      SquareCardView accountNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (accountNameFirst == null) {
        break missingId;
      }

      id = R.id.account_name_last;
      SquareCardView accountNameLast = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLast == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // The result is cast to Button on assignment, so a view with this id of another class throws
      // ClassCastException instead of reaching the missing-view message.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditProfileAccountNameBinding((ConstraintLayout) rootView, accountNameFirst,
          accountNameLast, primaryButton, toolbar);
    }
    // For a layout lacking only toolbar, the first three lookups pass, id is R.id.toolbar, and the
    // exception text ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
