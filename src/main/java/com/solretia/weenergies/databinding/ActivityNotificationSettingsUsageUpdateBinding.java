/*
 * Binds the views of the activity_notification_settings_usage_update layout: a ConstraintLayout
 * root holding a description text, a header view, a negative and a positive button, a scroll view
 * and a toolbar. Callers either use one of the inflate methods, which hand the new root to bind,
 * or pass an already inflated root straight to bind. bind looks up each child by id and throws an
 * exception naming the first one it cannot find, so an instance exists only once all six views
 * were found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingHeaderView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityNotificationSettingsUsageUpdateBinding implements ViewBinding {
  /**
   * Layout root, kept private and handed out only through getRoot, which narrows the return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final NotificationOnboardingHeaderView notificationSettingsUsageUpdateHeader;

  @NonNull
  public final Button notificationSettingsUsageUpdateNegative;

  @NonNull
  public final Button notificationSettingsUsageUpdatePositive;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Private, so bind is the only caller; it stores views that bind has already checked for null.
   */
  private ActivityNotificationSettingsUsageUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationDescription,
      @NonNull NotificationOnboardingHeaderView notificationSettingsUsageUpdateHeader,
      @NonNull Button notificationSettingsUsageUpdateNegative,
      @NonNull Button notificationSettingsUsageUpdatePositive, @NonNull ScrollView scrollView,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.notificationDescription = notificationDescription;
    this.notificationSettingsUsageUpdateHeader = notificationSettingsUsageUpdateHeader;
    this.notificationSettingsUsageUpdateNegative = notificationSettingsUsageUpdateNegative;
    this.notificationSettingsUsageUpdatePositive = notificationSettingsUsageUpdatePositive;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsUsageUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsUsageUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent.
    // Attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_notification_settings_usage_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsUsageUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first view that was not found. For example, if the description is present but the header
    // is missing, the exception reports notification_settings_usage_update_header.
    missingId: {
      id = R.id.notification_description;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_settings_usage_update_header;
      NotificationOnboardingHeaderView notificationSettingsUsageUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsUsageUpdateHeader == null) {
        break missingId;
      }

      id = R.id.notification_settings_usage_update_negative;
      Button notificationSettingsUsageUpdateNegative = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsUsageUpdateNegative == null) {
        break missingId;
      }

      id = R.id.notification_settings_usage_update_positive;
      Button notificationSettingsUsageUpdatePositive = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsUsageUpdatePositive == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityNotificationSettingsUsageUpdateBinding((ConstraintLayout) rootView,
          notificationDescription, notificationSettingsUsageUpdateHeader,
          notificationSettingsUsageUpdateNegative, notificationSettingsUsageUpdatePositive,
          scrollView, toolbar);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
