/*
 * Binds the fragment_account_nickname layout to typed public fields, all under a ConstraintLayout
 * root. The fields hold a RecyclerView with its RelativeLayout wrapper, a primary button, three
 * text views, two WecToolbar instances and a constraint Barrier. Inflation and binding follow one
 * path: inflate creates the tree and bind resolves the nine ids alphabetically, so an instance
 * exists only when every view is present. A missing id aborts bind with a NullPointerException
 * naming that resource.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentAccountNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountNicknamePager;

  @NonNull
  public final Button accountNicknamePrimary;

  @NonNull
  public final TextView attachAccountTitle;

  @NonNull
  public final TextView callForSupportLink;

  @NonNull
  public final TextView notYourAccountLabel;

  /**
   * Both toolbar fields are required: the layout must contain onboarding_add_account_toolbar and
   * settings_add_account_toolbar, or bind throws.
   */
  @NonNull
  public final WecToolbar onboardingAddAccountToolbar;

  @NonNull
  public final RelativeLayout recyclerViewWrapper;

  @NonNull
  public final WecToolbar settingsAddAccountToolbar;

  /**
   * Barrier is a ConstraintLayout helper view, and bind requires it like any other child, so
   * removing it from the layout breaks binding.
   */
  @NonNull
  public final Barrier toolbarBarrier;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentAccountNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountNicknamePager, @NonNull Button accountNicknamePrimary,
      @NonNull TextView attachAccountTitle, @NonNull TextView callForSupportLink,
      @NonNull TextView notYourAccountLabel, @NonNull WecToolbar onboardingAddAccountToolbar,
      @NonNull RelativeLayout recyclerViewWrapper, @NonNull WecToolbar settingsAddAccountToolbar,
      @NonNull Barrier toolbarBarrier) {
    this.rootView = rootView;
    this.accountNicknamePager = accountNicknamePager;
    this.accountNicknamePrimary = accountNicknamePrimary;
    this.attachAccountTitle = attachAccountTitle;
    this.callForSupportLink = callForSupportLink;
    this.notYourAccountLabel = notYourAccountLabel;
    this.onboardingAddAccountToolbar = onboardingAddAccountToolbar;
    this.recyclerViewWrapper = recyclerViewWrapper;
    this.settingsAddAccountToolbar = settingsAddAccountToolbar;
    this.toolbarBarrier = toolbarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout cast in bind; display this to show the bound views.
    return rootView;
  }

  @NonNull
  public static FragmentAccountNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent still
    // supplies the root's layout params when given.
    View root = inflater.inflate(R.layout.fragment_account_nickname, parent, false);
    // addView is called on parent directly, so attaching with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountNicknameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup. The ids follow alphabetical order, which fixes which name the error
      // reports.
      id = R.id.account_nickname_pager;
      RecyclerView accountNicknamePager = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknamePager == null) {
        break missingId;
      }

      id = R.id.account_nickname_primary;
      Button accountNicknamePrimary = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknamePrimary == null) {
        break missingId;
      }

      id = R.id.attach_account_title;
      TextView attachAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachAccountTitle == null) {
        break missingId;
      }

      id = R.id.call_for_support_link;
      TextView callForSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (callForSupportLink == null) {
        break missingId;
      }

      id = R.id.not_your_account_label;
      TextView notYourAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (notYourAccountLabel == null) {
        break missingId;
      }

      id = R.id.onboarding_add_account_toolbar;
      WecToolbar onboardingAddAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAddAccountToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_wrapper;
      RelativeLayout recyclerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWrapper == null) {
        break missingId;
      }

      id = R.id.settings_add_account_toolbar;
      WecToolbar settingsAddAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddAccountToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_barrier;
      // Last lookup: reaching the constructor below means all nine views were found.
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAccountNicknameBinding((ConstraintLayout) rootView,
          accountNicknamePager, accountNicknamePrimary, attachAccountTitle, callForSupportLink,
          notYourAccountLabel, onboardingAddAccountToolbar, recyclerViewWrapper,
          settingsAddAccountToolbar, toolbarBarrier);
    }
    // Only reached by a break. If call_for_support_link and toolbar_barrier were both missing, id
    // holds call_for_support_link, the fourth lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
