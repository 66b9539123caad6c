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
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Holds typed references to the twenty-one required views of the
 * fragment_start_service_request_submitted layout, plus its ConstraintLayout root. Inflation goes
 * through inflate, which always ends in bind. bind resolves each id beneath the root in
 * alphabetical order, turns the progress_bar view into a MoveOrdersProgressBinding, and constructs
 * the holder only after every lookup returns a view. A single absent view stops the whole bind
 * with an exception naming that id, so no partly filled instance exists. Several fields are
 * themselves ConstraintLayouts nested under the root, distinct from the root that getRoot returns.
 */
public final class FragmentStartServiceRequestSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView bottomText;

  /**
   * A ConstraintLayout found by id below the root, so it is a separate container from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout confirmationDetails;

  @NonNull
  public final TextView confirmationDetailsAll;

  @NonNull
  public final TextView confirmationDetailsStartElectricCaNm;

  @NonNull
  public final TextView confirmationDetailsTitle;

  @NonNull
  public final HtmlTextView fragmentSubtitle;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final ImageView iconConfirm;

  @NonNull
  public final ImageView imageStartService;

  @NonNull
  public final Button mainCta;

  /**
   * Typed as MoveOrdersProgressBinding, whereas the other bindings shown here wrap their
   * progress_bar in StartServiceProgressBinding; code shared between these screens cannot treat
   * the two progress fields as one type.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startDateDay;

  @NonNull
  public final ConstraintLayout startService;

  @NonNull
  public final TextView startServiceContainerTitle;

  @NonNull
  public final ConstraintLayout startServiceDate;

  @NonNull
  public final TextView startServiceDateDayNumber;

  @NonNull
  public final TextView startServiceDateMonth;

  @NonNull
  public final HtmlTextView startServiceInfoMessage;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Receives views only from bind, after each has been checked for null; the parameters follow the
   * alphabetical lookup order, with the root first.
   */
  private FragmentStartServiceRequestSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull TextView bottomText,
      @NonNull ConstraintLayout confirmationDetails, @NonNull TextView confirmationDetailsAll,
      @NonNull TextView confirmationDetailsStartElectricCaNm,
      @NonNull TextView confirmationDetailsTitle, @NonNull HtmlTextView fragmentSubtitle,
      @NonNull TextView fragmentTitleSetup, @NonNull ImageView iconConfirm,
      @NonNull ImageView imageStartService, @NonNull Button mainCta,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView startDateDay, @NonNull ConstraintLayout startService,
      @NonNull TextView startServiceContainerTitle, @NonNull ConstraintLayout startServiceDate,
      @NonNull TextView startServiceDateDayNumber, @NonNull TextView startServiceDateMonth,
      @NonNull HtmlTextView startServiceInfoMessage, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.bottomText = bottomText;
    this.confirmationDetails = confirmationDetails;
    this.confirmationDetailsAll = confirmationDetailsAll;
    this.confirmationDetailsStartElectricCaNm = confirmationDetailsStartElectricCaNm;
    this.confirmationDetailsTitle = confirmationDetailsTitle;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.iconConfirm = iconConfirm;
    this.imageStartService = imageStartService;
    this.mainCta = mainCta;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.startDateDay = startDateDay;
    this.startService = startService;
    this.startServiceContainerTitle = startServiceContainerTitle;
    this.startServiceDate = startServiceDate;
    this.startServiceDateDayNumber = startServiceDateDayNumber;
    this.startServiceDateMonth = startServiceDateMonth;
    this.startServiceInfoMessage = startServiceInfoMessage;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is neither attached nor given layout params
   * from a container, so the caller places it into a hierarchy afterwards.
   */
  @NonNull
  public static FragmentStartServiceRequestSubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceRequestSubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent, not the
    // layout root that bind must receive; passing parent still gives the root layout params that
    // match that container.
    View root = inflater.inflate(R.layout.fragment_start_service_request_submitted, parent, false);
    // Manual attach: attachToParent true with a null parent fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root: the lookups search beneath it, and the
   * final cast throws ClassCastException for any other root type even when every child was found.
   */
  @NonNull
  public static FragmentStartServiceRequestSubmittedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block early and falls through to the throw, with id
    // still set to the identifier just tried; the only way out without throwing is the return
    // inside.
    missingId: {
      // Lookups run alphabetically by id name, so when several views are absent the message names
      // the earliest: if both bottom_text and toolbar are missing, the exception reports
      // bottom_text.
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.confirmation_details;
      ConstraintLayout confirmationDetails = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDetails == null) {
        break missingId;
      }

      id = R.id.confirmation_details_all;
      TextView confirmationDetailsAll = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDetailsAll == null) {
        break missingId;
      }

      id = R.id.confirmation_details_start_electric_ca_nm;
      TextView confirmationDetailsStartElectricCaNm = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDetailsStartElectricCaNm == null) {
        break missingId;
      }

      id = R.id.confirmation_details_title;
      TextView confirmationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDetailsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle;
      HtmlTextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.icon_confirm;
      ImageView iconConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iconConfirm == null) {
        break missingId;
      }

      id = R.id.image_start_service;
      ImageView imageStartService = ViewBindings.findChildViewById(rootView, id);
      if (imageStartService == null) {
        break missingId;
      }

      id = R.id.main_cta;
      Button mainCta = ViewBindings.findChildViewById(rootView, id);
      if (mainCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Located as a plain View and converted to its nested binding only after the null check, so
      // a missing include reports progress_bar itself.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_date_day;
      TextView startDateDay = ViewBindings.findChildViewById(rootView, id);
      if (startDateDay == null) {
        break missingId;
      }

      id = R.id.start_service;
      ConstraintLayout startService = ViewBindings.findChildViewById(rootView, id);
      if (startService == null) {
        break missingId;
      }

      id = R.id.start_service_container_title;
      TextView startServiceContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (startServiceContainerTitle == null) {
        break missingId;
      }

      id = R.id.start_service_date;
      ConstraintLayout startServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (startServiceDate == null) {
        break missingId;
      }

      id = R.id.start_service_date_day_number;
      TextView startServiceDateDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (startServiceDateDayNumber == null) {
        break missingId;
      }

      id = R.id.start_service_date_month;
      TextView startServiceDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (startServiceDateMonth == null) {
        break missingId;
      }

      id = R.id.start_service_info_message;
      HtmlTextView startServiceInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (startServiceInfoMessage == null) {
        break missingId;
      }

      // Last of the alphabetical lookups, so a missing toolbar is reported only when every earlier
      // id was found.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty-one lookups have succeeded at this point, so every argument passed to the
      // constructor is non-null.
      return new FragmentStartServiceRequestSubmittedBinding((ConstraintLayout) rootView, alertIcon,
          bottomText, confirmationDetails, confirmationDetailsAll,
          confirmationDetailsStartElectricCaNm, confirmationDetailsTitle, fragmentSubtitle,
          fragmentTitleSetup, iconConfirm, imageStartService, mainCta, binding_progressBar,
          scrollView, startDateDay, startService, startServiceContainerTitle, startServiceDate,
          startServiceDateDayNumber, startServiceDateMonth, startServiceInfoMessage, toolbar);
    }
    // Turns the numeric id into its resource name so the message identifies the view by name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
