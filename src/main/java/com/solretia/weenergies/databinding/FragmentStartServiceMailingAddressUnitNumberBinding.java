/*
 * Gives typed access to the eleven required child views of
 * R.layout.fragment_start_service_mailing_address_unit_number. Data follows an inflate-then-bind
 * path: inflate builds the tree, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each id in alphabetical order and builds the binding only when all are found. A missing
 * id stops the lookups and raises a NullPointerException naming it. progress_bar is wrapped in a
 * StartServiceProgressBinding, and unitNumberInput is the only editable field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceMailingAddressUnitNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final View unitNumberBottomDivider;

  @NonNull
  public final TextView unitNumberExampleText;

  @NonNull
  public final EditText unitNumberInput;

  @NonNull
  public final TextView unitNumberTitle;

  @NonNull
  public final View unitNumberTopDivider;

  /**
   * Private so only bind creates instances; the argument order must match the call in bind.
   */
  private FragmentStartServiceMailingAddressUnitNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryCta, @NonNull StartServiceProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel, @NonNull View unitNumberBottomDivider,
      @NonNull TextView unitNumberExampleText, @NonNull EditText unitNumberInput,
      @NonNull TextView unitNumberTitle, @NonNull View unitNumberTopDivider) {
    this.rootView = rootView;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.unitNumberBottomDivider = unitNumberBottomDivider;
    this.unitNumberExampleText = unitNumberExampleText;
    this.unitNumberInput = unitNumberInput;
    this.unitNumberTitle = unitNumberTitle;
    this.unitNumberTopDivider = unitNumberTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned; attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.fragment_start_service_mailing_address_unit_number,
        parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceMailingAddressUnitNumberBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and falls to the throw below, with id
    // still naming the view that was missing.
    missingId: {
      // primary_cta is checked first. If it is absent, no other view is looked up and the message
      // names primary_cta.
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
      // Any exception from the nested bind escapes directly and is not reported through the
      // missingId message.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.unit_number_bottom_divider;
      View unitNumberBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberBottomDivider == null) {
        break missingId;
      }

      id = R.id.unit_number_example_text;
      TextView unitNumberExampleText = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberExampleText == null) {
        break missingId;
      }

      id = R.id.unit_number_input;
      EditText unitNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberInput == null) {
        break missingId;
      }

      id = R.id.unit_number_title;
      TextView unitNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTitle == null) {
        break missingId;
      }

      id = R.id.unit_number_top_divider;
      View unitNumberTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTopDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentStartServiceMailingAddressUnitNumberBinding((ConstraintLayout) rootView,
          primaryCta, binding_progressBar, subtitle, title, toolbar, toolbarCancel,
          unitNumberBottomDivider, unitNumberExampleText, unitNumberInput, unitNumberTitle,
          unitNumberTopDivider);
    }
    // Converts the numeric id to its package:type/entry name for a readable message, e.g. ending
    // in id/unit_number_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
