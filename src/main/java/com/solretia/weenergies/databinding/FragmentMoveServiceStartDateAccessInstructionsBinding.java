/*
 * Binds the start-date access-instructions layout to typed references: a no-instructions checkbox,
 * a text input, a title and subtitle, the toolbar and its cancel button, a primary button and an
 * included progress section. inflate creates the view tree and passes its root to bind. bind finds
 * each child by id, wraps the included progress layout in its own binding, and only then calls the
 * private constructor. If any child is missing, bind throws a NullPointerException naming its
 * resource instead of returning a partial binding.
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

/**
 * Every field is final and set once, so a binding always reflects the view tree it was built from.
 */
public final class FragmentMoveServiceStartDateAccessInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxNoInstructions;

  @NonNull
  public final Button primaryCta;

  /**
   * Wraps the included progress layout, so its views are reached through this nested binding
   * rather than directly.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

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

  private FragmentMoveServiceStartDateAccessInstructionsBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkboxNoInstructions,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull EditText textInputAccessInstructions,
      @NonNull TextView title, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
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
  public static FragmentMoveServiceStartDateAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceStartDateAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing the parent only supplies layout params, and the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_move_service_start_date_access_instructions, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceStartDateAccessInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.checkbox_no_instructions;
      // findChildViewById is generic, so assigning its result here casts it; a view with this id
      // but another type fails with ClassCastException rather than the missing-view message.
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
      // Only presence is checked for the included root; MoveOrdersProgressBinding.bind then builds
      // its nested binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Checked after subtitle, so if subtitle and this input are both missing, the message names
      // subtitle.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMoveServiceStartDateAccessInstructionsBinding((ConstraintLayout) rootView,
          checkboxNoInstructions, primaryCta, binding_progressBar, subtitle,
          textInputAccessInstructions, title, toolbar, toolbarCancel);
    }
    // Runs only after a break, when id still holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
