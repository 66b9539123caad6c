/*
 * Holds typed references to the views of the activity_notification_settings_bill layout, whose
 * root is a ConstraintLayout. The inflate methods inflate that layout and pass it to bind. bind
 * then checks the header, the negative and positive buttons, the text, the scroll view and the
 * toolbar in that order. It throws on the first missing id and otherwise stores all the views
 * through the private constructor.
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

public final class ActivityNotificationSettingsBillBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind casts the given tree to ConstraintLayout only
   * after every child lookup succeeds, so a root of another type fails with a ClassCastException
   * at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationOnboardingHeaderView notificationSettingsBillHeader;

  @NonNull
  public final Button notificationSettingsBillNegative;

  @NonNull
  public final Button notificationSettingsBillPositive;

  @NonNull
  public final TextView notificationSettingsBillText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityNotificationSettingsBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationOnboardingHeaderView notificationSettingsBillHeader,
      @NonNull Button notificationSettingsBillNegative,
      @NonNull Button notificationSettingsBillPositive,
      @NonNull TextView notificationSettingsBillText, @NonNull ScrollView scrollView,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.notificationSettingsBillHeader = notificationSettingsBillHeader;
    this.notificationSettingsBillNegative = notificationSettingsBillNegative;
    this.notificationSettingsBillPositive = notificationSettingsBillPositive;
    this.notificationSettingsBillText = notificationSettingsBillText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. Passing
    // parent still supplies LayoutParams, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_notification_settings_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBillBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.notification_settings_bill_header;
      // The header must be a NotificationOnboardingHeaderView or a subclass. A view of another
      // class under this id makes the assignment throw ClassCastException instead of taking the
      // break path.
      NotificationOnboardingHeaderView notificationSettingsBillHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsBillHeader == null) {
        break missingId;
      }

      id = R.id.notification_settings_bill_negative;
      Button notificationSettingsBillNegative = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsBillNegative == null) {
        break missingId;
      }

      id = R.id.notification_settings_bill_positive;
      Button notificationSettingsBillPositive = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsBillPositive == null) {
        break missingId;
      }

      id = R.id.notification_settings_bill_text;
      TextView notificationSettingsBillText = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsBillText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The last required id. Only once it is found does control reach the constructor call below.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two Button parameters are
      // adjacent, so swapping negative and positive would compile without error.
      return new ActivityNotificationSettingsBillBinding((ConstraintLayout) rootView,
          notificationSettingsBillHeader, notificationSettingsBillNegative,
          notificationSettingsBillPositive, notificationSettingsBillText, scrollView, toolbar);
    }
    // id still holds the lookup that failed. For instance, if scroll_view is absent, the message
    // ends with that entry's resource name and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
