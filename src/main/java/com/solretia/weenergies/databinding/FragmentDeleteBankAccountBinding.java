/*
 * Binds the fragment_delete_bank_account layout, whose ConstraintLayout root holds a toolbar, a
 * background view, a delete_bank_account LinearLayout, and bank name, account number and nickname
 * texts, each with a label and a line view. inflate creates the view tree and passes its root to
 * bind, and bind can also be called directly on an existing root. bind resolves twelve ids in a
 * fixed order. It either returns a binding with every field set or throws NullPointerException for
 * the first id it could not find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentDeleteBankAccountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountInformationBackground;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final View accountNumberLine;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final View bankNameLine;

  @NonNull
  public final LinearLayout deleteBankAccount;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final View nicknameLine;

  /**
   * WecToolbar is the app's own view class. The lookup casts to it, so the layout must place that
   * class or a subclass at R.id.toolbar.
   */
  @NonNull
  public final WecToolbar toolbar;

  /**
   * Called only from bind, and only with references it has already checked for null.
   */
  private FragmentDeleteBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountInformationBackground, @NonNull TextView accountNumber,
      @NonNull TextView accountNumberLabel, @NonNull View accountNumberLine,
      @NonNull TextView bankName, @NonNull TextView bankNameLabel, @NonNull View bankNameLine,
      @NonNull LinearLayout deleteBankAccount, @NonNull TextView nickname,
      @NonNull TextView nicknameLabel, @NonNull View nicknameLine, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountInformationBackground = accountInformationBackground;
    this.accountNumber = accountNumber;
    this.accountNumberLabel = accountNumberLabel;
    this.accountNumberLine = accountNumberLine;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.bankNameLine = bankNameLine;
    this.deleteBankAccount = deleteBankAccount;
    this.nickname = nickname;
    this.nicknameLabel = nicknameLabel;
    this.nicknameLine = nicknameLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDeleteBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added by hand
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the id that failed.
    // If both bank_name and nickname are absent, bank_name is reported because it is checked
    // first.
    missingId: {
      id = R.id.account_information_background;
      View accountInformationBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationBackground == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.account_number_line;
      View accountNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLine == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_label;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bank_name_line;
      View bankNameLine = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLine == null) {
        break missingId;
      }

      id = R.id.delete_bank_account;
      LinearLayout deleteBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteBankAccount == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.nickname_line;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // passes every check and then throws ClassCastException.
      return new FragmentDeleteBankAccountBinding((ConstraintLayout) rootView,
          accountInformationBackground, accountNumber, accountNumberLabel, accountNumberLine,
          bankName, bankNameLabel, bankNameLine, deleteBankAccount, nickname, nicknameLabel,
          nicknameLine, toolbar);
    }
    // getResourceName returns package:type/entry, for example com.solretia.weenergies:id/bank_name. The
    // message then carries that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
