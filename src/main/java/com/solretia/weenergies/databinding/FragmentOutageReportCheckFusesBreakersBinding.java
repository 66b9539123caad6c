/*
 * Gives typed access to the fragment_outage_report_check_fuses_breakers layout: title and subtitle
 * texts, a description, three divider-like plain views, yes and no radio buttons, a primary
 * button, a toolbar with a cancel button, and a nested progress binding. inflate builds the tree
 * and passes it to bind. bind resolves twelve children by id in a fixed order and builds the
 * nested OutageReportProgressBinding as soon as its view is found. A missing child stops bind with
 * a NullPointerException naming that child. Otherwise it returns an instance whose public final
 * fields hold the views for the fragment code to read and wire up.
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

public final class FragmentOutageReportCheckFusesBreakersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentMainDescription;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  /**
   * Only a plain View type is exposed, as with question1Line and question2Line, so callers get no
   * widget-specific methods through these fields.
   */
  @NonNull
  public final View instructionsLine;

  /**
   * yesRadioButton and noRadioButton are separate fields. Nothing in this class links them or
   * tracks which one is checked.
   */
  @NonNull
  public final RadioButton noRadioButton;

  @NonNull
  public final Button primaryCta;

  /**
   * This field holds a nested binding, not a view. It wraps the view found under progress_bar, and
   * that view's children are reached through its fields.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final View question1Line;

  @NonNull
  public final View question2Line;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * This button has its own id, toolbar_cancel, and is found from the root, not through the
   * toolbar field.
   */
  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final RadioButton yesRadioButton;

  private FragmentOutageReportCheckFusesBreakersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentMainDescription, @NonNull TextView fragmentSubtitleSetup,
      @NonNull TextView fragmentTitleSetup, @NonNull View instructionsLine,
      @NonNull RadioButton noRadioButton, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull View question1Line,
      @NonNull View question2Line, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel,
      @NonNull RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.fragmentMainDescription = fragmentMainDescription;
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
  public static FragmentOutageReportCheckFusesBreakersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent means the layout root gets no LayoutParams, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportCheckFusesBreakersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. attachToParent set to true
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_outage_report_check_fuses_breakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportCheckFusesBreakersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view in
    // this order, from fragment_main_description to yes_radio_button.
    missingId: {
      id = R.id.fragment_main_description;
      TextView fragmentMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainDescription == null) {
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
      // This nested bind runs before question1__line and the later ids are checked. A failure
      // inside it is raised from that call, not by the message at the end.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      // The resource id has a double underscore while the field is question1Line; only the R.id
      // constant ties them together. Renaming the id in the layout leaves this constant undefined.
      id = R.id.question1__line;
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

      // The argument order must match the constructor. binding_progressBar takes the progressBar
      // slot between primaryCta and question1Line, and the root must be a ConstraintLayout for the
      // cast.
      return new FragmentOutageReportCheckFusesBreakersBinding((ConstraintLayout) rootView,
          fragmentMainDescription, fragmentSubtitleSetup, fragmentTitleSetup, instructionsLine,
          noRadioButton, primaryCta, binding_progressBar, question1Line, question2Line, toolbar,
          toolbarCancel, yesRadioButton);
    }
    // The full resource name, for example one ending in id/question2__line, replaces the bare int
    // so that the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
