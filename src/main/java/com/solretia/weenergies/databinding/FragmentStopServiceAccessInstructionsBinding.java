/*
 * Binds the stop-service access-instructions layout: a no-instructions AppCompatCheckBox, an
 * EditText for the instructions, a title, a subtitle, toolbar buttons, the primary button and an
 * included progress layout. Unlike the start-service bindings, this one wraps progress_bar with
 * OutageReportProgressBinding. inflate creates the layout and passes its root to bind, which finds
 * all eight children or throws at the first missing one. The resulting object only holds
 * references, so reading the checkbox and text values is up to whoever uses these fields.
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

public final class FragmentStopServiceAccessInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxNoInstructions;

  @NonNull
  public final Button primaryCta;

  /**
   * Held as an OutageReportProgressBinding, so the progress include here is bound with the
   * outage-report binding type, not StartServiceProgressBinding.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  /**
   * Exposed as EditText, so callers read and set its text directly; this class keeps no copy of
   * the value.
   */
  @NonNull
  public final EditText textInputAccessInstructions;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStopServiceAccessInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkboxNoInstructions, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull TextView subtitle,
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
  public static FragmentStopServiceAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout root rather
    // than the parent. A non-null parent is required when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_stop_service_access_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceAccessInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this fixed order. For example, if both checkbox_no_instructions and title are
    // absent, checkbox_no_instructions is reported.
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
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress include is found as a plain View and then wrapped, before the later children
      // are checked.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_input_access_instructions;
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

      // The root cast throws ClassCastException if bind is given a view whose root is not a
      // ConstraintLayout.
      return new FragmentStopServiceAccessInstructionsBinding((ConstraintLayout) rootView,
          checkboxNoInstructions, primaryCta, binding_progressBar, subtitle,
          textInputAccessInstructions, title, toolbar, toolbarCancel);
    }
    // Only the break path reaches here. The id is turned into its resource name for the message of
    // the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
