/*
 * Binds a dialog layout whose root is a LinearLayout holding an icon, title, message, an action
 * button and a separate text for that action. inflate creates the tree and bind checks that all
 * five children are present before building the binding, reporting the first missing one by name.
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

public final class NoServiceAreaDialogFragmentBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private NoServiceAreaDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIcon, @NonNull HtmlTextView alertMessage, @NonNull TextView alertTitle,
      @NonNull Button positiveAction, @NonNull TextView positiveActionText) {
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

  @NonNull
  public static NoServiceAreaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoServiceAreaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.no_service_area_dialog_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoServiceAreaDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it names the view that was missing; if
    // alert_title is absent, alert_icon and alert_message were found and the two positive_action
    // lookups are skipped.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though all children were found.
      return new NoServiceAreaDialogFragmentBinding((LinearLayout) rootView, alertIcon, alertMessage,
          alertTitle, positiveAction, positiveActionText);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
