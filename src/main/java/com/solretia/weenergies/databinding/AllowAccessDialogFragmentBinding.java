/*
 * Holds typed references for the allow_access_dialog_fragment layout: a LinearLayout root with an
 * HtmlTextView message, a title, two action views and a top image. Both inflate overloads route
 * their root through bind. bind finds alert_message, alert_title, negative_action, positive_action
 * and top_image_alert in order. It throws NullPointerException naming the first that is missing
 * and otherwise builds the binding.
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

public final class AllowAccessDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView negativeAction;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final ImageView topImageAlert;

  /**
   * Only bind invokes this, passing views it has already found, so none of the five public fields
   * is null.
   */
  private AllowAccessDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HtmlTextView alertMessage, @NonNull TextView alertTitle,
      @NonNull TextView negativeAction, @NonNull Button positiveAction,
      @NonNull ImageView topImageAlert) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.topImageAlert = topImageAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowAccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowAccessDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, when present, only provides layout params,
    // and attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.allow_access_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowAccessDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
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

      id = R.id.top_image_alert;
      ImageView topImageAlert = ViewBindings.findChildViewById(rootView, id);
      if (topImageAlert == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new AllowAccessDialogFragmentBinding((LinearLayout) rootView, alertMessage, alertTitle,
          negativeAction, positiveAction, topImageAlert);
    }
    // Example: with top_image_alert absent, the four earlier lookups succeeded, id holds
    // R.id.top_image_alert, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
