/*
 * Collects the views of the customer-information layout into one object of typed, non-null
 * references, so callers reach each control without their own lookups. A caller gets an instance
 * from one of the inflate methods, which inflate the layout and pass its root to bind, or calls
 * bind on a root it already inflated. bind resolves each child by resource ID in a fixed order and
 * wraps each included sub-layout in its own binding object. It calls the private constructor only
 * after every lookup has succeeded. If a view is absent it stops at the first one and throws with
 * that view's resource name, so no instance ever holds a null reference.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot. Every public field is final and set once by the private constructor, so callers can
 * read the references after bind returns but cannot replace them.
 */
public final class FragmentStartServiceCustomerInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type; bind supplies it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox accountHolderCheckbox;

  @NonNull
  public final View accountHolderDivider;

  @NonNull
  public final TextView accountHolderErrorText;

  @NonNull
  public final HtmlTextView accountHolderTitle;

  @NonNull
  public final View businessDivider;

  @NonNull
  public final RadioButton businessRadioButton;

  /**
   * Refers to the binding of an included sub-layout rather than to a single view, so the views
   * inside it are reached through that object's own fields. Each other ItemLabelAboveInputBinding
   * field works the same way.
   */
  @NonNull
  public final ItemLabelAboveInputBinding businessTypeDescription;

  @NonNull
  public final TextView businessTypeErrorText;

  @NonNull
  public final Spinner businessTypeSpinner;

  @NonNull
  public final View businessTypeSpinnerDivider;

  @NonNull
  public final HtmlTextView businessTypeTitle;

  @NonNull
  public final ItemLabelAboveInputBinding email;

  @NonNull
  public final ItemLabelAboveInputBinding firstNameOrLegalBusinessName;

  @NonNull
  public final ItemLabelAboveInputBinding lastName;

  @NonNull
  public final ItemLabelAboveInputBinding miOrPrimaryBusinessContactName;

  @NonNull
  public final ItemLabelAboveInputBinding phoneNumber;

  @NonNull
  public final Button primaryCta;

  /**
   * Binding of the included progress layout; the location screen's binding has a field of this
   * same type bound from its own progress_bar view, so each screen holds a separate instance.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final View residentialDivider;

  @NonNull
  public final RadioButton residentialRadioButton;

  @NonNull
  public final ItemLabelAboveInputBinding socialSecurityTaxId;

  @NonNull
  public final Spinner stateIncorporatedSpinner;

  @NonNull
  public final View stateIncorporatedSpinnerDivider;

  @NonNull
  public final HtmlTextView stateIncorporatedTitle;

  @NonNull
  public final ItemLabelAboveInputBinding taxIdOrSocialSecurity;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final View topDivider;

  @NonNull
  public final HtmlTextView typeCustomer;

  /**
   * Private, so an instance can come only from bind, which passes a checked non-null value for
   * every parameter. The parameter order must match the argument order in bind exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private FragmentStartServiceCustomerInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox accountHolderCheckbox, @NonNull View accountHolderDivider,
      @NonNull TextView accountHolderErrorText, @NonNull HtmlTextView accountHolderTitle,
      @NonNull View businessDivider, @NonNull RadioButton businessRadioButton,
      @NonNull ItemLabelAboveInputBinding businessTypeDescription,
      @NonNull TextView businessTypeErrorText, @NonNull Spinner businessTypeSpinner,
      @NonNull View businessTypeSpinnerDivider, @NonNull HtmlTextView businessTypeTitle,
      @NonNull ItemLabelAboveInputBinding email,
      @NonNull ItemLabelAboveInputBinding firstNameOrLegalBusinessName,
      @NonNull ItemLabelAboveInputBinding lastName,
      @NonNull ItemLabelAboveInputBinding miOrPrimaryBusinessContactName,
      @NonNull ItemLabelAboveInputBinding phoneNumber, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar, @NonNull View residentialDivider,
      @NonNull RadioButton residentialRadioButton,
      @NonNull ItemLabelAboveInputBinding socialSecurityTaxId,
      @NonNull Spinner stateIncorporatedSpinner, @NonNull View stateIncorporatedSpinnerDivider,
      @NonNull HtmlTextView stateIncorporatedTitle,
      @NonNull ItemLabelAboveInputBinding taxIdOrSocialSecurity, @NonNull TextView title,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel, @NonNull View topDivider,
      @NonNull HtmlTextView typeCustomer) {
    this.rootView = rootView;
    this.accountHolderCheckbox = accountHolderCheckbox;
    this.accountHolderDivider = accountHolderDivider;
    this.accountHolderErrorText = accountHolderErrorText;
    this.accountHolderTitle = accountHolderTitle;
    this.businessDivider = businessDivider;
    this.businessRadioButton = businessRadioButton;
    this.businessTypeDescription = businessTypeDescription;
    this.businessTypeErrorText = businessTypeErrorText;
    this.businessTypeSpinner = businessTypeSpinner;
    this.businessTypeSpinnerDivider = businessTypeSpinnerDivider;
    this.businessTypeTitle = businessTypeTitle;
    this.email = email;
    this.firstNameOrLegalBusinessName = firstNameOrLegalBusinessName;
    this.lastName = lastName;
    this.miOrPrimaryBusinessContactName = miOrPrimaryBusinessContactName;
    this.phoneNumber = phoneNumber;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.residentialDivider = residentialDivider;
    this.residentialRadioButton = residentialRadioButton;
    this.socialSecurityTaxId = socialSecurityTaxId;
    this.stateIncorporatedSpinner = stateIncorporatedSpinner;
    this.stateIncorporatedSpinnerDivider = stateIncorporatedSpinnerDivider;
    this.stateIncorporatedTitle = stateIncorporatedTitle;
    this.taxIdOrSocialSecurity = taxIdOrSocialSecurity;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.topDivider = topDivider;
    this.typeCustomer = typeCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceCustomerInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentStartServiceCustomerInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for
    // parent's type while still returning the layout's own root; with true it would return parent,
    // which bind could not resolve as this layout.
    View root = inflater.inflate(R.layout.fragment_start_service_customer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. It is cast only after all
   * lookups pass, so a wrong root type fails with ClassCastException rather than with the
   * missing-view error below.
   */
  @NonNull
  public static FragmentStartServiceCustomerInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // The labeled block is a single exit: a failed lookup breaks out with id still holding the
    // failing resource and skips the return. Only the first missing view in this order is
    // reported, even when several are absent.
    missingId: {
      id = R.id.account_holder_checkbox;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches. The type comes from the assignment target, so a view of another class
      // under this ID fails with ClassCastException rather than null.
      CheckBox accountHolderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderCheckbox == null) {
        break missingId;
      }

      id = R.id.account_holder_divider;
      View accountHolderDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderDivider == null) {
        break missingId;
      }

      id = R.id.account_holder_error_text;
      TextView accountHolderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderErrorText == null) {
        break missingId;
      }

      id = R.id.account_holder_title;
      HtmlTextView accountHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderTitle == null) {
        break missingId;
      }

      id = R.id.business_divider;
      View businessDivider = ViewBindings.findChildViewById(rootView, id);
      if (businessDivider == null) {
        break missingId;
      }

      id = R.id.business_radio_button;
      RadioButton businessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (businessRadioButton == null) {
        break missingId;
      }

      id = R.id.business_type_description;
      // An included layout is found as a plain View and then handed to its own binding's bind,
      // which resolves the views inside it relative to that view.
      View businessTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeDescription == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever that bind reports about the included layout
      // comes ahead of any later missing view on this screen.
      ItemLabelAboveInputBinding binding_businessTypeDescription = ItemLabelAboveInputBinding.bind(businessTypeDescription);

      id = R.id.business_type_error_text;
      TextView businessTypeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeErrorText == null) {
        break missingId;
      }

      id = R.id.business_type_spinner;
      Spinner businessTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeSpinner == null) {
        break missingId;
      }

      id = R.id.business_type_spinner_divider;
      View businessTypeSpinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeSpinnerDivider == null) {
        break missingId;
      }

      id = R.id.business_type_title;
      HtmlTextView businessTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeTitle == null) {
        break missingId;
      }

      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_email = ItemLabelAboveInputBinding.bind(email);

      id = R.id.first_name_or_legal_business_name;
      View firstNameOrLegalBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (firstNameOrLegalBusinessName == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_firstNameOrLegalBusinessName = ItemLabelAboveInputBinding.bind(firstNameOrLegalBusinessName);

      id = R.id.last_name;
      View lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_lastName = ItemLabelAboveInputBinding.bind(lastName);

      id = R.id.mi_or_primary_business_contact_name;
      View miOrPrimaryBusinessContactName = ViewBindings.findChildViewById(rootView, id);
      if (miOrPrimaryBusinessContactName == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_miOrPrimaryBusinessContactName = ItemLabelAboveInputBinding.bind(miOrPrimaryBusinessContactName);

      id = R.id.phone_number;
      View phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_phoneNumber = ItemLabelAboveInputBinding.bind(phoneNumber);

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // progress_bar is also used by the location layout; lookups are scoped to rootView, so the
      // same ID in another layout does not interfere.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.residential_divider;
      View residentialDivider = ViewBindings.findChildViewById(rootView, id);
      if (residentialDivider == null) {
        break missingId;
      }

      id = R.id.residential_radio_button;
      RadioButton residentialRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (residentialRadioButton == null) {
        break missingId;
      }

      id = R.id.social_security_tax_id;
      View socialSecurityTaxId = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityTaxId == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_socialSecurityTaxId = ItemLabelAboveInputBinding.bind(socialSecurityTaxId);

      id = R.id.state_incorporated_spinner;
      Spinner stateIncorporatedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateIncorporatedSpinner == null) {
        break missingId;
      }

      id = R.id.state_incorporated_spinner_divider;
      View stateIncorporatedSpinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (stateIncorporatedSpinnerDivider == null) {
        break missingId;
      }

      id = R.id.state_incorporated_title;
      HtmlTextView stateIncorporatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateIncorporatedTitle == null) {
        break missingId;
      }

      id = R.id.tax_id_or_social_security;
      View taxIdOrSocialSecurity = ViewBindings.findChildViewById(rootView, id);
      if (taxIdOrSocialSecurity == null) {
        break missingId;
      }
      ItemLabelAboveInputBinding binding_taxIdOrSocialSecurity = ItemLabelAboveInputBinding.bind(taxIdOrSocialSecurity);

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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.type_customer;
      HtmlTextView typeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (typeCustomer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Each included layout is passed as its
      // wrapped binding rather than as its raw view, in the constructor's parameter order.
      return new FragmentStartServiceCustomerInformationBinding((ConstraintLayout) rootView,
          accountHolderCheckbox, accountHolderDivider, accountHolderErrorText, accountHolderTitle,
          businessDivider, businessRadioButton, binding_businessTypeDescription, businessTypeErrorText,
          businessTypeSpinner, businessTypeSpinnerDivider, businessTypeTitle, binding_email,
          binding_firstNameOrLegalBusinessName, binding_lastName,
          binding_miOrPrimaryBusinessContactName, binding_phoneNumber, primaryCta,
          binding_progressBar, residentialDivider, residentialRadioButton, binding_socialSecurityTaxId,
          stateIncorporatedSpinner, stateIncorporatedSpinnerDivider, stateIncorporatedTitle,
          binding_taxIdOrSocialSecurity, title, toolbar, toolbarCancel, topDivider, typeCustomer);
    }
    // Turns the numeric ID into its full package:type/entry name for the message; a missing email
    // view, for example, gives a message ending in id/email after the package prefix.
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: a caller gets either a
    // complete binding or this exception naming the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
