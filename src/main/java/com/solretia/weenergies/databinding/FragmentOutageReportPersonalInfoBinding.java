/*
 * Binds a ConstraintLayout-rooted form layout to eighteen typed, final fields: text labels, an
 * EditText, a SwitchCompat, buttons, a toolbar, several plain divider Views and an included
 * progress layout held as a nested binding. The inflate overloads create the view tree and
 * delegate to bind, which looks up every child by ID in a fixed order. The first absent child
 * stops the lookups and raises a NullPointerException naming that ID. Otherwise bind passes all
 * references to the private constructor. The class stores no input, switch state or validation
 * result; those stay in the widgets and in the code that reads these fields.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentOutageReportPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accountPreferencesPrimaryAccountLine;

  @NonNull
  public final TextView callMeUpdatesDescriptionLabel;

  @NonNull
  public final TextView callMeUpdatesLabel;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must declare that class at this ID; a
   * framework Switch there would fail the assignment in bind.
   */
  @NonNull
  public final SwitchCompat callMeUpdatesSwitch;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final View locationLine;

  @NonNull
  public final TextView locationText;

  /**
   * Holds the EditText itself, not its text; reading the entered number means calling getText on
   * it each time, because the binding never copies the value.
   */
  @NonNull
  public final EditText phoneNumberInput;

  /**
   * Bound like every other field and always present; showing or hiding it is left to the code that
   * uses this binding.
   */
  @NonNull
  public final TextView phoneNumberInvalidInput;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final TextView selectedAccount;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final View viewLineSubtitle;

  private FragmentOutageReportPersonalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountPreferencesPrimaryAccountLine,
      @NonNull TextView callMeUpdatesDescriptionLabel, @NonNull TextView callMeUpdatesLabel,
      @NonNull SwitchCompat callMeUpdatesSwitch, @NonNull TextView fragmentSubtitleSetup,
      @NonNull TextView fragmentTitleSetup, @NonNull View locationLine,
      @NonNull TextView locationText, @NonNull EditText phoneNumberInput,
      @NonNull TextView phoneNumberInvalidInput, @NonNull TextView phoneNumberLabel,
      @NonNull View phoneNumberLine, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull TextView selectedAccount,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel,
      @NonNull View viewLineSubtitle) {
    this.rootView = rootView;
    this.accountPreferencesPrimaryAccountLine = accountPreferencesPrimaryAccountLine;
    this.callMeUpdatesDescriptionLabel = callMeUpdatesDescriptionLabel;
    this.callMeUpdatesLabel = callMeUpdatesLabel;
    this.callMeUpdatesSwitch = callMeUpdatesSwitch;
    this.fragmentSubtitleSetup = fragmentSubtitleSetup;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.locationLine = locationLine;
    this.locationText = locationText;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberInvalidInput = phoneNumberInvalidInput;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLine = phoneNumberLine;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.selectedAccount = selectedAccount;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.viewLineSubtitle = viewLineSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageReportPersonalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportPersonalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is added below only when attachToParent
    // is true, and that path calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_outage_report_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportPersonalInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // Labeled block that serves as a shared exit: any null lookup breaks here, skips the return
    // and reaches the exception.
    missingId: {
      id = R.id.account_preferences_primary_account_line;
      // findChildViewById infers its return type from the variable, so an ID that resolves to an
      // unexpected widget class throws ClassCastException here instead of producing null.
      View accountPreferencesPrimaryAccountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountPreferencesPrimaryAccountLine == null) {
        break missingId;
      }

      id = R.id.call_me_updates_description_label;
      TextView callMeUpdatesDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (callMeUpdatesDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.call_me_updates_label;
      TextView callMeUpdatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (callMeUpdatesLabel == null) {
        break missingId;
      }

      id = R.id.call_me_updates_switch;
      SwitchCompat callMeUpdatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callMeUpdatesSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle_setup;
      TextView fragmentSubtitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitleSetup == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.location_line;
      View locationLine = ViewBindings.findChildViewById(rootView, id);
      if (locationLine == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      // If this ID pointed to a plain TextView instead of an EditText, the assignment would throw
      // ClassCastException rather than break to the missing-view path.
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phone_number_invalid_input;
      TextView phoneNumberInvalidInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInvalidInput == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_line;
      View phoneNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLine == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included progress container is found as a plain View and wrapped in its own binding,
      // so its inner views are reached through progressBar.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.selected_account;
      TextView selectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.viewLineSubtitle;
      View viewLineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSubtitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all eighteen lookups pass, so a root of
      // another class throws ClassCastException even when every child is present.
      return new FragmentOutageReportPersonalInfoBinding((ConstraintLayout) rootView,
          accountPreferencesPrimaryAccountLine, callMeUpdatesDescriptionLabel, callMeUpdatesLabel,
          callMeUpdatesSwitch, fragmentSubtitleSetup, fragmentTitleSetup, locationLine,
          locationText, phoneNumberInput, phoneNumberInvalidInput, phoneNumberLabel,
          phoneNumberLine, primaryCta, binding_progressBar, selectedAccount, toolbar,
          toolbarCancel, viewLineSubtitle);
    }
    // Lookup order decides which ID is reported: if phone_number_input and selected_account were
    // both missing, the message would name phone_number_input, which is checked ninth, not
    // selected_account, which is checked fifteenth; getResourceName supplies the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException carrying the resolved resource name, so a failing layout is
    // identified by the name of its first missing child rather than by a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
