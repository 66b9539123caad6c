/*
 * Binds a ConstraintLayout-rooted layout resource holding two RadioButtons, three plain Views,
 * text labels, buttons, a toolbar and an included progress layout to eleven typed, final fields.
 * Inflation is delegated to bind, which checks each child ID in a fixed order and throws at the
 * first missing one. When all are present, bind builds the object through the private constructor.
 * Nothing in this class links the two radio buttons or sets listeners; it only hands out
 * references that other code configures.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentOutageReportHearSomethingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  /**
   * Typed as plain View, so only View-level properties such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View instructionsLine;

  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final View question1Line;

  @NonNull
  public final View question2Line;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Stored independently of noRadioButton; any mutual exclusion between them comes from the layout
   * or from the code using these fields, not from this class.
   */
  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * Invoked only from bind, after all eleven views have been found, so every field is non-null.
   */
  private FragmentOutageReportHearSomethingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentSubtitleSetup, @NonNull TextView fragmentTitleSetup,
      @NonNull View instructionsLine, @NonNull RadioButton noRadioButton,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
      @NonNull View question1Line, @NonNull View question2Line, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel, @NonNull RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.fragmentSubtitleSetup = fragmentSubtitleSetup;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.instructionsLine = instructionsLine;
    this.noRadioButton = noRadioButton;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.question1Line = question1Line;
    this.question2Line = question2Line;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.yesRadioButton = yesRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageReportHearSomethingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, returning a root that the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportHearSomethingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added manually below when requested, and
    // that path calls addView on parent, so parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outage_report_hear_something, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportHearSomethingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report the exact ID that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception,
    // giving every lookup a single shared error path.
    missingId: {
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

      id = R.id.instructions_line;
      View instructionsLine = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLine == null) {
        break missingId;
      }

      id = R.id.no_radio_button;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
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
      // Wraps the included progress layout in its own binding, so its inner views are reached
      // through progressBar.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.question1__line;
      // The resource entry contains a doubled underscore while the field name does not, so a
      // search for the field name alone will not find this ID in the layout.
      View question1Line = ViewBindings.findChildViewById(rootView, id);
      if (question1Line == null) {
        break missingId;
      }

      id = R.id.question2__line;
      View question2Line = ViewBindings.findChildViewById(rootView, id);
      if (question2Line == null) {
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

      id = R.id.yes_radio_button;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eleven lookups succeed, so a root of
      // another class throws ClassCastException at this point.
      return new FragmentOutageReportHearSomethingBinding((ConstraintLayout) rootView,
          fragmentSubtitleSetup, fragmentTitleSetup, instructionsLine, noRadioButton, primaryCta,
          binding_progressBar, question1Line, question2Line, toolbar, toolbarCancel, yesRadioButton);
    }
    // getResourceName converts the numeric id to package:type/entry form; for example, if both
    // no_radio_button and yes_radio_button were missing, only no_radio_button would be reported,
    // since it is checked fourth and yes_radio_button last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
