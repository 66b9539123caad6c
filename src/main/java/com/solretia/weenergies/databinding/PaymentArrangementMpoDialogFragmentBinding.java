/*
 * Binds the payment_arrangement_mpo_dialog_fragment layout: a ConstraintLayout holding an alert
 * icon, a title, a description, and a positive and a negative button. Both inflate paths end in
 * bind, which requires all five views and reports the first missing one by resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class PaymentArrangementMpoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button negativeAction;

  @NonNull
  public final Button positiveAction;

  private PaymentArrangementMpoDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDescription, @NonNull ImageView alertIcon,
      @NonNull TextView alertTitle, @NonNull Button negativeAction,
      @NonNull Button positiveAction) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertIcon = alertIcon;
    this.alertTitle = alertTitle;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentArrangementMpoDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters. The view is added to
   * parent only when attachToParent is true, and the new root is what gets bound.
   */
  @NonNull
  public static PaymentArrangementMpoDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_arrangement_mpo_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentArrangementMpoDialogFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message can name the exact view that was not found.
    int id;
    // Lookups run in the order alert_description, alert_icon, alert_title, negative_action,
    // positive_action. The first null ends the block, so later ids are never checked.
    missingId: {
      id = R.id.alert_description;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.negative_action;
      Button negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type fails with a
      // ClassCastException here, after all five lookups have succeeded.
      return new PaymentArrangementMpoDialogFragmentBinding((ConstraintLayout) rootView,
          alertDescription, alertIcon, alertTitle, negativeAction, positiveAction);
    }
    // Example: with negative_action missing, the first three lookups succeed, id holds
    // R.id.negative_action, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
