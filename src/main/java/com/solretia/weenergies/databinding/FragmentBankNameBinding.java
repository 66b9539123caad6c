/*
 * Gives typed access to the four child views of the fragment_bank_name layout, with a LinearLayout
 * as root. The inflate overloads create the tree and pass it to bind, which can also be called
 * directly on a root that was already inflated. bind looks up each view in turn and builds the
 * binding only when all four are present. Otherwise it throws, naming the first id it could not
 * find.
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
 * Final fields set once by bind, so a binding never holds a null view.
 */
public final class FragmentBankNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bankNameSubmit;

  @NonNull
  public final WecInputLayout bankNicknameInput;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private, so bind is the only caller and supplies views it has already checked.
   */
  private FragmentBankNameBinding(@NonNull LinearLayout rootView, @NonNull Button bankNameSubmit,
      @NonNull WecInputLayout bankNicknameInput, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.bankNameSubmit = bankNameSubmit;
    this.bankNicknameInput = bankNicknameInput;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it, so the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_bank_name, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bank_name_submit;
      Button bankNameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bankNameSubmit == null) {
        break missingId;
      }

      id = R.id.bank_nickname_input;
      WecInputLayout bankNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (bankNicknameInput == null) {
        break missingId;
      }

      // toolbar and toolbar_cancel share their ids with the bank account number layout. Each bind
      // searches only under its own root.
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

      // The cast needs the layout's top-level view to be a LinearLayout.
      return new FragmentBankNameBinding((LinearLayout) rootView, bankNameSubmit,
          bankNicknameInput, toolbar, toolbarCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
