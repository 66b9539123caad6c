/*
 * Gives typed access to the fragment_on_boarding_outage_alerts layout: a toolbar, a scroll view, a
 * header view, a description text and a pair of buttons. inflate creates the tree with attaching
 * done by hand, then calls bind. bind resolves six children by id in a fixed order and wraps them
 * in an instance whose fields are final. If any child is absent, bind throws a
 * NullPointerException carrying that child's full resource name instead of returning a partly
 * filled object. No nested bindings are involved, so every field refers directly to a view.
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

public final class FragmentOnBoardingOutageAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationDescription;

  /**
   * This is a project view type, so the layout must declare a NotificationOnboardingHeaderView
   * under this id for the typed lookup to fit.
   */
  @NonNull
  public final NotificationOnboardingHeaderView notificationSettingsOutageUpdateHeader;

  /**
   * The negative and positive buttons share one type and are told apart only by id. Swapping the
   * two ids in the layout swaps what these fields refer to, and no error is raised.
   */
  @NonNull
  public final Button notificationSettingsOutageUpdateNegative;

  @NonNull
  public final Button notificationSettingsOutageUpdatePositive;

  /**
   * Views inside scroll_view are still bound by their own ids from the root, not through this
   * field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentOnBoardingOutageAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationDescription,
      @NonNull NotificationOnboardingHeaderView notificationSettingsOutageUpdateHeader,
      @NonNull Button notificationSettingsOutageUpdateNegative,
      @NonNull Button notificationSettingsOutageUpdatePositive, @NonNull ScrollView scrollView,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.notificationDescription = notificationDescription;
    this.notificationSettingsOutageUpdateHeader = notificationSettingsOutageUpdateHeader;
    this.notificationSettingsOutageUpdateNegative = notificationSettingsOutageUpdateNegative;
    this.notificationSettingsOutageUpdatePositive = notificationSettingsOutageUpdatePositive;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingOutageAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root element's layout_ attributes are dropped when
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingOutageAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root. Attaching,
    // when asked for, happens through parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_outage_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingOutageAlertsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and id is reassigned before each one. A break
    // therefore reports only the first absent view, even if several are absent.
    missingId: {
      id = R.id.notification_description;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_settings_outage_update_header;
      NotificationOnboardingHeaderView notificationSettingsOutageUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsOutageUpdateHeader == null) {
        break missingId;
      }

      id = R.id.notification_settings_outage_update_negative;
      Button notificationSettingsOutageUpdateNegative = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsOutageUpdateNegative == null) {
        break missingId;
      }

      id = R.id.notification_settings_outage_update_positive;
      Button notificationSettingsOutageUpdatePositive = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsOutageUpdatePositive == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // toolbar is checked last. A layout missing both toolbar and notification_description
      // reports notification_description.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. It runs only after all six
      // children have been found.
      return new FragmentOnBoardingOutageAlertsBinding((ConstraintLayout) rootView,
          notificationDescription, notificationSettingsOutageUpdateHeader,
          notificationSettingsOutageUpdateNegative, notificationSettingsOutageUpdatePositive,
          scrollView, toolbar);
    }
    // getResourceName turns the stored int back into a readable name, so the message names the id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
