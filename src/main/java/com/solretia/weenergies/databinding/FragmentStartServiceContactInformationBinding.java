/*
 * Wraps the contact-information step layout: a description text, a title, toolbar pieces, a
 * call-to-action button and eight included layouts. Each included layout is kept as its own nested
 * binding rather than as a raw view. Five fields use ItemFormInputBinding, the two address fields
 * use ItemFormInputMultiLineBinding, and the progress indicator uses StartServiceProgressBinding.
 * inflate inflates R.layout.fragment_start_service_contact_information and passes the result to
 * bind. bind checks the 13 ids in alphabetical field order, wraps each included view in its nested
 * binding as soon as it is found, and constructs this object only after every lookup succeeds.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceContactInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactInfoDescription;

  /**
   * currentAddress and mailingAddress share one binding type, so both expose the same fields; they
   * differ only in which included view each one wraps.
   */
  @NonNull
  public final ItemFormInputMultiLineBinding currentAddress;

  /**
   * Each of the five ItemFormInputBinding fields wraps a different included view, found by its own
   * id.
   */
  @NonNull
  public final ItemFormInputBinding email;

  @NonNull
  public final ItemFormInputMultiLineBinding mailingAddress;

  @NonNull
  public final ItemFormInputBinding nameOrLegalBusiness;

  @NonNull
  public final ItemFormInputBinding phoneNumber;

  @NonNull
  public final ItemFormInputBinding primaryBusinessContactName;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final ItemFormInputBinding socialSecurityOrTaxId;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Receives the nested bindings that bind already built, not the found views, so each included
   * layout is wrapped once per instance.
   */
  private FragmentStartServiceContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactInfoDescription, @NonNull ItemFormInputMultiLineBinding currentAddress,
      @NonNull ItemFormInputBinding email, @NonNull ItemFormInputMultiLineBinding mailingAddress,
      @NonNull ItemFormInputBinding nameOrLegalBusiness, @NonNull ItemFormInputBinding phoneNumber,
      @NonNull ItemFormInputBinding primaryBusinessContactName, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar,
      @NonNull ItemFormInputBinding socialSecurityOrTaxId, @NonNull TextView title,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.contactInfoDescription = contactInfoDescription;
    this.currentAddress = currentAddress;
    this.email = email;
    this.mailingAddress = mailingAddress;
    this.nameOrLegalBusiness = nameOrLegalBusiness;
    this.phoneNumber = phoneNumber;
    this.primaryBusinessContactName = primaryBusinessContactName;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.socialSecurityOrTaxId = socialSecurityOrTaxId;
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
  public static FragmentStartServiceContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means layout_ attributes on the root element yield no LayoutParams, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here because attachToRoot is false; the attach below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_service_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceContactInformationBinding bind(@NonNull View rootView) {
    // Updated before each of the 13 lookups so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.contact_info_description;
      TextView contactInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoDescription == null) {
        break missingId;
      }

      id = R.id.current_address;
      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in its nested binding.
      View currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so a failure inside this
      // include is raised before any later missing id, such as email or title, is seen.
      ItemFormInputMultiLineBinding binding_currentAddress = ItemFormInputMultiLineBinding.bind(currentAddress);

      id = R.id.email;
      View email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      ItemFormInputBinding binding_email = ItemFormInputBinding.bind(email);

      id = R.id.mailing_address;
      View mailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddress == null) {
        break missingId;
      }
      ItemFormInputMultiLineBinding binding_mailingAddress = ItemFormInputMultiLineBinding.bind(mailingAddress);

      id = R.id.name_or_legal_business;
      View nameOrLegalBusiness = ViewBindings.findChildViewById(rootView, id);
      if (nameOrLegalBusiness == null) {
        break missingId;
      }
      ItemFormInputBinding binding_nameOrLegalBusiness = ItemFormInputBinding.bind(nameOrLegalBusiness);

      id = R.id.phone_number;
      View phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }
      ItemFormInputBinding binding_phoneNumber = ItemFormInputBinding.bind(phoneNumber);

      id = R.id.primary_business_contact_name;
      View primaryBusinessContactName = ViewBindings.findChildViewById(rootView, id);
      if (primaryBusinessContactName == null) {
        break missingId;
      }
      ItemFormInputBinding binding_primaryBusinessContactName = ItemFormInputBinding.bind(primaryBusinessContactName);

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Same pattern as the form inputs: the included progress view is found first, then wrapped
      // by its own binding class.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.social_security_or_tax_id;
      View socialSecurityOrTaxId = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityOrTaxId == null) {
        break missingId;
      }
      ItemFormInputBinding binding_socialSecurityOrTaxId = ItemFormInputBinding.bind(socialSecurityOrTaxId);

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

      // Every included field receives its nested binding, not the local View variable. The root
      // cast needs a ConstraintLayout and happens only after all 13 lookups pass.
      return new FragmentStartServiceContactInformationBinding((ConstraintLayout) rootView,
          contactInfoDescription, binding_currentAddress, binding_email, binding_mailingAddress,
          binding_nameOrLegalBusiness, binding_phoneNumber, binding_primaryBusinessContactName,
          primaryCta, binding_progressBar, binding_socialSecurityOrTaxId, title, toolbar,
          toolbarCancel);
    }
    // id holds whichever id failed first. For example, if email is absent,
    // contact_info_description and current_address pass, the break leaves id at R.id.email, and
    // its resource name, of the form package:id/email, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every @NonNull field contract intact, because no
    // instance is built with a field left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
