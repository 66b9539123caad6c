/*
 * Binds the account setup layout's fifteen required views under a ConstraintLayout root. Three of
 * these views are included layouts, and each is wrapped in a nested AccountInfoFieldBinding
 * instead of being held as a raw view. bind walks the ids in declared order; for each included
 * field it first finds the container by id and then calls AccountInfoFieldBinding.bind on that
 * subtree, so the nested checks run partway through this sequence. The private constructor runs
 * only when every lookup and nested bind succeeds, and a missing top-level id is reported by
 * resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentAccountSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountError;

  /**
   * Held as a nested binding, so callers reach the included layout's inner views through it.
   * accountField, lastFourField and nameField share one binding class, but each wraps its own
   * separate subtree.
   */
  @NonNull
  public final AccountInfoFieldBinding accountField;

  @NonNull
  public final TextView accountNumberSwitcher;

  /**
   * addAccountToolbar and onboardingToolbar are both required by bind, so the layout must contain
   * both of them.
   */
  @NonNull
  public final WecToolbar addAccountToolbar;

  @NonNull
  public final TextView fragmentMainDescriptionSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final TextView lastFourError;

  @NonNull
  public final AccountInfoFieldBinding lastFourField;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final AccountInfoFieldBinding nameField;

  @NonNull
  public final WecToolbar onboardingToolbar;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final Button setupSupport;

  /**
   * A Barrier is a ConstraintLayout helper view, yet it is looked up and required like any visible
   * widget.
   */
  @NonNull
  public final Barrier toolbarBarrier;

  @NonNull
  public final Button toolbarCancel;

  private FragmentAccountSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountError, @NonNull AccountInfoFieldBinding accountField,
      @NonNull TextView accountNumberSwitcher, @NonNull WecToolbar addAccountToolbar,
      @NonNull TextView fragmentMainDescriptionSetup, @NonNull TextView fragmentTitleSetup,
      @NonNull TextView lastFourError, @NonNull AccountInfoFieldBinding lastFourField,
      @NonNull TextView nameError, @NonNull AccountInfoFieldBinding nameField,
      @NonNull WecToolbar onboardingToolbar, @NonNull Button primaryCta,
      @NonNull Button setupSupport, @NonNull Barrier toolbarBarrier,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.accountError = accountError;
    this.accountField = accountField;
    this.accountNumberSwitcher = accountNumberSwitcher;
    this.addAccountToolbar = addAccountToolbar;
    this.fragmentMainDescriptionSetup = fragmentMainDescriptionSetup;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.lastFourError = lastFourError;
    this.lastFourField = lastFourField;
    this.nameError = nameError;
    this.nameField = nameField;
    this.onboardingToolbar = onboardingToolbar;
    this.primaryCta = primaryCta;
    this.setupSupport = setupSupport;
    this.toolbarBarrier = toolbarBarrier;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the ConstraintLayout root itself; a
    // true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_account_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSetupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the top-level view that was
    // missing.
    int id;
    missingId: {
      id = R.id.account_error;
      TextView accountError = ViewBindings.findChildViewById(rootView, id);
      if (accountError == null) {
        break missingId;
      }

      id = R.id.account_field;
      // Looked up as a plain View, because only the included layout's root is needed here; its
      // typed children are resolved by the nested bind on the next step.
      View accountField = ViewBindings.findChildViewById(rootView, id);
      if (accountField == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, so any exception it throws leaves
      // this method before the later ids are checked, and it bypasses the missing-id message
      // below.
      AccountInfoFieldBinding binding_accountField = AccountInfoFieldBinding.bind(accountField);

      id = R.id.account_number_switcher;
      TextView accountNumberSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberSwitcher == null) {
        break missingId;
      }

      id = R.id.add_account_toolbar;
      WecToolbar addAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addAccountToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_main_description_setup;
      TextView fragmentMainDescriptionSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainDescriptionSetup == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.last_four_error;
      TextView lastFourError = ViewBindings.findChildViewById(rootView, id);
      if (lastFourError == null) {
        break missingId;
      }

      id = R.id.last_four_field;
      View lastFourField = ViewBindings.findChildViewById(rootView, id);
      if (lastFourField == null) {
        break missingId;
      }
      // The same two-step pattern as accountField: the container must exist under this root before
      // the nested binding is built from it.
      AccountInfoFieldBinding binding_lastFourField = AccountInfoFieldBinding.bind(lastFourField);

      id = R.id.name_error;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_field;
      View nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }
      // The last of the three nested bindings; if account_field fails, this one is never
      // attempted, because the lookups stop at the first failure.
      AccountInfoFieldBinding binding_nameField = AccountInfoFieldBinding.bind(nameField);

      id = R.id.onboarding_toolbar;
      WecToolbar onboardingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingToolbar == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.setup_support;
      Button setupSupport = ViewBindings.findChildViewById(rootView, id);
      if (setupSupport == null) {
        break missingId;
      }

      id = R.id.toolbar_barrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw container views, so the fields give
      // structured access to the included layouts; the cast requires a ConstraintLayout root.
      return new FragmentAccountSetupBinding((ConstraintLayout) rootView, accountError,
          binding_accountField, accountNumberSwitcher, addAccountToolbar,
          fragmentMainDescriptionSetup, fragmentTitleSetup, lastFourError, binding_lastFourField,
          nameError, binding_nameField, onboardingToolbar, primaryCta, setupSupport,
          toolbarBarrier, toolbarCancel);
    }
    // Only top-level ids reach this point, because failures inside the included layouts are thrown
    // by the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract, so a caller never receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
