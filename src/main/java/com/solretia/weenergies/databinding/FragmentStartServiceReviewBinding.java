/*
 * Gives one typed, final reference to each view of the fragment_start_service_review layout, so a
 * screen can fill in its review rows without repeated ID lookups. Control runs from the
 * one-argument inflate into the three-argument inflate, which inflates the layout, optionally adds
 * it to a parent and hands the root to bind. bind finds every required view by ID under that root,
 * wraps the progress_bar view in its own MoveOrdersProgressBinding, and only then calls the
 * private constructor, which just stores the references. An absent ID stops binding with a
 * NullPointerException naming that resource, so no caller ever holds a partly filled instance.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * A view binding class for the fragment_start_service_review layout that provides access to the
 * contained UI elements.
 */
public final class FragmentStartServiceReviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored as the ConstraintLayout that bind casts the passed view
   * to; it stays private and is handed out through getRoot, while every other field is a view
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and marked NonNull, and the marking holds because bind builds an
   * instance only after each lookup has returned a non-null view. The backup start date group
   * begins here with an arrow image, a container, a divider and two text views.
   */
  @NonNull
  public final ImageView backupStartDateArrow;

  @NonNull
  public final ConstraintLayout backupStartDateContainer;

  @NonNull
  public final View backupStartDateDivider;

  @NonNull
  public final TextView backupStartDateLineOne;

  @NonNull
  public final TextView backupStartDateTitle;

  @NonNull
  public final ImageView contactInfoAddressArrow;

  @NonNull
  public final ImageView currentAddressArrow;

  /**
   * Fields declared as plain View, such as the dividers, accept any widget under their ID, while
   * typed fields like the ImageView arrows need the found view to be of that class or binding
   * fails with a ClassCastException.
   */
  @NonNull
  public final View currentAddressDivider;

  @NonNull
  public final ImageView forwardingAddressArrow;

  @NonNull
  public final View forwardingAddressDivider;

  @NonNull
  public final ImageView mailingAddressArrow;

  @NonNull
  public final View mailingAddressDivider;

  /**
   * Button under the ID primary_cta; nothing in this class sets a listener, text or enabled state
   * on it, so all of that is left to the code holding the binding.
   */
  @NonNull
  public final Button primaryCta;

  /**
   * Not a view but a nested binding, created by MoveOrdersProgressBinding.bind on the view with ID
   * progress_bar, so the views inside that part of the layout are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final ImageView requesterInformationArrow;

  @NonNull
  public final View requesterInformationDivider;

  /**
   * Found like every other field by a search beneath the root, so bind does not depend on where in
   * the hierarchy the scroll view sits, only that it is somewhere under the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView startAccessInstructionsArrow;

  @NonNull
  public final ConstraintLayout startAccessInstructionsContainer;

  @NonNull
  public final View startAccessInstructionsDivider;

  @NonNull
  public final TextView startAccessInstructionsText;

  @NonNull
  public final TextView startAccessInstructionsTitle;

  /**
   * The start address group has three text lines, while the current and mailing address groups
   * below have four each, matching the IDs bind looks up for each group.
   */
  @NonNull
  public final ConstraintLayout startAddressContainer;

  @NonNull
  public final TextView startAddressLineOne;

  @NonNull
  public final TextView startAddressLineThree;

  @NonNull
  public final TextView startAddressLineTwo;

  /**
   * The contact text views use IDs prefixed start_contact_info_, but their container below uses
   * start_contact_information_container, a different prefix to keep in mind when matching fields
   * to the layout.
   */
  @NonNull
  public final TextView startContactInfoEmail;

  @NonNull
  public final TextView startContactInfoName;

  @NonNull
  public final TextView startContactInfoPhone;

  @NonNull
  public final TextView startContactInfoPrimaryContact;

  @NonNull
  public final TextView startContactInfoSsn;

  @NonNull
  public final TextView startContactInfoTitle;

  @NonNull
  public final ConstraintLayout startContactInformationContainer;

  @NonNull
  public final ConstraintLayout startCurrentAddressContainer;

  @NonNull
  public final TextView startCurrentAddressLineFour;

  @NonNull
  public final TextView startCurrentAddressLineOne;

  @NonNull
  public final TextView startCurrentAddressLineThree;

  @NonNull
  public final TextView startCurrentAddressLineTwo;

  @NonNull
  public final TextView startCurrentAddressTitle;

  /**
   * The date and time group has a container, a title, a divider and two lines but, unlike the
   * backup start date group, no arrow field.
   */
  @NonNull
  public final ConstraintLayout startDateAndTimeContainer;

  @NonNull
  public final TextView startDateAndTimeTitle;

  @NonNull
  public final View startDateTimeDivider;

  @NonNull
  public final TextView startDateTimeLineOne;

  @NonNull
  public final TextView startDateTimeLineTwo;

  @NonNull
  public final ConstraintLayout startMailingAddressContainer;

  @NonNull
  public final TextView startMailingAddressLineFour;

  @NonNull
  public final TextView startMailingAddressLineOne;

  @NonNull
  public final TextView startMailingAddressLineThree;

  @NonNull
  public final TextView startMailingAddressLineTwo;

  @NonNull
  public final TextView startMailingAddressTitle;

  /**
   * The last row group again pairs an arrow, a ConstraintLayout container, a divider and title and
   * text views, the same shape as the access instructions group above.
   */
  @NonNull
  public final ImageView startSalvationArmyArrow;

  @NonNull
  public final ConstraintLayout startSalvationArmyContainer;

  @NonNull
  public final View startSalvationArmyDivider;

  @NonNull
  public final TextView startSalvationArmyText;

  @NonNull
  public final TextView startSalvationArmyTitle;

  @NonNull
  public final TextView startServiceAddressTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as WecToolbar, so the view under ID toolbar must be of that class; any other widget
   * there fails in bind with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final WecToolbar toolbar;

  /**
   * Looked up from the root like every other field rather than from inside the toolbar, so it is
   * found wherever it sits beneath the root.
   */
  @NonNull
  public final Button toolbarCancel;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters follow the field order and
   * bind passes its locals in that same order; because long runs of neighbouring parameters share
   * a type, such as TextView or ConstraintLayout, swapping two of them would still compile but
   * wire fields to the wrong views.
   */
  private FragmentStartServiceReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backupStartDateArrow, @NonNull ConstraintLayout backupStartDateContainer,
      @NonNull View backupStartDateDivider, @NonNull TextView backupStartDateLineOne,
      @NonNull TextView backupStartDateTitle, @NonNull ImageView contactInfoAddressArrow,
      @NonNull ImageView currentAddressArrow, @NonNull View currentAddressDivider,
      @NonNull ImageView forwardingAddressArrow, @NonNull View forwardingAddressDivider,
      @NonNull ImageView mailingAddressArrow, @NonNull View mailingAddressDivider,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull ImageView requesterInformationArrow, @NonNull View requesterInformationDivider,
      @NonNull ScrollView scrollView, @NonNull ImageView startAccessInstructionsArrow,
      @NonNull ConstraintLayout startAccessInstructionsContainer,
      @NonNull View startAccessInstructionsDivider,
      @NonNull TextView startAccessInstructionsText,
      @NonNull TextView startAccessInstructionsTitle,
      @NonNull ConstraintLayout startAddressContainer, @NonNull TextView startAddressLineOne,
      @NonNull TextView startAddressLineThree, @NonNull TextView startAddressLineTwo,
      @NonNull TextView startContactInfoEmail, @NonNull TextView startContactInfoName,
      @NonNull TextView startContactInfoPhone,
      @NonNull TextView startContactInfoPrimaryContact,
      @NonNull TextView startContactInfoSsn, @NonNull TextView startContactInfoTitle,
      @NonNull ConstraintLayout startContactInformationContainer,
      @NonNull ConstraintLayout startCurrentAddressContainer,
      @NonNull TextView startCurrentAddressLineFour,
      @NonNull TextView startCurrentAddressLineOne,
      @NonNull TextView startCurrentAddressLineThree,
      @NonNull TextView startCurrentAddressLineTwo,
      @NonNull TextView startCurrentAddressTitle,
      @NonNull ConstraintLayout startDateAndTimeContainer,
      @NonNull TextView startDateAndTimeTitle, @NonNull View startDateTimeDivider,
      @NonNull TextView startDateTimeLineOne, @NonNull TextView startDateTimeLineTwo,
      @NonNull ConstraintLayout startMailingAddressContainer,
      @NonNull TextView startMailingAddressLineFour,
      @NonNull TextView startMailingAddressLineOne,
      @NonNull TextView startMailingAddressLineThree,
      @NonNull TextView startMailingAddressLineTwo,
      @NonNull TextView startMailingAddressTitle,
      @NonNull ImageView startSalvationArmyArrow,
      @NonNull ConstraintLayout startSalvationArmyContainer,
      @NonNull View startSalvationArmyDivider,
      @NonNull TextView startSalvationArmyText,
      @NonNull TextView startSalvationArmyTitle,
      @NonNull TextView startServiceAddressTitle, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    // Each argument is stored exactly as given with no checks; the non-null guarantee comes from
    // bind's lookups, not from this constructor.
    this.rootView = rootView;
    this.backupStartDateArrow = backupStartDateArrow;
    this.backupStartDateContainer = backupStartDateContainer;
    this.backupStartDateDivider = backupStartDateDivider;
    this.backupStartDateLineOne = backupStartDateLineOne;
    this.backupStartDateTitle = backupStartDateTitle;
    this.contactInfoAddressArrow = contactInfoAddressArrow;
    this.currentAddressArrow = currentAddressArrow;
    this.currentAddressDivider = currentAddressDivider;
    this.forwardingAddressArrow = forwardingAddressArrow;
    this.forwardingAddressDivider = forwardingAddressDivider;
    this.mailingAddressArrow = mailingAddressArrow;
    this.mailingAddressDivider = mailingAddressDivider;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.requesterInformationArrow = requesterInformationArrow;
    this.requesterInformationDivider = requesterInformationDivider;
    this.scrollView = scrollView;
    this.startAccessInstructionsArrow = startAccessInstructionsArrow;
    this.startAccessInstructionsContainer = startAccessInstructionsContainer;
    this.startAccessInstructionsDivider = startAccessInstructionsDivider;
    this.startAccessInstructionsText = startAccessInstructionsText;
    this.startAccessInstructionsTitle = startAccessInstructionsTitle;
    this.startAddressContainer = startAddressContainer;
    this.startAddressLineOne = startAddressLineOne;
    this.startAddressLineThree = startAddressLineThree;
    this.startAddressLineTwo = startAddressLineTwo;
    this.startContactInfoEmail = startContactInfoEmail;
    this.startContactInfoName = startContactInfoName;
    this.startContactInfoPhone = startContactInfoPhone;
    this.startContactInfoPrimaryContact = startContactInfoPrimaryContact;
    this.startContactInfoSsn = startContactInfoSsn;
    this.startContactInfoTitle = startContactInfoTitle;
    this.startContactInformationContainer = startContactInformationContainer;
    this.startCurrentAddressContainer = startCurrentAddressContainer;
    this.startCurrentAddressLineFour = startCurrentAddressLineFour;
    this.startCurrentAddressLineOne = startCurrentAddressLineOne;
    this.startCurrentAddressLineThree = startCurrentAddressLineThree;
    this.startCurrentAddressLineTwo = startCurrentAddressLineTwo;
    this.startCurrentAddressTitle = startCurrentAddressTitle;
    this.startDateAndTimeContainer = startDateAndTimeContainer;
    this.startDateAndTimeTitle = startDateAndTimeTitle;
    this.startDateTimeDivider = startDateTimeDivider;
    this.startDateTimeLineOne = startDateTimeLineOne;
    this.startDateTimeLineTwo = startDateTimeLineTwo;
    this.startMailingAddressContainer = startMailingAddressContainer;
    this.startMailingAddressLineFour = startMailingAddressLineFour;
    this.startMailingAddressLineOne = startMailingAddressLineOne;
    this.startMailingAddressLineThree = startMailingAddressLineThree;
    this.startMailingAddressLineTwo = startMailingAddressLineTwo;
    this.startMailingAddressTitle = startMailingAddressTitle;
    this.startSalvationArmyArrow = startSalvationArmyArrow;
    this.startSalvationArmyContainer = startSalvationArmyContainer;
    this.startSalvationArmyDivider = startSalvationArmyDivider;
    this.startSalvationArmyText = startSalvationArmyText;
    this.startSalvationArmyTitle = startSalvationArmyTitle;
    this.startServiceAddressTitle = startServiceAddressTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  /**
   * Narrows the View return type declared by the ViewBinding interface to ConstraintLayout, so
   * callers get the root's layout class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated detached, so the layout_ attributes on its root are not
   * turned into layout params for any container.
   */
  @NonNull
  public static FragmentStartServiceReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the view is added
   * to it directly; when false, parent may be null and only takes part in inflation.
   */
  @NonNull
  public static FragmentStartServiceReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate with
    // attachToRoot true returns the parent rather than the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build layout params of the parent's type for the
    // root.
    View root = inflater.inflate(R.layout.fragment_start_service_review, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the view has already been
      // added to parent.
      parent.addView(root);
    }
    // Nothing is cached between calls: each inflate produces a fresh view tree and a fresh binding
    // over it.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether it came from inflate or from an
   * existing tree. Each lookup searches beneath rootView with ViewBindings.findChildViewById,
   * whose generic result takes the type of the local it is assigned to. Lookups run in
   * alphabetical order of ID, and that order decides which ID is reported when several are absent.
   */
  @NonNull
  public static FragmentStartServiceReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id is declared before this labeled block so the value it last held survives a break and
    // names the failing view afterwards. Every break leaves the block early and the only normal
    // exit is the return at its end, so the code after the block runs solely on failure.
    missingId: {
      // Each step assigns id before searching, so at any break id matches the view that was just
      // not found.
      id = R.id.backup_start_date_arrow;
      ImageView backupStartDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (backupStartDateArrow == null) {
        break missingId;
      }

      // Example: if backup_start_date_arrow is found but backup_start_date_container is not, this
      // check breaks with id still holding R.id.backup_start_date_container, and the exception
      // message ends with that resource's name.
      id = R.id.backup_start_date_container;
      ConstraintLayout backupStartDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (backupStartDateContainer == null) {
        break missingId;
      }

      id = R.id.backup_start_date_divider;
      View backupStartDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (backupStartDateDivider == null) {
        break missingId;
      }

      id = R.id.backup_start_date_line_one;
      TextView backupStartDateLineOne = ViewBindings.findChildViewById(rootView, id);
      if (backupStartDateLineOne == null) {
        break missingId;
      }

      id = R.id.backup_start_date_title;
      TextView backupStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupStartDateTitle == null) {
        break missingId;
      }

      id = R.id.contact_info_address_arrow;
      ImageView contactInfoAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoAddressArrow == null) {
        break missingId;
      }

      id = R.id.current_address_arrow;
      ImageView currentAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressArrow == null) {
        break missingId;
      }

      id = R.id.current_address_divider;
      View currentAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressDivider == null) {
        break missingId;
      }

      id = R.id.forwarding_address_arrow;
      ImageView forwardingAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardingAddressArrow == null) {
        break missingId;
      }

      id = R.id.forwarding_address_divider;
      View forwardingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (forwardingAddressDivider == null) {
        break missingId;
      }

      id = R.id.mailing_address_arrow;
      ImageView mailingAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressArrow == null) {
        break missingId;
      }

      id = R.id.mailing_address_divider;
      View mailingAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressDivider == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // Taken as a plain View because it is only passed on to MoveOrdersProgressBinding.bind; here
      // only its presence is checked.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence, so whatever that bind call
      // throws propagates straight out of this method before any later ID is checked, and is not
      // reported through id.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.requester_information_arrow;
      ImageView requesterInformationArrow = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationArrow == null) {
        break missingId;
      }

      id = R.id.requester_information_divider;
      View requesterInformationDivider = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationDivider == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_access_instructions_arrow;
      ImageView startAccessInstructionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (startAccessInstructionsArrow == null) {
        break missingId;
      }

      id = R.id.start_access_instructions_container;
      ConstraintLayout startAccessInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (startAccessInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.start_access_instructions_divider;
      View startAccessInstructionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (startAccessInstructionsDivider == null) {
        break missingId;
      }

      id = R.id.start_access_instructions_text;
      TextView startAccessInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (startAccessInstructionsText == null) {
        break missingId;
      }

      id = R.id.start_access_instructions_title;
      TextView startAccessInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (startAccessInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.start_address_container;
      ConstraintLayout startAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (startAddressContainer == null) {
        break missingId;
      }

      id = R.id.start_address_line_one;
      TextView startAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (startAddressLineOne == null) {
        break missingId;
      }

      id = R.id.start_address_line_three;
      TextView startAddressLineThree = ViewBindings.findChildViewById(rootView, id);
      if (startAddressLineThree == null) {
        break missingId;
      }

      id = R.id.start_address_line_two;
      TextView startAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (startAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.start_contact_info_email;
      TextView startContactInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoEmail == null) {
        break missingId;
      }

      id = R.id.start_contact_info_name;
      TextView startContactInfoName = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoName == null) {
        break missingId;
      }

      id = R.id.start_contact_info_phone;
      TextView startContactInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoPhone == null) {
        break missingId;
      }

      id = R.id.start_contact_info_primary_contact;
      TextView startContactInfoPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoPrimaryContact == null) {
        break missingId;
      }

      id = R.id.start_contact_info_ssn;
      TextView startContactInfoSsn = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoSsn == null) {
        break missingId;
      }

      id = R.id.start_contact_info_title;
      TextView startContactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (startContactInfoTitle == null) {
        break missingId;
      }

      id = R.id.start_contact_information_container;
      ConstraintLayout startContactInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContactInformationContainer == null) {
        break missingId;
      }

      id = R.id.start_current_address_container;
      ConstraintLayout startCurrentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressContainer == null) {
        break missingId;
      }

      id = R.id.start_current_address_line_four;
      TextView startCurrentAddressLineFour = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressLineFour == null) {
        break missingId;
      }

      id = R.id.start_current_address_line_one;
      TextView startCurrentAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressLineOne == null) {
        break missingId;
      }

      id = R.id.start_current_address_line_three;
      TextView startCurrentAddressLineThree = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressLineThree == null) {
        break missingId;
      }

      id = R.id.start_current_address_line_two;
      TextView startCurrentAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.start_current_address_title;
      TextView startCurrentAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (startCurrentAddressTitle == null) {
        break missingId;
      }

      id = R.id.start_date_and_time_container;
      ConstraintLayout startDateAndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateAndTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_date_and_time_title;
      TextView startDateAndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.start_date_time_divider;
      View startDateTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeDivider == null) {
        break missingId;
      }

      id = R.id.start_date_time_line_one;
      TextView startDateTimeLineOne = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeLineOne == null) {
        break missingId;
      }

      id = R.id.start_date_time_line_two;
      TextView startDateTimeLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeLineTwo == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_container;
      ConstraintLayout startMailingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressContainer == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_line_four;
      TextView startMailingAddressLineFour = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressLineFour == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_line_one;
      TextView startMailingAddressLineOne = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressLineOne == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_line_three;
      TextView startMailingAddressLineThree = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressLineThree == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_line_two;
      TextView startMailingAddressLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressLineTwo == null) {
        break missingId;
      }

      id = R.id.start_mailing_address_title;
      TextView startMailingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (startMailingAddressTitle == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_arrow;
      ImageView startSalvationArmyArrow = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyArrow == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_container;
      ConstraintLayout startSalvationArmyContainer = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyContainer == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_divider;
      View startSalvationArmyDivider = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyDivider == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_text;
      TextView startSalvationArmyText = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyText == null) {
        break missingId;
      }

      id = R.id.start_salvation_army_title;
      TextView startSalvationArmyTitle = ViewBindings.findChildViewById(rootView, id);
      if (startSalvationArmyTitle == null) {
        break missingId;
      }

      id = R.id.start_service_address_title;
      TextView startServiceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (startServiceAddressTitle == null) {
        break missingId;
      }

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

      // The cast of rootView to ConstraintLayout comes only after every lookup has passed, so a
      // root of another class fails here with ClassCastException rather than through the
      // missing-view path. binding_progressBar is passed in place of the raw progress_bar view.
      return new FragmentStartServiceReviewBinding((ConstraintLayout) rootView, backupStartDateArrow,
          backupStartDateContainer, backupStartDateDivider, backupStartDateLineOne,
          backupStartDateTitle, contactInfoAddressArrow, currentAddressArrow, currentAddressDivider,
          forwardingAddressArrow, forwardingAddressDivider, mailingAddressArrow,
          mailingAddressDivider, primaryCta, binding_progressBar, requesterInformationArrow,
          requesterInformationDivider, scrollView, startAccessInstructionsArrow,
          startAccessInstructionsContainer, startAccessInstructionsDivider,
          startAccessInstructionsText, startAccessInstructionsTitle, startAddressContainer,
          startAddressLineOne, startAddressLineThree, startAddressLineTwo, startContactInfoEmail,
          startContactInfoName, startContactInfoPhone, startContactInfoPrimaryContact,
          startContactInfoSsn, startContactInfoTitle, startContactInformationContainer,
          startCurrentAddressContainer, startCurrentAddressLineFour, startCurrentAddressLineOne,
          startCurrentAddressLineThree, startCurrentAddressLineTwo, startCurrentAddressTitle,
          startDateAndTimeContainer, startDateAndTimeTitle, startDateTimeDivider,
          startDateTimeLineOne, startDateTimeLineTwo, startMailingAddressContainer,
          startMailingAddressLineFour, startMailingAddressLineOne, startMailingAddressLineThree,
          startMailingAddressLineTwo, startMailingAddressTitle, startSalvationArmyArrow,
          startSalvationArmyContainer, startSalvationArmyDivider, startSalvationArmyText,
          startSalvationArmyTitle, startServiceAddressTitle, subtitle, title, toolbar,
          toolbarCancel);
    }
    // Turns the numeric ID into its full resource name in package:id/entry form, so the message
    // ends in, for example, id/toolbar_cancel when that is the first view missing. getResourceName
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and, through it, of
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
