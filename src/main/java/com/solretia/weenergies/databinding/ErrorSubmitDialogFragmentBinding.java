/*
 * Turns the error_submit_dialog_fragment layout into an object whose public fields hold its six
 * required child views. Both inflate overloads end in bind. bind looks each id up in alphabetical
 * order and builds the instance only when all six are found; otherwise it throws with the resource
 * name of the first absent one. getRoot hands back the root LinearLayout for the caller to
 * display.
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

public final class ErrorSubmitDialogFragmentBinding implements ViewBinding {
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

  private ErrorSubmitDialogFragmentBinding(@NonNull LinearLayout rootView,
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
    // Returns the exact view passed to bind, so displaying it shows every view held in the fields.
    return rootView;
  }

  @NonNull
  public static ErrorSubmitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorSubmitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of the parent. parent
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.error_submit_dialog_fragment, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorSubmitDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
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

      // Requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ErrorSubmitDialogFragmentBinding((LinearLayout) rootView, alertIcon, alertMessage,
          alertTitle, negativeAction, positiveAction, positiveActionText);
    }
    // Only reached by a break, so id names the failed lookup. With alert_title and negative_action
    // both absent, the message names alert_title because later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
