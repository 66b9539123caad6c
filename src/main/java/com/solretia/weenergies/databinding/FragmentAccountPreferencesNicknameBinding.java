/*
 * Binds the nickname editing layout's nine required views, including an EditText for the nickname
 * and a separate error text and error line, to final fields on an object rooted in a
 * ConstraintLayout. inflate always inflates R.layout.fragment_account_preferences_nickname without
 * attaching it and passes the root to bind. bind checks each id in declared order and reaches the
 * private constructor only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentAccountPreferencesNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNicknameError;

  @NonNull
  public final View accountNicknameErrorLine;

  @NonNull
  public final TextView accountNicknameFooter;

  @NonNull
  public final View accountPreferencesNicknameBottomLine;

  /**
   * The same R.id.account_preferences_nickname_input is bound as a TextView in
   * FragmentAccountPreferencesBinding; the two never clash, because each lookup only searches
   * below its own rootView.
   */
  @NonNull
  public final EditText accountPreferencesNicknameInput;

  @NonNull
  public final TextView accountPreferencesNicknameLabel;

  @NonNull
  public final View accountPreferencesNicknameTopLine;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  private FragmentAccountPreferencesNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNicknameError, @NonNull View accountNicknameErrorLine,
      @NonNull TextView accountNicknameFooter,
      @NonNull View accountPreferencesNicknameBottomLine,
      @NonNull EditText accountPreferencesNicknameInput,
      @NonNull TextView accountPreferencesNicknameLabel,
      @NonNull View accountPreferencesNicknameTopLine, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.accountNicknameError = accountNicknameError;
    this.accountNicknameErrorLine = accountNicknameErrorLine;
    this.accountNicknameFooter = accountNicknameFooter;
    this.accountPreferencesNicknameBottomLine = accountPreferencesNicknameBottomLine;
    this.accountPreferencesNicknameInput = accountPreferencesNicknameInput;
    this.accountPreferencesNicknameLabel = accountPreferencesNicknameLabel;
    this.accountPreferencesNicknameTopLine = accountPreferencesNicknameTopLine;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPreferencesNicknameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no parent layout params and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPreferencesNicknameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the ConstraintLayout root itself
    // rather than parent, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_account_preferences_nickname, parent, false);
    // A true attachToParent needs a non-null parent. Attaching happens before bind, so if a view
    // is missing, the root is already inside parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPreferencesNicknameBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its value survives a break and identifies the failed
    // lookup.
    int id;
    missingId: {
      // Lookups run in this order; the first null result breaks out with id still set to that
      // view's id, and later views are not checked.
      id = R.id.account_nickname_error;
      TextView accountNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameError == null) {
        break missingId;
      }

      id = R.id.account_nickname_error_line;
      View accountNicknameErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameErrorLine == null) {
        break missingId;
      }

      id = R.id.account_nickname_footer;
      TextView accountNicknameFooter = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameFooter == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_bottom_line;
      View accountPreferencesNicknameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameBottomLine == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_input;
      // If the view found under this id is not an EditText, the generic assignment throws
      // ClassCastException before the null check is reached.
      EditText accountPreferencesNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameInput == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_label;
      TextView accountPreferencesNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameLabel == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_top_line;
      View accountPreferencesNicknameTopLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameTopLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      Button toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentAccountPreferencesNicknameBinding((ConstraintLayout) rootView,
          accountNicknameError, accountNicknameErrorLine, accountNicknameFooter,
          accountPreferencesNicknameBottomLine, accountPreferencesNicknameInput,
          accountPreferencesNicknameLabel, accountPreferencesNicknameTopLine, toolbar, toolbarSave);
    }
    // Resolves the failing id to its full resource name, so the message names the view instead of
    // printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
