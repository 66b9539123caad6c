/*
 * Binds the error_no_available_dates_dialog_fragment layout: a LinearLayout root holding an
 * ImageView, a title TextView, a message view of the HtmlTextView type, a Button and a TextView
 * under primary_cta_text. Both inflate methods inflate that layout and pass it to bind, which
 * looks up the five IDs in field order. bind returns a binding only when all five are found; the
 * first missing one ends in a NullPointerException naming its resource. Nothing here sets content
 * or listeners, so callers fill the views through the public fields.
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

public final class ErrorNoAvailableDatesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final HtmlTextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final TextView primaryCtaText;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ErrorNoAvailableDatesDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertIcon, @NonNull HtmlTextView alertMessage,
      @NonNull TextView alertTitle, @NonNull Button primaryCta,
      @NonNull TextView primaryCtaText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.primaryCta = primaryCta;
    this.primaryCtaText = primaryCtaText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoAvailableDatesDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoAvailableDatesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_no_available_dates_dialog_fragment, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoAvailableDatesDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_message;
      // The assignment casts to HtmlTextView, so another view type under alert_message throws
      // ClassCastException, not the missing-view error.
      HtmlTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.primary_cta_text;
      TextView primaryCtaText = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaText == null) {
        break missingId;
      }

      // All five views exist at this point; the cast requires the root itself to be a
      // LinearLayout.
      return new ErrorNoAvailableDatesDialogFragmentBinding((LinearLayout) rootView, alertIcon,
          alertMessage, alertTitle, primaryCta, primaryCtaText);
    }
    // Example: a layout lacking primary_cta leaves id at R.id.primary_cta, the fourth lookup, and
    // primary_cta_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
