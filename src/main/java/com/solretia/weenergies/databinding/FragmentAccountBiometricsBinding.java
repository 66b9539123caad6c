/*
 * Binds the fragment_account_biometrics layout, a ConstraintLayout root with thirteen required
 * children, to public fields. Callers reach the nickname input, biometrics switch, footer, images
 * and toolbar through these fields without their own lookups. Either inflate overload creates the
 * view tree and passes its root to bind. bind resolves the ids in alphabetical order, stops at the
 * first one absent and reports its resource name in a NullPointerException. A binding therefore
 * only exists with every field filled, and getRoot returns the same root the fields were found
 * under.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentAccountBiometricsBinding implements ViewBinding {
  /**
   * The root of the inflated tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNicknameError;

  /**
   * Declared as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View accountNicknameErrorLine;

  @NonNull
  public final TextView accountPreferencesBiometricsDescription;

  /**
   * Typed as LinearLayout, which has no text API; it is bound as a container.
   */
  @NonNull
  public final LinearLayout accountPreferencesBiometricsLabel;

  @NonNull
  public final View accountPreferencesBiometricsTopLine;

  @NonNull
  public final View accountPreferencesNicknameBottomLine;

  @NonNull
  public final EditText accountPreferencesNicknameInput;

  @NonNull
  public final View accountPreferencesPrimaryAccountBackground;

  @NonNull
  public final TextView biometricsFooter;

  /**
   * The AppCompat switch; its checked state and listeners are reached through this reference.
   */
  @NonNull
  public final SwitchCompat biometricsSignInSwitch;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ImageView imgNewLabel;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes it non-null views for every field.
   */
  private FragmentAccountBiometricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNicknameError, @NonNull View accountNicknameErrorLine,
      @NonNull TextView accountPreferencesBiometricsDescription,
      @NonNull LinearLayout accountPreferencesBiometricsLabel,
      @NonNull View accountPreferencesBiometricsTopLine,
      @NonNull View accountPreferencesNicknameBottomLine,
      @NonNull EditText accountPreferencesNicknameInput,
      @NonNull View accountPreferencesPrimaryAccountBackground, @NonNull TextView biometricsFooter,
      @NonNull SwitchCompat biometricsSignInSwitch, @NonNull ImageView imgFingerprint,
      @NonNull ImageView imgNewLabel, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountNicknameError = accountNicknameError;
    this.accountNicknameErrorLine = accountNicknameErrorLine;
    this.accountPreferencesBiometricsDescription = accountPreferencesBiometricsDescription;
    this.accountPreferencesBiometricsLabel = accountPreferencesBiometricsLabel;
    this.accountPreferencesBiometricsTopLine = accountPreferencesBiometricsTopLine;
    this.accountPreferencesNicknameBottomLine = accountPreferencesNicknameBottomLine;
    this.accountPreferencesNicknameInput = accountPreferencesNicknameInput;
    this.accountPreferencesPrimaryAccountBackground = accountPreferencesPrimaryAccountBackground;
    this.biometricsFooter = biometricsFooter;
    this.biometricsSignInSwitch = biometricsSignInSwitch;
    this.imgFingerprint = imgFingerprint;
    this.imgNewLabel = imgNewLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, the same object the caller passed in.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so inflate returns the layout's own root, which bind needs. If
    // inflate returned the parent instead, bind would search the wrong tree and cast it.
    View root = inflater.inflate(R.layout.fragment_account_biometrics, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBiometricsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and that order decides which id is reported when
      // several are absent.
      id = R.id.account_nickname_error;
      TextView accountNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameError == null) {
        break missingId;
      }

      id = R.id.account_nickname_error_line;
      View accountNicknameErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameErrorLine == null) {
        break missingId;
      }

      id = R.id.account_preferences_biometrics_description;
      TextView accountPreferencesBiometricsDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesBiometricsDescription == null) {
        break missingId;
      }

      id = R.id.account_preferences_biometrics_label;
      LinearLayout accountPreferencesBiometricsLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesBiometricsLabel == null) {
        break missingId;
      }

      id = R.id.account_preferences_biometrics_top_line;
      View accountPreferencesBiometricsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesBiometricsTopLine == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_bottom_line;
      View accountPreferencesNicknameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameBottomLine == null) {
        break missingId;
      }

      id = R.id.account_preferences_nickname_input;
      EditText accountPreferencesNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesNicknameInput == null) {
        break missingId;
      }

      id = R.id.account_preferences_primary_account_background;
      View accountPreferencesPrimaryAccountBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountBackground == null) {
        break missingId;
      }

      id = R.id.biometrics_footer;
      TextView biometricsFooter = ViewBindings.findChildViewById(rootView, id);
      if (biometricsFooter == null) {
        break missingId;
      }

      id = R.id.biometrics_sign_in_switch;
      SwitchCompat biometricsSignInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSignInSwitch == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.img_new_label;
      ImageView imgNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgNewLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment rather than returning null.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new FragmentAccountBiometricsBinding((ConstraintLayout) rootView, accountNicknameError,
          accountNicknameErrorLine, accountPreferencesBiometricsDescription,
          accountPreferencesBiometricsLabel, accountPreferencesBiometricsTopLine,
          accountPreferencesNicknameBottomLine, accountPreferencesNicknameInput,
          accountPreferencesPrimaryAccountBackground, biometricsFooter, biometricsSignInSwitch,
          imgFingerprint, imgNewLabel, toolbar);
    }
    // Reached only by break. If img_fingerprint and toolbar were both absent, id still holds
    // img_fingerprint, the eleventh of thirteen lookups, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
