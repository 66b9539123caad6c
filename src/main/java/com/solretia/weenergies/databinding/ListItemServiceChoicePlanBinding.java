/*
 * Holds typed references to the list_item_service_choice_plan layout: its root ConstraintLayout,
 * four TextViews (description, monthly fee, suffix, title), an enrollment ImageView, a select
 * Button and a nested RecyclerView. inflate creates the view tree and hands its root to bind. bind
 * finds each of the seven children by id and passes them all to the private constructor, so an
 * instance exists only when every child was found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemServiceChoicePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planDescription;

  /**
   * Typed as ImageView, so the view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView planEnrollmentLabel;

  @NonNull
  public final TextView planMonthlyFee;

  @NonNull
  public final TextView planSuffix;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final Button selectPlanButton;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager on the nested
   * list.
   */
  @NonNull
  public final RecyclerView serviceOfferingRecyclerView;

  /**
   * The argument order matches the order in which bind looks the children up.
   */
  private ListItemServiceChoicePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView planDescription, @NonNull ImageView planEnrollmentLabel,
      @NonNull TextView planMonthlyFee, @NonNull TextView planSuffix, @NonNull TextView planTitle,
      @NonNull Button selectPlanButton, @NonNull RecyclerView serviceOfferingRecyclerView) {
    this.rootView = rootView;
    this.planDescription = planDescription;
    this.planEnrollmentLabel = planEnrollmentLabel;
    this.planMonthlyFee = planMonthlyFee;
    this.planSuffix = planSuffix;
    this.planTitle = planTitle;
    this.selectPlanButton = selectPlanButton;
    this.serviceOfferingRecyclerView = serviceOfferingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceChoicePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceChoicePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root; with true it would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.list_item_service_choice_plan, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceChoicePlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order listed, and the first missing child ends the block. For
    // example, with plan_description and plan_enrollment_label present but plan_monthly_fee
    // absent, id is R.id.plan_monthly_fee, and the four lookups after it are never made.
    missingId: {
      id = R.id.plan_description;
      TextView planDescription = ViewBindings.findChildViewById(rootView, id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_enrollment_label;
      ImageView planEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (planEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.plan_monthly_fee;
      TextView planMonthlyFee = ViewBindings.findChildViewById(rootView, id);
      if (planMonthlyFee == null) {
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

      id = R.id.select_plan_button;
      // Typed as Button, so a view with this id of another class fails with ClassCastException
      // rather than returning null.
      Button selectPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanButton == null) {
        break missingId;
      }

      id = R.id.service_offering_recycler_view;
      RecyclerView serviceOfferingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceOfferingRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ListItemServiceChoicePlanBinding((ConstraintLayout) rootView, planDescription,
          planEnrollmentLabel, planMonthlyFee, planSuffix, planTitle, selectPlanButton,
          serviceOfferingRecyclerView);
    }
    // Turns the numeric id kept from the failed step into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
