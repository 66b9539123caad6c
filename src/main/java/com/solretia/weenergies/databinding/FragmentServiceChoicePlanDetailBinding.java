/*
 * Wraps the view tree of the plan-detail screen layout. It exposes 22 identified child views as
 * typed final fields, and getRoot returns the ConstraintLayout that holds them. Callers either use
 * inflate, which inflates R.layout.fragment_service_choice_plan_detail and hands the result to
 * bind, or call bind directly on a tree that was inflated elsewhere. bind looks up every child by
 * id before it calls the private constructor, so an instance exists only once every field has been
 * found. The first absent id stops the lookups and becomes a NullPointerException that names that
 * id. The fields are final and are set once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentServiceChoicePlanDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout; bind casts whatever root
   * it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addOnBottomSeparator;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references, rather than drawing content of its own.
   */
  @NonNull
  public final Group addOnGroup;

  @NonNull
  public final View addOnTopSeparator;

  @NonNull
  public final RecyclerView addOnsList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView planBasePrice;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final ConstraintLayout planDetailCard;

  @NonNull
  public final ImageView planDetailEnrollmentLabel;

  @NonNull
  public final TextView planStandardOfferings;

  @NonNull
  public final TextView planSuffix;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planTotal;

  @NonNull
  public final TextView planTotalMonthlyFee;

  @NonNull
  public final TextView pricingNotice;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceChoicePlanDetailTitle;

  @NonNull
  public final LinearLayout serviceChoiceStepsContainer;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentServiceChoicePlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addOnBottomSeparator, @NonNull Group addOnGroup,
      @NonNull View addOnTopSeparator, @NonNull RecyclerView addOnsList,
      @NonNull AppBarLayout appBar, @NonNull TextView planBasePrice,
      @NonNull TextView planDescription, @NonNull ConstraintLayout planDetailCard,
      @NonNull ImageView planDetailEnrollmentLabel, @NonNull TextView planStandardOfferings,
      @NonNull TextView planSuffix, @NonNull TextView planTitle, @NonNull TextView planTotal,
      @NonNull TextView planTotalMonthlyFee, @NonNull TextView pricingNotice,
      @NonNull Button primaryButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView serviceChoicePlanDetailTitle,
      @NonNull LinearLayout serviceChoiceStepsContainer, @NonNull TextView termsAndConditions,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.addOnBottomSeparator = addOnBottomSeparator;
    this.addOnGroup = addOnGroup;
    this.addOnTopSeparator = addOnTopSeparator;
    this.addOnsList = addOnsList;
    this.appBar = appBar;
    this.planBasePrice = planBasePrice;
    this.planDescription = planDescription;
    this.planDetailCard = planDetailCard;
    this.planDetailEnrollmentLabel = planDetailEnrollmentLabel;
    this.planStandardOfferings = planStandardOfferings;
    this.planSuffix = planSuffix;
    this.planTitle = planTitle;
    this.planTotal = planTotal;
    this.planTotalMonthlyFee = planTotalMonthlyFee;
    this.pricingNotice = pricingNotice;
    this.primaryButton = primaryButton;
    this.scrollView = scrollView;
    this.serviceChoicePlanDetailTitle = serviceChoicePlanDetailTitle;
    this.serviceChoiceStepsContainer = serviceChoiceStepsContainer;
    this.termsAndConditions = termsAndConditions;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the tree under which every field's
   * view lives.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into
   * LayoutParams, and the root is left detached for the caller to add.
   */
  @NonNull
  public static FragmentServiceChoicePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChoicePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's
    // LayoutParams from the parent without adding it; any attaching happens on the next line, and
    // parent may be null here.
    View root = inflater.inflate(R.layout.fragment_service_choice_plan_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChoicePlanDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a check breaks out of the block it still holds the
    // id of the view that was not found.
    int id;
    // Labeled block: a null lookup jumps past the return to the error path below, and no later
    // lookups run, so only the first missing id in this order is reported.
    missingId: {
      id = R.id.add_on_bottom_separator;
      // A null result means no view with this id exists under rootView; that is the only condition
      // that leads to the error path.
      View addOnBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (addOnBottomSeparator == null) {
        break missingId;
      }

      id = R.id.add_on_group;
      // findChildViewById is generic, so the result is cast to the declared local type; a view
      // with this id but of another class fails with ClassCastException instead of returning null.
      Group addOnGroup = ViewBindings.findChildViewById(rootView, id);
      if (addOnGroup == null) {
        break missingId;
      }

      id = R.id.add_on_top_separator;
      View addOnTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (addOnTopSeparator == null) {
        break missingId;
      }

      id = R.id.add_ons_list;
      RecyclerView addOnsList = ViewBindings.findChildViewById(rootView, id);
      if (addOnsList == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.plan_base_price;
      TextView planBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (planBasePrice == null) {
        break missingId;
      }

      id = R.id.plan_description;
      TextView planDescription = ViewBindings.findChildViewById(rootView, id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_detail_card;
      ConstraintLayout planDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (planDetailCard == null) {
        break missingId;
      }

      id = R.id.plan_detail_enrollment_label;
      ImageView planDetailEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (planDetailEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.plan_standard_offerings;
      TextView planStandardOfferings = ViewBindings.findChildViewById(rootView, id);
      if (planStandardOfferings == null) {
        break missingId;
      }

      id = R.id.plan_suffix;
      TextView planSuffix = ViewBindings.findChildViewById(rootView, id);
      if (planSuffix == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = ViewBindings.findChildViewById(rootView, id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.plan_total;
      TextView planTotal = ViewBindings.findChildViewById(rootView, id);
      if (planTotal == null) {
        break missingId;
      }

      id = R.id.plan_total_monthly_fee;
      TextView planTotalMonthlyFee = ViewBindings.findChildViewById(rootView, id);
      if (planTotalMonthlyFee == null) {
        break missingId;
      }

      id = R.id.pricing_notice;
      TextView pricingNotice = ViewBindings.findChildViewById(rootView, id);
      if (pricingNotice == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout. It runs only after
      // all 22 lookups succeed, so a wrong root type surfaces as ClassCastException, not as the
      // missing-id error.
      return new FragmentServiceChoicePlanDetailBinding((ConstraintLayout) rootView,
          addOnBottomSeparator, addOnGroup, addOnTopSeparator, addOnsList, appBar, planBasePrice,
          planDescription, planDetailCard, planDetailEnrollmentLabel, planStandardOfferings,
          planSuffix, planTitle, planTotal, planTotalMonthlyFee, pricingNotice, primaryButton,
          scrollView, serviceChoicePlanDetailTitle, serviceChoiceStepsContainer, termsAndConditions,
          toolbar, toolbarCancel);
    }
    // getResourceName turns the int into a name of the form package:id/plan_title. For example, if
    // plan_title is absent, the eleven earlier lookups pass, id holds R.id.plan_title at the
    // break, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
