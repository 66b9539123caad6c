/*
 * Gives typed access to the five child views of the fragment_bank_account_number layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and hand it to bind, which can
 * also wrap a root that was already inflated. bind fetches the views in a fixed order and builds
 * the binding only when all of them exist. Otherwise it throws with the id of the first one it
 * could not find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecInputLayout;
import com.solretia.weenergies.view.WecToolbar;

/**
 * All view fields are final and come from one bind call, so they always belong to the same view
 * tree.
 */
public final class FragmentBankAccountNumberBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top-level view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The confirm input and the main input are two separate WecInputLayout views with different ids.
   */
  @NonNull
  public final WecInputLayout bankAccountNumberConfirmInput;

  @NonNull
  public final WecInputLayout bankAccountNumberInput;

  @NonNull
  public final Button bankAccountNumberSubmit;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * A Button held apart from toolbar, with its own id that bind fetches separately.
   */
  @NonNull
  public final Button toolbarCancel;

  private FragmentBankAccountNumberBinding(@NonNull LinearLayout rootView,
      @NonNull WecInputLayout bankAccountNumberConfirmInput,
      @NonNull WecInputLayout bankAccountNumberInput, @NonNull Button bankAccountNumberSubmit,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.bankAccountNumberConfirmInput = bankAccountNumberConfirmInput;
    this.bankAccountNumberInput = bankAccountNumberInput;
    this.bankAccountNumberSubmit = bankAccountNumberSubmit;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so the call returns the root
    // itself, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_bank_account_number, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAccountNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The confirm input is looked up first, so if both inputs are missing, the confirm input's
      // id is the one reported.
      id = R.id.bank_account_number_confirm_input;
      WecInputLayout bankAccountNumberConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberConfirmInput == null) {
        break missingId;
      }

      id = R.id.bank_account_number_input;
      WecInputLayout bankAccountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberInput == null) {
        break missingId;
      }

      id = R.id.bank_account_number_submit;
      Button bankAccountNumberSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentBankAccountNumberBinding((LinearLayout) rootView,
          bankAccountNumberConfirmInput, bankAccountNumberInput, bankAccountNumberSubmit, toolbar,
          toolbarCancel);
    }
    // For a missing confirm input, the message reads "Missing required view with ID:
    // com.solretia.weenergies:id/bank_account_number_confirm_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
