/*
 * Binds the emergency_kit_dialog_fragment layout: a LinearLayout root holding an ImageView, a
 * title TextView, a message view of the HtmlTextView type, a Button and a TextView under
 * positive_action_text. Both inflate methods hand the inflated tree to bind, which resolves the
 * five IDs in a fixed order. bind builds the binding only when all five exist; otherwise it throws
 * a NullPointerException naming the first missing resource. The binding holds references only and
 * sets no text or listeners.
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

public final class EmergencyKitDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final HtmlTextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView positiveActionText;

  private EmergencyKitDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIcon, @NonNull HtmlTextView alertMessage,
      @NonNull TextView alertTitle, @NonNull Button positiveAction,
      @NonNull TextView positiveActionText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.positiveAction = positiveAction;
    this.positiveActionText = positiveActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params derived from
   * a container.
   */
  @NonNull
  public static EmergencyKitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyKitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emergency_kit_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyKitDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_message;
      // The assignment casts to HtmlTextView. A view of another type under alert_message therefore
      // fails with ClassCastException rather than with the missing-view error.
      HtmlTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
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

      // Reached only when all five lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new EmergencyKitDialogFragmentBinding((LinearLayout) rootView, alertIcon, alertMessage,
          alertTitle, positiveAction, positiveActionText);
    }
    // Example: if only positive_action_text is absent, the first four lookups pass, id is
    // R.id.positive_action_text, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
