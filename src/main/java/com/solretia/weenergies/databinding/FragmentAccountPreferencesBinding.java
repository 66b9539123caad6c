/*
 * Binds the account preferences layout's twenty required child views to typed, final fields, so
 * calling code can reach each widget without doing its own lookups. A caller gets an instance from
 * inflate, which inflates R.layout.fragment_account_preferences and passes the result to bind, or
 * by calling bind directly on a view tree it already holds. bind searches for each id in a fixed
 * order and reaches the private constructor only after every lookup succeeds, so an instance never
 * exists with a null field. The root LinearLayout is stored privately and returned through
 * getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Every field is final and is set once in the constructor, so a binding always reflects the view
 * tree it was built from; a new view tree needs a new binding.
 */
public final class FragmentAccountPreferencesBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountPreferencesAddress;

  @NonNull
  public final View accountPreferencesAddressBackground;

  @NonNull
  public final TextView accountPreferencesAddressLabel;

  /**
   * The SquareCardView fields are found by id exactly like the platform widgets; a view of a
   * different class under one of these ids fails in bind rather than here.
   */
  @NonNull
  public final SquareCardView accountPreferencesAutomaticPayment;

  @NonNull
  public final SquareCardView accountPreferencesBudgetBilling;

  @NonNull
  public final ImageView accountPreferencesNicknameArrow;

  @NonNull
  public final View accountPreferencesNicknameBackground;

  @NonNull
  public final TextView accountPreferencesNicknameInput;

  @NonNull
  public final TextView accountPreferencesNicknameLabel;

  @NonNull
  public final SquareCardView accountPreferencesPaperFreeBilling;

  @NonNull
  public final View accountPreferencesPrimaryAccountBackground;

  @NonNull
  public final TextView accountPreferencesPrimaryAccountDescription;

  @NonNull
  public final TextView accountPreferencesPrimaryAccountLabel;

  @NonNull
  public final View accountPreferencesPrimaryAccountLine;

  @NonNull
  public final SwitchCompat accountPreferencesPrimaryAccountSwitch;

  @NonNull
  public final SquareCardView accountPreferencesServiceChoice;

  /**
   * Only the container view itself is held; anything placed inside it at runtime is not reachable
   * through this binding.
   */
  @NonNull
  public final FragmentContainerView accountSelector;

  @NonNull
  public final Group primaryAccountGroup;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  /**
   * Private so that bind is the only way to build an instance, and bind has already rejected every
   * null; the constructor does no checks and only stores the references it is given.
   */
  private FragmentAccountPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountPreferencesAddress,
      @NonNull View accountPreferencesAddressBackground,
      @NonNull TextView accountPreferencesAddressLabel,
      @NonNull SquareCardView accountPreferencesAutomaticPayment,
      @NonNull SquareCardView accountPreferencesBudgetBilling,
      @NonNull ImageView accountPreferencesNicknameArrow,
      @NonNull View accountPreferencesNicknameBackground,
      @NonNull TextView accountPreferencesNicknameInput,
      @NonNull TextView accountPreferencesNicknameLabel,
      @NonNull SquareCardView accountPreferencesPaperFreeBilling,
      @NonNull View accountPreferencesPrimaryAccountBackground,
      @NonNull TextView accountPreferencesPrimaryAccountDescription,
      @NonNull TextView accountPreferencesPrimaryAccountLabel,
      @NonNull View accountPreferencesPrimaryAccountLine,
      @NonNull SwitchCompat accountPreferencesPrimaryAccountSwitch,
      @NonNull SquareCardView accountPreferencesServiceChoice,
      @NonNull FragmentContainerView accountSelector, @NonNull Group primaryAccountGroup,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.accountPreferencesAddress = accountPreferencesAddress;
    this.accountPreferencesAddressBackground = accountPreferencesAddressBackground;
    this.accountPreferencesAddressLabel = accountPreferencesAddressLabel;
    this.accountPreferencesAutomaticPayment = accountPreferencesAutomaticPayment;
    this.accountPreferencesBudgetBilling = accountPreferencesBudgetBilling;
    this.accountPreferencesNicknameArrow = accountPreferencesNicknameArrow;
    this.accountPreferencesNicknameBackground = accountPreferencesNicknameBackground;
    this.accountPreferencesNicknameInput = accountPreferencesNicknameInput;
    this.accountPreferencesNicknameLabel = accountPreferencesNicknameLabel;
    this.accountPreferencesPaperFreeBilling = accountPreferencesPaperFreeBilling;
    this.accountPreferencesPrimaryAccountBackground = accountPreferencesPrimaryAccountBackground;
    this.accountPreferencesPrimaryAccountDescription = accountPreferencesPrimaryAccountDescription;
    this.accountPreferencesPrimaryAccountLabel = accountPreferencesPrimaryAccountLabel;
    this.accountPreferencesPrimaryAccountLine = accountPreferencesPrimaryAccountLine;
    this.accountPreferencesPrimaryAccountSwitch = accountPreferencesPrimaryAccountSwitch;
    this.accountPreferencesServiceChoice = accountPreferencesServiceChoice;
    this.accountSelector = accountSelector;
    this.primaryAccountGroup = primaryAccountGroup;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: it passes a null parent and false, so the inflated root gets no layout
   * params from a parent and is not added to any hierarchy.
   */
  @NonNull
  public static FragmentAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater still lets it create layout params for the root from the
   * parent's type, even though attaching is done separately; attachToParent set to true requires a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_preferences, parent, false);
    // Attaching here rather than through the inflater means inflate returns the layout's own root
    // and not parent, so bind receives the LinearLayout it casts to.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent when bind runs, so if a view is missing the
    // exception is thrown after attaching.
    return bind(root);
  }

  /**
   * Checks run in declaration order and stop at the first missing id. For example, if both the
   * nickname arrow and the toolbar were absent, only the arrow's resource name would be reported,
   * because it is checked first.
   */
  @NonNull
  public static FragmentAccountPreferencesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a readable name.
    int id;
    // A labeled block used as a structured jump: every failed lookup breaks straight to the error
    // path below, and the only normal exit is the return at the end of the block.
    missingId: {
      // Each id is assigned before its lookup, never after, so at any break the variable names the
      // view that was being searched for.
      id = R.id.account_preferences_address;
      // findChildViewById searches the descendants of rootView and returns a generic result that
      // is cast to the declared type here, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      TextView accountPreferencesAddress = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesAddress == null) {
        break missingId;
      }

      id = R.id.account_preferences_address_background;
      View accountPreferencesAddressBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesAddressBackground == null) {
        break missingId;
      }

      id = R.id.account_preferences_address_label;
      TextView accountPreferencesAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesAddressLabel == null) {
        break missingId;
      }

      id = R.id.account_preferences_automatic_payment;
      SquareCardView accountPreferencesAutomaticPayment = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesAutomaticPayment == null) {
        break missingId;
      }

      id = R.id.account_preferences_budget_billing;
      SquareCardView accountPreferencesBudgetBilling = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesBudgetBilling == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_arrow;
      ImageView accountPreferencesNicknameArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameArrow == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_background;
      View accountPreferencesNicknameBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameBackground == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_input;
      TextView accountPreferencesNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameInput == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_label;
      TextView accountPreferencesNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameLabel == null) {
        break missingId;
      }

      id = R.id.account_preferences_paper_free_billing;
      SquareCardView accountPreferencesPaperFreeBilling = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPaperFreeBilling == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_background;
      View accountPreferencesPrimaryAccountBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountBackground == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_description;
      TextView accountPreferencesPrimaryAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountDescription == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_label;
      TextView accountPreferencesPrimaryAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountLabel == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_line;
      View accountPreferencesPrimaryAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountLine == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_switch;
      SwitchCompat accountPreferencesPrimaryAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountSwitch == null) {
        break missingId;
      }

      id = R.id.account_preferences_service_choice;
      SquareCardView accountPreferencesServiceChoice = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesServiceChoice == null) {
        break missingId;
      }

      id = R.id.account_selector;
      FragmentContainerView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.primary_account_group;
      Group primaryAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountGroup == null) {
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

      // Reached only when all twenty lookups returned non-null views. The cast requires the
      // layout's root to be a LinearLayout, so any other root type throws ClassCastException here
      // even though every child was found.
      return new FragmentAccountPreferencesBinding((LinearLayout) rootView,
          accountPreferencesAddress, accountPreferencesAddressBackground,
          accountPreferencesAddressLabel, accountPreferencesAutomaticPayment,
          accountPreferencesBudgetBilling, accountPreferencesNicknameArrow,
          accountPreferencesNicknameBackground, accountPreferencesNicknameInput,
          accountPreferencesNicknameLabel, accountPreferencesPaperFreeBilling,
          accountPreferencesPrimaryAccountBackground, accountPreferencesPrimaryAccountDescription,
          accountPreferencesPrimaryAccountLabel, accountPreferencesPrimaryAccountLine,
          accountPreferencesPrimaryAccountSwitch, accountPreferencesServiceChoice, accountSelector,
          primaryAccountGroup, toolbar, toolbarSave);
    }
    // getResourceName turns the saved integer id into its full package:type/entry name for the
    // message; it throws its own exception if the id is not a resource known to this view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
