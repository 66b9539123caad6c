/*
 * Inflates the unit-number screen layout and gathers its child views into one object whose public
 * fields give typed access to its two buttons, three texts, toolbar, two dividers, the EditText
 * and a nested progress binding. Callers either use inflate, which inflates
 * R.layout.fragment_move_service_mailing_address_unit_number and then calls bind, or call bind on
 * a view tree they already hold. bind looks up eleven ids in a fixed order and builds the object
 * only when every one is found. Otherwise it throws a NullPointerException naming the first absent
 * id. getRoot returns the same view that bind received, typed as ConstraintLayout.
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

public final class FragmentMoveServiceMailingAddressUnitNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final MoveOrdersProgressBinding progressBar;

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
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned non-null.
   */
  private FragmentMoveServiceMailingAddressUnitNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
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
  public static FragmentMoveServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the returned root is not
    // attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceMailingAddressUnitNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate would otherwise
    // return parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_move_service_mailing_address_unit_number, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceMailingAddressUnitNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Because the checks run in this order, only the first missing view in it is reported; with
    // both title and toolbar absent, the message names title.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found.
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
      // The view found for progress_bar is passed to MoveOrdersProgressBinding.bind, and its
      // result becomes the progressBar field.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new FragmentMoveServiceMailingAddressUnitNumberBinding((ConstraintLayout) rootView,
          primaryCta, binding_progressBar, subtitle, title, toolbar, toolbarCancel,
          unitNumberBottomDivider, unitNumberExampleText, unitNumberInput, unitNumberTitle,
          unitNumberTopDivider);
    }
    // The name has the form package:type/entry. A missing primary_cta reads "Missing required view
    // with ID: com.solretia.weenergies:id/primary_cta".
    String missingId = rootView.getResources().getResourceName(id);
    // Java keeps labels and local variables in separate namespaces, so the block label and the
    // String above can both be called missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
