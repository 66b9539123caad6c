/*
 * Holds typed references to six views of the generic_dialog_fragment layout, under a LinearLayout
 * root. They are an icon, a title, a message, a positive Button with a separate text view, and a
 * negative action text view. Both inflate overloads go through bind, which looks each id up
 * beneath the root. bind then either builds a binding that cannot change or throws
 * NullPointerException naming the first missing id.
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

public final class GenericDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  /**
   * HtmlTextView comes from com.solretia.weenergies.view; the binding stores it without setting
   * any text, so how the message renders depends on that class.
   */
  @NonNull
  public final HtmlTextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView negativeAction;

  /**
   * positiveAction and positiveActionText are distinct views, so setting text on one leaves the
   * other unchanged.
   */
  @NonNull
  public final Button positiveAction;

  @NonNull
  public final TextView positiveActionText;

  /**
   * Private, so instances come only from bind; argument order must follow the field order because
   * alertTitle, negativeAction and positiveActionText share the TextView type and a swap would
   * still compile.
   */
  private GenericDialogFragmentBinding(@NonNull LinearLayout rootView,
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
  public static GenericDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.generic_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Lookups run in alphabetical id order; with alert_title and positive_action both missing, the
    // exception names alert_title.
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

      return new GenericDialogFragmentBinding((LinearLayout) rootView, alertIcon, alertMessage,
          alertTitle, negativeAction, positiveAction, positiveActionText);
    }
    // getResourceName turns the int id back into package:type/entry form, so the message ends in,
    // for example, :id/alert_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
