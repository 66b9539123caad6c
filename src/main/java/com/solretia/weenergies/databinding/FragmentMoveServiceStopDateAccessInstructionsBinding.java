/*
 * Binds the stop-date access-instructions layout to typed references. It has the same field set
 * and lookup order as FragmentMoveServiceStartDateAccessInstructionsBinding but inflates its own
 * layout resource. inflate produces the root view, and bind resolves each child by id in a fixed
 * order, wrapping the included progress section in a nested MoveOrdersProgressBinding. Only a
 * binding with every child found is constructed. Otherwise bind throws a NullPointerException
 * naming the first missing resource.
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
 * References are final and assigned once in the private constructor; callers obtain instances only
 * through inflate or bind.
 */
public final class FragmentMoveServiceStopDateAccessInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxNoInstructions;

  @NonNull
  public final Button primaryCta;

  /**
   * A nested binding for the included progress layout, not a view, so callers go one level deeper
   * for its children.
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

  private FragmentMoveServiceStopDateAccessInstructionsBinding(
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
  public static FragmentMoveServiceStopDateAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceStopDateAccessInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_move_service_stop_date_access_instructions, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceStopDateAccessInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.checkbox_no_instructions;
      // Each lookup stores its id before searching, so a failed search leaves the right id behind
      // for the error message.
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
      // The included layout's root is fetched as a plain View and handed to
      // MoveOrdersProgressBinding.bind.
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

      id = R.id.text_input_access_instructions;
      // Assigning to EditText casts the generic result, so a view of another type under this id
      // throws ClassCastException instead of reporting it missing.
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

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentMoveServiceStopDateAccessInstructionsBinding((ConstraintLayout) rootView,
          checkboxNoInstructions, primaryCta, binding_progressBar, subtitle,
          textInputAccessInstructions, title, toolbar, toolbarCancel);
    }
    // For example, if toolbar_cancel alone is missing, every earlier lookup passes, id ends as
    // toolbar_cancel's id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
