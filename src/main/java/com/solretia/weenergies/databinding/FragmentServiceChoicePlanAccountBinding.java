/*
 * Collects the nine views of the service choice plan account layout into one object. These are the
 * app bar, toolbar and cancel button, a scroll view, the account list with its top divider, a
 * title, a steps container and the confirm button. inflate creates the tree from the layout
 * resource, and bind resolves each child by id before calling the private constructor. A failed
 * lookup ends bind with an exception naming the missing id, so any instance that exists holds all
 * nine views.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentServiceChoicePlanAccountBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts it to ConstraintLayout, so a layout with a
   * different root class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button confirmAccountButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView serviceChoiceAccounts;

  @NonNull
  public final View serviceChoiceAccountsTopDivider;

  @NonNull
  public final TextView serviceChoicePlanDetailTitle;

  @NonNull
  public final LinearLayout serviceChoiceStepsContainer;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Only bind calls this, once every lookup has succeeded, so no field is ever null.
   */
  private FragmentServiceChoicePlanAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button confirmAccountButton,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView serviceChoiceAccounts,
      @NonNull View serviceChoiceAccountsTopDivider,
      @NonNull TextView serviceChoicePlanDetailTitle,
      @NonNull LinearLayout serviceChoiceStepsContainer, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmAccountButton = confirmAccountButton;
    this.scrollView = scrollView;
    this.serviceChoiceAccounts = serviceChoiceAccounts;
    this.serviceChoiceAccountsTopDivider = serviceChoiceAccountsTopDivider;
    this.serviceChoicePlanDetailTitle = serviceChoicePlanDetailTitle;
    this.serviceChoiceStepsContainer = serviceChoiceStepsContainer;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without container layout params.
   */
  @NonNull
  public static FragmentServiceChoicePlanAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root for bind. The caller's attach
   * request is then carried out by addView, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentServiceChoicePlanAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_choice_plan_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order and stops at the first missing one. For example, if
   * scroll_view and toolbar are both absent, the error names scroll_view, the third check, and
   * toolbar, the eighth, is never searched.
   */
  @NonNull
  public static FragmentServiceChoicePlanAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break exits here with id set to the lookup that failed, bypassing the return below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_account_button;
      Button confirmAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_choice_accounts;
      RecyclerView serviceChoiceAccounts = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceAccounts == null) {
        break missingId;
      }

      id = R.id.service_choice_accounts_top_divider;
      View serviceChoiceAccountsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceAccountsTopDivider == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_detail_title;
      TextView serviceChoicePlanDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanDetailTitle == null) {
        break missingId;
      }

      id = R.id.service_choice_steps_container;
      LinearLayout serviceChoiceStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceStepsContainer == null) {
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

      // The cast to ConstraintLayout throws ClassCastException when the given root is some other
      // class.
      return new FragmentServiceChoicePlanAccountBinding((ConstraintLayout) rootView, appBar,
          confirmAccountButton, scrollView, serviceChoiceAccounts, serviceChoiceAccountsTopDivider,
          serviceChoicePlanDetailTitle, serviceChoiceStepsContainer, toolbar, toolbarCancel);
    }
    // Turns the id into its package:type/entry resource name, then throws so that no incomplete
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
