/*
 * Binds the service choice contact layout to typed fields. The layout holds an AppBarLayout, the
 * app's WecToolbar and two WecInputLayout views, two RadioButtons, two Buttons, a nested
 * ConstraintLayout, a LinearLayout and several text and plain views. inflate builds the tree and
 * hands its root to bind, and bind can also wrap a tree that is already inflated. bind resolves
 * the sixteen required children in a fixed order and stops at the first absent one, throwing with
 * its resource name. Otherwise it builds the binding with every field set.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecInputLayout;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Every field is final and comes from the private constructor, which only bind calls, after it has
 * checked each view for null.
 */
public final class FragmentServiceChoicePlanContactBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind's cast means the layout's root element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView invalidEmailInlineError;

  @NonNull
  public final TextView invalidPhoneNumberInlineError;

  @NonNull
  public final View serviceChoiceBottomLine;

  /**
   * Declared as the app's WecInputLayout. A view of another class under this id makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final WecInputLayout serviceChoiceEmailInput;

  @NonNull
  public final View serviceChoiceEmailLineErrorLine;

  @NonNull
  public final RadioButton serviceChoiceEmailRadioButton;

  @NonNull
  public final View serviceChoicePhoneNumberErrorLine;

  @NonNull
  public final WecInputLayout serviceChoicePhoneNumberInput;

  /**
   * A nested ConstraintLayout, separate from rootView. It is found by id among the root's
   * descendants like any other child.
   */
  @NonNull
  public final ConstraintLayout serviceChoicePhoneNumberLine;

  @NonNull
  public final RadioButton serviceChoicePhoneNumberRadioButton;

  @NonNull
  public final TextView serviceChoicePlanDetailTitle;

  @NonNull
  public final LinearLayout serviceChoiceStepsContainer;

  @NonNull
  public final Button submitApplicationButton;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Assigns the already-checked views, so no field is ever null.
   */
  private FragmentServiceChoicePlanContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView invalidEmailInlineError,
      @NonNull TextView invalidPhoneNumberInlineError, @NonNull View serviceChoiceBottomLine,
      @NonNull WecInputLayout serviceChoiceEmailInput,
      @NonNull View serviceChoiceEmailLineErrorLine,
      @NonNull RadioButton serviceChoiceEmailRadioButton,
      @NonNull View serviceChoicePhoneNumberErrorLine,
      @NonNull WecInputLayout serviceChoicePhoneNumberInput,
      @NonNull ConstraintLayout serviceChoicePhoneNumberLine,
      @NonNull RadioButton serviceChoicePhoneNumberRadioButton,
      @NonNull TextView serviceChoicePlanDetailTitle,
      @NonNull LinearLayout serviceChoiceStepsContainer, @NonNull Button submitApplicationButton,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.invalidEmailInlineError = invalidEmailInlineError;
    this.invalidPhoneNumberInlineError = invalidPhoneNumberInlineError;
    this.serviceChoiceBottomLine = serviceChoiceBottomLine;
    this.serviceChoiceEmailInput = serviceChoiceEmailInput;
    this.serviceChoiceEmailLineErrorLine = serviceChoiceEmailLineErrorLine;
    this.serviceChoiceEmailRadioButton = serviceChoiceEmailRadioButton;
    this.serviceChoicePhoneNumberErrorLine = serviceChoicePhoneNumberErrorLine;
    this.serviceChoicePhoneNumberInput = serviceChoicePhoneNumberInput;
    this.serviceChoicePhoneNumberLine = serviceChoicePhoneNumberLine;
    this.serviceChoicePhoneNumberRadioButton = serviceChoicePhoneNumberRadioButton;
    this.serviceChoicePlanDetailTitle = serviceChoicePlanDetailTitle;
    this.serviceChoiceStepsContainer = serviceChoiceStepsContainer;
    this.submitApplicationButton = submitApplicationButton;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  /**
   * Hands back the ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentServiceChoicePlanContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChoicePlanContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attaching here would make inflate
    // return the parent, so bind would receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_service_choice_plan_contact, parent, false);
    // Calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChoicePlanContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id. The
    // String declared after the block reuses the label's name, which is legal because labels have
    // their own namespace.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById looks only below rootView, not at rootView itself. Its result is cast to
      // AppBarLayout on assignment, so a wrongly typed view throws here instead of yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.invalid_email_inline_error;
      TextView invalidEmailInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailInlineError == null) {
        break missingId;
      }

      id = R.id.invalid_phone_number_inline_error;
      TextView invalidPhoneNumberInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidPhoneNumberInlineError == null) {
        break missingId;
      }

      id = R.id.service_choice_bottom_line;
      View serviceChoiceBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceBottomLine == null) {
        break missingId;
      }

      id = R.id.service_choice_email_input;
      WecInputLayout serviceChoiceEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceEmailInput == null) {
        break missingId;
      }

      id = R.id.service_choice_email_line_error_line;
      View serviceChoiceEmailLineErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceEmailLineErrorLine == null) {
        break missingId;
      }

      id = R.id.service_choice_email_radio_button;
      RadioButton serviceChoiceEmailRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceEmailRadioButton == null) {
        break missingId;
      }

      id = R.id.service_choice_phone_number_error_line;
      View serviceChoicePhoneNumberErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePhoneNumberErrorLine == null) {
        break missingId;
      }

      id = R.id.service_choice_phone_number_input;
      WecInputLayout serviceChoicePhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.service_choice_phone_number_line;
      // Cast to ConstraintLayout by the assignment, so this id must belong to a ConstraintLayout
      // in the layout.
      ConstraintLayout serviceChoicePhoneNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePhoneNumberLine == null) {
        break missingId;
      }

      id = R.id.service_choice_phone_number_radio_button;
      RadioButton serviceChoicePhoneNumberRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePhoneNumberRadioButton == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_detail_title;
      TextView serviceChoicePlanDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanDetailTitle == null) {
        break missingId;
      }

      id = R.id.service_choice_steps_container;
      LinearLayout serviceChoiceStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceStepsContainer == null) {
        break missingId;
      }

      id = R.id.submit_application_button;
      Button submitApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (submitApplicationButton == null) {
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

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all
      // sixteen lookups have passed.
      return new FragmentServiceChoicePlanContactBinding((ConstraintLayout) rootView, appBar,
          invalidEmailInlineError, invalidPhoneNumberInlineError, serviceChoiceBottomLine,
          serviceChoiceEmailInput, serviceChoiceEmailLineErrorLine, serviceChoiceEmailRadioButton,
          serviceChoicePhoneNumberErrorLine, serviceChoicePhoneNumberInput,
          serviceChoicePhoneNumberLine, serviceChoicePhoneNumberRadioButton,
          serviceChoicePlanDetailTitle, serviceChoiceStepsContainer, submitApplicationButton,
          toolbar, toolbarCancel);
    }
    // Only a break leads here. If app_bar is found but invalid_email_inline_error is absent, id
    // holds that second id and the message ends in id/invalid_email_inline_error.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view as a NullPointerException carrying its resource name, so the
    // mismatch appears at bind time and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
