/*
 * Wraps the fragment_stop_service_mailing_address_unit_number layout, a single-input screen with
 * one EditText and its title, example text and dividers, plus the shared title, toolbar,
 * call-to-action and progress views. Both inflate overloads end in bind, which looks up each
 * required ID in turn and is the only caller of the private constructor. A missing ID stops bind
 * with a NullPointerException that names it, so any binding returned has every field set. The
 * progress_bar view is kept as a nested OutageReportProgressBinding.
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

public final class FragmentStopServiceMailingAddressUnitNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryCta;

  /**
   * This field holds a nested binding. Use progressBar.getRoot() for the included view itself.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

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

  /**
   * The only EditText in this layout; the other text views here are TextViews.
   */
  @NonNull
  public final EditText unitNumberInput;

  @NonNull
  public final TextView unitNumberTitle;

  @NonNull
  public final View unitNumberTopDivider;

  /**
   * Private, so bind is the only way to build an instance. The arguments follow the same order as
   * the lookups in bind.
   */
  private FragmentStopServiceMailingAddressUnitNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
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
  public static FragmentStopServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets suitable layout params, but attach stays false. Only
    // the addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_stop_service_mailing_address_unit_number, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceMailingAddressUnitNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block and lands on the throw below. id keeps the value that
    // failed.
    missingId: {
      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The included layout is fetched as a plain View and then wrapped by
      // OutageReportProgressBinding.bind on the next line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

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

      // The cast requires the layout's top-level element to be a ConstraintLayout. A different
      // root class throws a ClassCastException here.
      return new FragmentStopServiceMailingAddressUnitNumberBinding((ConstraintLayout) rootView,
          primaryCta, binding_progressBar, subtitle, title, toolbar, toolbarCancel,
          unitNumberBottomDivider, unitNumberExampleText, unitNumberInput, unitNumberTitle,
          unitNumberTopDivider);
    }
    // Reached only through a break. getResourceName turns the failed ID into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
