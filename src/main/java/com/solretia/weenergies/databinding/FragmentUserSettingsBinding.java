/*
 * Holds typed references to the views the fragment_user_settings layout exposes by id, under a
 * ScrollView root. Both inflate overloads go through bind, which resolves each id under the root
 * and builds a binding that cannot change, or throws NullPointerException naming the first id it
 * cannot find. Callers that already have the view tree call bind directly.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

public final class FragmentUserSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Seven of the fields are SquareCardView, a type from com.solretia.weenergies.view; the binding
   * only stores the references, so any card behavior comes from that class.
   */
  @NonNull
  public final SquareCardView accountPreferences;

  @NonNull
  public final SquareCardView appTour;

  @NonNull
  public final TextView editProfileInfoButton;

  @NonNull
  public final SquareCardView legal;

  @NonNull
  public final SquareCardView manageService;

  @NonNull
  public final SquareCardView notificationSettings;

  @NonNull
  public final SquareCardView paymentMethods;

  @NonNull
  public final SquareCardView support;

  @NonNull
  public final ImageView userCardBackground;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View userCardBoundaryLine;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind; seven SquareCardView and three TextView parameters
   * sit side by side, so a swapped argument in bind would compile and put the wrong view in a
   * field.
   */
  private FragmentUserSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SquareCardView accountPreferences, @NonNull SquareCardView appTour,
      @NonNull TextView editProfileInfoButton, @NonNull SquareCardView legal,
      @NonNull SquareCardView manageService, @NonNull SquareCardView notificationSettings,
      @NonNull SquareCardView paymentMethods, @NonNull SquareCardView support,
      @NonNull ImageView userCardBackground, @NonNull View userCardBoundaryLine,
      @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountPreferences = accountPreferences;
    this.appTour = appTour;
    this.editProfileInfoButton = editProfileInfoButton;
    this.legal = legal;
    this.manageService = manageService;
    this.notificationSettings = notificationSettings;
    this.paymentMethods = paymentMethods;
    this.support = support;
    this.userCardBackground = userCardBackground;
    this.userCardBoundaryLine = userCardBoundaryLine;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; the explicit
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Lookups run in alphabetical id order, and a failure breaks out with id set to the id just
    // tried: if both legal and user_name are missing, the exception names legal.
    missingId: {
      id = R.id.account_preferences;
      SquareCardView accountPreferences = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferences == null) {
        break missingId;
      }

      id = R.id.app_tour;
      SquareCardView appTour = ViewBindings.findChildViewById(rootView, id);
      if (appTour == null) {
        break missingId;
      }

      id = R.id.edit_profile_info_button;
      // Declared as TextView, so a Button or other TextView subclass under this id still binds,
      // while an unrelated view class throws ClassCastException.
      TextView editProfileInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileInfoButton == null) {
        break missingId;
      }

      id = R.id.legal;
      SquareCardView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.manage_service;
      SquareCardView manageService = ViewBindings.findChildViewById(rootView, id);
      if (manageService == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      SquareCardView notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.payment_methods;
      SquareCardView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      id = R.id.support;
      SquareCardView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.user_card_background;
      ImageView userCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (userCardBackground == null) {
        break missingId;
      }

      id = R.id.user_card_boundary_line;
      View userCardBoundaryLine = ViewBindings.findChildViewById(rootView, id);
      if (userCardBoundaryLine == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout root to be one; otherwise ClassCastException
      // follows even though all children were found.
      return new FragmentUserSettingsBinding((ScrollView) rootView, accountPreferences, appTour,
          editProfileInfoButton, legal, manageService, notificationSettings, paymentMethods,
          support, userCardBackground, userCardBoundaryLine, userEmail, userName);
    }
    // Turns the int id back into its package:type/entry name so the message shows the layout id,
    // for example ending in :id/legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
