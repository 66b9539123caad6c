/*
 * Gives typed access to the child views of the current-address unit-number layout. The inflate
 * overloads always end in bind, which resolves each required child by id in a fixed order. bind
 * throws on the first missing child and otherwise builds the object through the private
 * constructor, so no field is ever null. The progress bar is wrapped in its own
 * StartServiceProgressBinding.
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

public final class FragmentStartServiceCurrentAddressUnitNumberBinding implements ViewBinding {
  /**
   * Private, with getRoot as its accessor; bind casts the root view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText currentUnitNumberInput;

  @NonNull
  public final TextView currentUnitNumberTitle;

  @NonNull
  public final Button primaryCta;

  /**
   * Holds the nested binding built from the progress_bar view rather than the view itself.
   */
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
  public final View unitNumberTopDivider;

  /**
   * Only bind calls this, and only after all eleven views have been found.
   */
  private FragmentStartServiceCurrentAddressUnitNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText currentUnitNumberInput, @NonNull TextView currentUnitNumberTitle,
      @NonNull Button primaryCta, @NonNull StartServiceProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel, @NonNull View unitNumberBottomDivider,
      @NonNull TextView unitNumberExampleText, @NonNull View unitNumberTopDivider) {
    this.rootView = rootView;
    this.currentUnitNumberInput = currentUnitNumberInput;
    this.currentUnitNumberTitle = currentUnitNumberTitle;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.unitNumberBottomDivider = unitNumberBottomDivider;
    this.unitNumberExampleText = unitNumberExampleText;
    this.unitNumberTopDivider = unitNumberTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and has no container-derived layout
   * params.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached with
   * addView after inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so it returns the layout root itself, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_start_service_current_address_unit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; children are looked up within its tree
   * in declaration order.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressUnitNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break exits with id holding the lookup that failed and falls through to the exception. For
    // example, if unit_number_example_text is the only missing child, the ten lookups before it
    // succeed and that id is the one reported.
    missingId: {
      id = R.id.current_unit_number_input;
      EditText currentUnitNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (currentUnitNumberInput == null) {
        break missingId;
      }

      id = R.id.current_unit_number_title;
      TextView currentUnitNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentUnitNumberTitle == null) {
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
      // The nested binding resolves the progress bar's inner views; here only its outer view's
      // presence is checked.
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

      id = R.id.unit_number_top_divider;
      View unitNumberTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTopDivider == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; arguments must stay in the constructor's
      // parameter order.
      return new FragmentStartServiceCurrentAddressUnitNumberBinding((ConstraintLayout) rootView,
          currentUnitNumberInput, currentUnitNumberTitle, primaryCta, binding_progressBar, subtitle,
          title, toolbar, toolbarCancel, unitNumberBottomDivider, unitNumberExampleText,
          unitNumberTopDivider);
    }
    // Converts the failed numeric id into its resource name, so the message says which layout
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
