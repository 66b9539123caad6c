/*
 * Connects the fragment_move_service_mailing_address layout to typed references, covering the
 * address, city and country rows, the parallel po box rows with their inputs and error views, the
 * autocomplete container, the toolbar and the progress indicator. inflate reads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every child by
 * resource ID in a fixed order, stopping at the first null with an exception that names that ID.
 * Only the progress bar is wrapped in a nested binding type; every other child is kept as the view
 * class its lookup assigns it to.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Keeps no state beyond view references: each field is final and set once in the constructor, so
 * every inflated view tree needs its own binding object.
 */
public final class FragmentMoveServiceMailingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressBottomDivider;

  /**
   * The declared type here must match the class the layout uses under this ID, because bind
   * assigns the lookup result to a ConstraintLayout variable.
   */
  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView addressExampleText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final FrameLayout autocompleteContainer;

  /**
   * Only the container view is kept; nothing in this class adds a fragment to it or looks one up
   * inside it.
   */
  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final View cityDivider;

  @NonNull
  public final TextView cityExampleText;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final TextView countryExampleText;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView countryValue;

  @NonNull
  public final View mailingAddressBottomDivider;

  @NonNull
  public final View mailingAddressTopDivider;

  @NonNull
  public final View poBoxBottomDivider;

  @NonNull
  public final CheckBox poBoxCheckbox;

  @NonNull
  public final View poBoxCityDivider;

  @NonNull
  public final Space poBoxCityErrorSpace;

  @NonNull
  public final TextView poBoxCityErrorText;

  /**
   * The wrapper, its Space and its error text are separate fields, and this class changes none of
   * their visibility or text, so showing or hiding a po box error is up to the caller.
   */
  @NonNull
  public final ConstraintLayout poBoxCityErrorWrapper;

  @NonNull
  public final TextView poBoxCityExampleText;

  @NonNull
  public final EditText poBoxCityInput;

  @NonNull
  public final TextView poBoxCityTitle;

  @NonNull
  public final ConstraintLayout poBoxContainer;

  @NonNull
  public final View poBoxCountryDivider;

  @NonNull
  public final TextView poBoxCountryExampleText;

  @NonNull
  public final TextView poBoxCountryTitle;

  @NonNull
  public final TextView poBoxCountryValue;

  @NonNull
  public final View poBoxDivider;

  @NonNull
  public final TextView poBoxExampleText;

  @NonNull
  public final EditText poBoxInput;

  @NonNull
  public final Space poBoxNumberErrorSpace;

  @NonNull
  public final TextView poBoxNumberErrorText;

  @NonNull
  public final ConstraintLayout poBoxNumberErrorWrapper;

  @NonNull
  public final TextView poBoxTitle;

  @NonNull
  public final Button primaryCta;

  /**
   * The one child held as a nested binding: its view is found by ID like the others, then passed
   * to MoveOrdersProgressBinding.bind.
   */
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

  /**
   * Private; bind is the only path that creates instances and passes arguments positionally in
   * this exact order. Adding or removing a view means changing the field, this parameter list, the
   * assignments below and the call in bind together, or same-typed arguments can land in the wrong
   * field without a compile error.
   */
  private FragmentMoveServiceMailingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressBottomDivider, @NonNull ConstraintLayout addressContainer,
      @NonNull View addressDivider, @NonNull TextView addressExampleText,
      @NonNull TextView addressTitle, @NonNull TextView addressValue,
      @NonNull FrameLayout autocompleteContainer,
      @NonNull FragmentContainerView autocompleteFragment, @NonNull View cityDivider,
      @NonNull TextView cityExampleText, @NonNull TextView cityTitle, @NonNull TextView cityValue,
      @NonNull View countryDivider, @NonNull TextView countryExampleText,
      @NonNull TextView countryTitle, @NonNull TextView countryValue,
      @NonNull View mailingAddressBottomDivider, @NonNull View mailingAddressTopDivider,
      @NonNull View poBoxBottomDivider, @NonNull CheckBox poBoxCheckbox,
      @NonNull View poBoxCityDivider, @NonNull Space poBoxCityErrorSpace,
      @NonNull TextView poBoxCityErrorText, @NonNull ConstraintLayout poBoxCityErrorWrapper,
      @NonNull TextView poBoxCityExampleText, @NonNull EditText poBoxCityInput,
      @NonNull TextView poBoxCityTitle, @NonNull ConstraintLayout poBoxContainer,
      @NonNull View poBoxCountryDivider, @NonNull TextView poBoxCountryExampleText,
      @NonNull TextView poBoxCountryTitle, @NonNull TextView poBoxCountryValue,
      @NonNull View poBoxDivider, @NonNull TextView poBoxExampleText,
      @NonNull EditText poBoxInput, @NonNull Space poBoxNumberErrorSpace,
      @NonNull TextView poBoxNumberErrorText,
      @NonNull ConstraintLayout poBoxNumberErrorWrapper, @NonNull TextView poBoxTitle,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.addressBottomDivider = addressBottomDivider;
    this.addressContainer = addressContainer;
    this.addressDivider = addressDivider;
    this.addressExampleText = addressExampleText;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.autocompleteContainer = autocompleteContainer;
    this.autocompleteFragment = autocompleteFragment;
    this.cityDivider = cityDivider;
    this.cityExampleText = cityExampleText;
    this.cityTitle = cityTitle;
    this.cityValue = cityValue;
    this.countryDivider = countryDivider;
    this.countryExampleText = countryExampleText;
    this.countryTitle = countryTitle;
    this.countryValue = countryValue;
    this.mailingAddressBottomDivider = mailingAddressBottomDivider;
    this.mailingAddressTopDivider = mailingAddressTopDivider;
    this.poBoxBottomDivider = poBoxBottomDivider;
    this.poBoxCheckbox = poBoxCheckbox;
    this.poBoxCityDivider = poBoxCityDivider;
    this.poBoxCityErrorSpace = poBoxCityErrorSpace;
    this.poBoxCityErrorText = poBoxCityErrorText;
    this.poBoxCityErrorWrapper = poBoxCityErrorWrapper;
    this.poBoxCityExampleText = poBoxCityExampleText;
    this.poBoxCityInput = poBoxCityInput;
    this.poBoxCityTitle = poBoxCityTitle;
    this.poBoxContainer = poBoxContainer;
    this.poBoxCountryDivider = poBoxCountryDivider;
    this.poBoxCountryExampleText = poBoxCountryExampleText;
    this.poBoxCountryTitle = poBoxCountryTitle;
    this.poBoxCountryValue = poBoxCountryValue;
    this.poBoxDivider = poBoxDivider;
    this.poBoxExampleText = poBoxExampleText;
    this.poBoxInput = poBoxInput;
    this.poBoxNumberErrorSpace = poBoxNumberErrorSpace;
    this.poBoxNumberErrorText = poBoxNumberErrorText;
    this.poBoxNumberErrorWrapper = poBoxNumberErrorWrapper;
    this.poBoxTitle = poBoxTitle;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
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
  public static FragmentMoveServiceMailingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceMailingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true; parent is still passed so the
    // root's layout parameters are generated from it, and attaching happens through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_move_service_mailing_address, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. parent must be non-null whenever attachToParent
      // is true, or this call fails.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceMailingAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value last assigned before a break is still in
    // scope for the error message after the block.
    int id;
    // Every lookup follows the same pattern: set id, look up, break on null. Because checks run in
    // the order written, when several views are missing only the first in this sequence is
    // reported.
    missingId: {
      id = R.id.address_bottom_divider;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the ID.
      View addressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomDivider == null) {
        break missingId;
      }

      id = R.id.address_container;
      // The lookup's generic result takes the type of the variable it is assigned to; if the
      // layout has a different class under this ID, a ClassCastException is thrown here rather
      // than the missing-view exception.
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_divider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.address_example_text;
      TextView addressExampleText = ViewBindings.findChildViewById(rootView, id);
      if (addressExampleText == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.autocomplete_container;
      FrameLayout autocompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteContainer == null) {
        break missingId;
      }

      id = R.id.autocomplete_fragment;
      // The FragmentContainerView must already be in the inflated tree when bind runs; its lookup
      // is checked like any other view.
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.city_divider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.city_example_text;
      TextView cityExampleText = ViewBindings.findChildViewById(rootView, id);
      if (cityExampleText == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.country_divider;
      View countryDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryDivider == null) {
        break missingId;
      }

      id = R.id.country_example_text;
      TextView countryExampleText = ViewBindings.findChildViewById(rootView, id);
      if (countryExampleText == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.country_value;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.mailing_address_bottom_divider;
      View mailingAddressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressBottomDivider == null) {
        break missingId;
      }

      id = R.id.mailing_address_top_divider;
      View mailingAddressTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressTopDivider == null) {
        break missingId;
      }

      id = R.id.po_box_bottom_divider;
      View poBoxBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (poBoxBottomDivider == null) {
        break missingId;
      }

      id = R.id.po_box_checkbox;
      CheckBox poBoxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCheckbox == null) {
        break missingId;
      }

      id = R.id.po_box_city_divider;
      View poBoxCityDivider = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityDivider == null) {
        break missingId;
      }

      id = R.id.po_box_city_error_space;
      Space poBoxCityErrorSpace = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityErrorSpace == null) {
        break missingId;
      }

      id = R.id.po_box_city_error_text;
      TextView poBoxCityErrorText = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityErrorText == null) {
        break missingId;
      }

      id = R.id.po_box_city_error_wrapper;
      // Views hidden with GONE or INVISIBLE are still found by ID, so the error wrapper passes
      // this check while hidden; only a view left out of the layout fails.
      ConstraintLayout poBoxCityErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityErrorWrapper == null) {
        break missingId;
      }

      id = R.id.po_box_city_example_text;
      TextView poBoxCityExampleText = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityExampleText == null) {
        break missingId;
      }

      id = R.id.po_box_city_input;
      // Assigned as EditText, so the layout must use EditText or a subclass under this ID for the
      // cast to succeed.
      EditText poBoxCityInput = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityInput == null) {
        break missingId;
      }

      id = R.id.po_box_city_title;
      TextView poBoxCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCityTitle == null) {
        break missingId;
      }

      id = R.id.po_box_container;
      ConstraintLayout poBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (poBoxContainer == null) {
        break missingId;
      }

      id = R.id.po_box_country_divider;
      View poBoxCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCountryDivider == null) {
        break missingId;
      }

      id = R.id.po_box_country_example_text;
      TextView poBoxCountryExampleText = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCountryExampleText == null) {
        break missingId;
      }

      id = R.id.po_box_country_title;
      TextView poBoxCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCountryTitle == null) {
        break missingId;
      }

      id = R.id.po_box_country_value;
      TextView poBoxCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (poBoxCountryValue == null) {
        break missingId;
      }

      id = R.id.po_box_divider;
      View poBoxDivider = ViewBindings.findChildViewById(rootView, id);
      if (poBoxDivider == null) {
        break missingId;
      }

      id = R.id.po_box_example_text;
      TextView poBoxExampleText = ViewBindings.findChildViewById(rootView, id);
      if (poBoxExampleText == null) {
        break missingId;
      }

      id = R.id.po_box_input;
      EditText poBoxInput = ViewBindings.findChildViewById(rootView, id);
      if (poBoxInput == null) {
        break missingId;
      }

      id = R.id.po_box_number_error_space;
      Space poBoxNumberErrorSpace = ViewBindings.findChildViewById(rootView, id);
      if (poBoxNumberErrorSpace == null) {
        break missingId;
      }

      id = R.id.po_box_number_error_text;
      TextView poBoxNumberErrorText = ViewBindings.findChildViewById(rootView, id);
      if (poBoxNumberErrorText == null) {
        break missingId;
      }

      id = R.id.po_box_number_error_wrapper;
      ConstraintLayout poBoxNumberErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (poBoxNumberErrorWrapper == null) {
        break missingId;
      }

      id = R.id.po_box_title;
      TextView poBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (poBoxTitle == null) {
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
      // Called only after the null check, so MoveOrdersProgressBinding.bind always receives a
      // non-null view; any exception it throws leaves this method unchanged and no binding is
      // returned.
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
      // WecToolbar is a project view class, so the layout must declare that class (or a subclass)
      // under this ID for the assignment to succeed.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; arguments are passed by
      // position and must match the constructor's parameter order exactly.
      return new FragmentMoveServiceMailingAddressBinding((ConstraintLayout) rootView,
          addressBottomDivider, addressContainer, addressDivider, addressExampleText, addressTitle,
          addressValue, autocompleteContainer, autocompleteFragment, cityDivider, cityExampleText,
          cityTitle, cityValue, countryDivider, countryExampleText, countryTitle, countryValue,
          mailingAddressBottomDivider, mailingAddressTopDivider, poBoxBottomDivider, poBoxCheckbox,
          poBoxCityDivider, poBoxCityErrorSpace, poBoxCityErrorText, poBoxCityErrorWrapper,
          poBoxCityExampleText, poBoxCityInput, poBoxCityTitle, poBoxContainer, poBoxCountryDivider,
          poBoxCountryExampleText, poBoxCountryTitle, poBoxCountryValue, poBoxDivider,
          poBoxExampleText, poBoxInput, poBoxNumberErrorSpace, poBoxNumberErrorText,
          poBoxNumberErrorWrapper, poBoxTitle, primaryCta, binding_progressBar, subtitle, title,
          toolbar, toolbarCancel);
    }
    // Reached only through a break. Example: if po_box_input is absent, id holds R.id.po_box_input
    // and getResourceName yields "com.solretia.weenergies:id/po_box_input".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; the
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
