/*
 * Wraps the access-instructions step layout. It exposes a checkbox, a text input, a call-to-action
 * button, title texts, toolbar pieces and an included progress layout as typed final fields under
 * a ConstraintLayout root. inflate inflates R.layout.fragment_start_service_access_instructions
 * and delegates to bind, which finds each child by id in field order and builds the object only
 * when all eight are present. The progress indicator is not stored as a raw view: the view found
 * under R.id.progress_bar goes to StartServiceProgressBinding.bind, and that nested binding object
 * is kept instead.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceAccessInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxNoInstructions;

  @NonNull
  public final Button primaryCta;

  /**
   * Holds the nested binding object built from the included view, not the View itself.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final EditText textInputAccessInstructions;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStartServiceAccessInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxNoInstructions, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar, @NonNull TextView subtitle,
      @NonNull EditText textInputAccessInstructions, @NonNull TextView title,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.checkboxNoInstructions = checkboxNoInstructions;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.textInputAccessInstructions = textInputAccessInstructions;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element produce no LayoutParams, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams because attachToRoot is false; attaching happens below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_service_access_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceAccessInstructionsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.checkbox_no_instructions;
      AppCompatCheckBox checkboxNoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNoInstructions == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because this included layout's root is handed to its own binding
      // class rather than stored directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces ahead
      // of a missing subtitle, title or toolbar id.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_input_access_instructions;
      // Assigning to EditText casts the generic lookup result; a view with this id but of another
      // class fails with ClassCastException, not with the missing-id error.
      EditText textInputAccessInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInputAccessInstructions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root cast requires a ConstraintLayout top element and happens only after all eight
      // lookups have passed.
      return new FragmentStartServiceAccessInstructionsBinding((ConstraintLayout) rootView,
          checkboxNoInstructions, primaryCta, binding_progressBar, subtitle,
          textInputAccessInstructions, title, toolbar, toolbarCancel);
    }
    // id still holds the value that failed, so its resource name tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
