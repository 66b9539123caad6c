/*
 * Holds typed references for the alert_dialog_fragment layout, whose root is a LinearLayout rather
 * than a ConstraintLayout, plus six children including an HtmlTextView message. Inflation always
 * ends in bind. bind resolves alert_icon, alert_message, alert_title, negative_action,
 * positive_action and positive_action_text in that order and stops at the first one missing with a
 * NullPointerException naming it. Only a full set of six reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class AlertDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final HtmlTextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView positiveActionText;

  /**
   * Callable only from bind, so each of the six public fields refers to a view already located
   * under the root.
   */
  private AlertDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIcon, @NonNull HtmlTextView alertMessage,
      @NonNull TextView alertTitle, @NonNull TextView negativeAction,
      @NonNull Button positiveAction, @NonNull TextView positiveActionText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.positiveActionText = positiveActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates a detached root, and layout params on its XML root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_message;
      HtmlTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.negative_action;
      TextView negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.positive_action_text;
      TextView positiveActionText = ViewBindings.findChildViewById(rootView, id);
      if (positiveActionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass; any other root type
      // throws ClassCastException here.
      return new AlertDialogFragmentBinding((LinearLayout) rootView, alertIcon, alertMessage,
          alertTitle, negativeAction, positiveAction, positiveActionText);
    }
    // Example: if alert_title is missing, alert_icon and alert_message were found, id holds
    // R.id.alert_title, and the three action views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
