/*
 * Gives the outage-report situation screen typed, non-null references to its views. Either inflate
 * overload builds the layout's view tree and hands the root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only once every one is found. A
 * missing view ends binding with a NullPointerException that names the first absent id, so callers
 * never get a partly filled object. Each call produces a new instance tied to the tree it was
 * given, and no other state is shared.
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

/**
 * ViewBinding implementation for {@code R.layout.fragment_outage_report_situation} layout file.
 */
public final class FragmentOutageReportSituationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final View instructionsLine;

  @NonNull
  public final View otherLine;

  @NonNull
  public final Button primaryCta;

  /**
   * Holds a nested binding for the progress layout rather than a plain view, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final View question1Line;

  @NonNull
  public final RadioButton question1RadioButton;

  @NonNull
  public final View question2Line;

  @NonNull
  public final RadioButton question2RadioButton;

  @NonNull
  public final View question3Line;

  @NonNull
  public final RadioButton question3RadioButton;

  @NonNull
  public final RadioButton question4RadioButton;

  @NonNull
  public final TextView questionInstructions;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the values are stored as given.
   */
  private FragmentOutageReportSituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentSubtitleSetup, @NonNull TextView fragmentTitleSetup,
      @NonNull View instructionsLine, @NonNull View otherLine, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull View question1Line,
      @NonNull RadioButton question1RadioButton, @NonNull View question2Line,
      @NonNull RadioButton question2RadioButton, @NonNull View question3Line,
      @NonNull RadioButton question3RadioButton, @NonNull RadioButton question4RadioButton,
      @NonNull TextView questionInstructions, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.fragmentSubtitleSetup = fragmentSubtitleSetup;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.instructionsLine = instructionsLine;
    this.otherLine = otherLine;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.question1Line = question1Line;
    this.question1RadioButton = question1RadioButton;
    this.question2Line = question2Line;
    this.question2RadioButton = question2RadioButton;
    this.question3Line = question3Line;
    this.question3RadioButton = question3RadioButton;
    this.question4RadioButton = question4RadioButton;
    this.questionInstructions = questionInstructions;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have nothing to be resolved
   * against; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentOutageReportSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. Passing parent still lets it build matching
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_outage_report_situation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a ConstraintLayout and that holds all sixteen required ids
   * somewhere below the root. findChildViewById is generic, so a view with the right id but a
   * different class fails with ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public static FragmentOutageReportSituationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.other_line;
      View otherLine = ViewBindings.findChildViewById(rootView, id);
      if (otherLine == null) {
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
      // Runs as soon as progress_bar is found and before the remaining lookups; the raw view is
      // kept only inside this nested binding.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.question1__line;
      View question1Line = ViewBindings.findChildViewById(rootView, id);
      if (question1Line == null) {
        break missingId;
      }

      id = R.id.question1_radio_button;
      RadioButton question1RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (question1RadioButton == null) {
        break missingId;
      }

      id = R.id.question2__line;
      View question2Line = ViewBindings.findChildViewById(rootView, id);
      if (question2Line == null) {
        break missingId;
      }

      id = R.id.question2_radio_button;
      RadioButton question2RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (question2RadioButton == null) {
        break missingId;
      }

      id = R.id.question3__line;
      View question3Line = ViewBindings.findChildViewById(rootView, id);
      if (question3Line == null) {
        break missingId;
      }

      id = R.id.question3_radio_button;
      RadioButton question3RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (question3RadioButton == null) {
        break missingId;
      }

      id = R.id.question4_radio_button;
      RadioButton question4RadioButton = ViewBindings.findChildViewById(rootView, id);
      if (question4RadioButton == null) {
        break missingId;
      }

      id = R.id.question_instructions;
      TextView questionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (questionInstructions == null) {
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

      // Reached only when all sixteen lookups succeed. The root is cast last, so a root of another
      // class throws ClassCastException only after every child has been found.
      return new FragmentOutageReportSituationBinding((ConstraintLayout) rootView,
          fragmentSubtitleSetup, fragmentTitleSetup, instructionsLine, otherLine, primaryCta,
          binding_progressBar, question1Line, question1RadioButton, question2Line,
          question2RadioButton, question3Line, question3RadioButton, question4RadioButton,
          questionInstructions, toolbar, toolbarCancel);
    }
    // id still holds the value of the lookup that broke out. For example, if both toolbar and
    // toolbar_cancel are missing, toolbar is reported because it is checked first. getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
