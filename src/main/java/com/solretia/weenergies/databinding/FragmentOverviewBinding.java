/*
 * Ties the views of the fragment_overview layout to typed final fields, so a screen reaches each
 * child without repeated lookups. Control starts in inflate. The one-argument form hands off to
 * the three-argument form, which inflates the layout unattached, optionally adds it to the parent,
 * and passes the root to bind. bind finds each required child under the root in a fixed order.
 * Only when all are present does it hand them, with the root cast to ConstraintLayout, to the
 * private constructor; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.SquareCardView;

/**
 * Holds nothing but view references, and every field is final and set once in the constructor. A
 * binding therefore keeps pointing at the views it was built from; a re-inflated layout needs a
 * new binding from inflate or bind.
 */
public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It has the ConstraintLayout type because bind
   * casts the root it receives, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the app's own com.solretia.weenergies.view.AdapterView, not
   * android.widget.AdapterView, so only the members of that class apply here.
   */
  @NonNull
  public final AdapterView accountStatusList;

  @NonNull
  public final FrameLayout activePayArrangementCardContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation to the
   * views it references, so toggling it shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group amountDueGroup;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View amountDueSeparator;

  @NonNull
  public final FrameLayout bannerCardContainer;

  @NonNull
  public final FrameLayout bannerPaContainer;

  @NonNull
  public final Button billingStatementButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout budgetBillingCardContainerOverview;

  @NonNull
  public final FrameLayout congratsCardContainer;

  @NonNull
  public final FrameLayout contextualCardContainer;

  /**
   * Also a plain View, so it is usable for background, visibility and layout changes but has no
   * text or image API.
   */
  @NonNull
  public final View currentStatusCardBackground;

  @NonNull
  public final Group disconnectedAccountGroup;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final FrameLayout energyEfficiencyCardContainer;

  @NonNull
  public final ImageView errorIcon;

  /**
   * Uses the app's HtmlTextView type rather than TextView, so callers get whatever that class adds
   * on top of text display.
   */
  @NonNull
  public final HtmlTextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Group generalContextualCardGroup;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextView largeHeader;

  @NonNull
  public final Group manageServiceApptsGroup;

  @NonNull
  public final FrameLayout manageServiceCardContainer;

  /**
   * A NestedScrollView holds a single direct child and can take part in nested scrolling with a
   * coordinating parent.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Group newAccountGroup;

  @NonNull
  public final FrameLayout outageCardContainer;

  /**
   * Although the name says container, the field is an ImageView, not a ViewGroup, so it cannot
   * hold child views.
   */
  @NonNull
  public final ImageView overviewBackgroundContainer;

  @NonNull
  public final FrameLayout overviewBillDetails;

  @NonNull
  public final Button overviewCtaButton;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself at the outermost edge of its
   * referenced views; other views constrain to it and move as those views change size or
   * visibility.
   */
  @NonNull
  public final Barrier overviewCurrentStatusBarrier;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. Its descendants are still found by
   * bind, because the lookups search below rootView rather than only its direct children.
   */
  @NonNull
  public final ConstraintLayout overviewDefaultGroup;

  @NonNull
  public final TextView overviewTotalAmountDueSymbol;

  @NonNull
  public final FrameLayout payArrangementCardContainer;

  @NonNull
  public final FrameLayout paymentOptionCard;

  @NonNull
  public final FrameLayout serviceAppointmentsContainerOverview;

  @NonNull
  public final FrameLayout serviceChoiceCardContainer;

  /**
   * Uses the app's SquareCardView type; nothing else here depends on its sizing behaviour.
   */
  @NonNull
  public final SquareCardView serviceChoiceDrawer;

  @NonNull
  public final TextView smallHeader;

  /**
   * Comes from androidx.legacy.widget, not android.widget, so the import decides which Space class
   * the layout must use for this field to bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView totalAmountDue;

  @NonNull
  public final TextView totalAmountDueTitle;

  /**
   * Typed as View, while the two related backgrounds below are ImageViews, so only those two
   * accept image calls directly.
   */
  @NonNull
  public final View whiteBackground;

  @NonNull
  public final ImageView whiteBackgroundDisconnected;

  @NonNull
  public final ImageView whiteBackgroundNewAccount;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   * Many parameters share a type (FrameLayout, TextView, Group, ImageView), so the order of
   * arguments is all that pairs a view with its field. Swapping two of the same type would still
   * compile but bind the wrong views.
   */
  private FragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterView accountStatusList,
      @NonNull FrameLayout activePayArrangementCardContainer, @NonNull Group amountDueGroup,
      @NonNull View amountDueSeparator, @NonNull FrameLayout bannerCardContainer,
      @NonNull FrameLayout bannerPaContainer, @NonNull Button billingStatementButton,
      @NonNull TextView body, @NonNull FrameLayout budgetBillingCardContainerOverview,
      @NonNull FrameLayout congratsCardContainer, @NonNull FrameLayout contextualCardContainer,
      @NonNull View currentStatusCardBackground, @NonNull Group disconnectedAccountGroup,
      @NonNull TextView dueDate, @NonNull FrameLayout energyEfficiencyCardContainer,
      @NonNull ImageView errorIcon, @NonNull HtmlTextView errorMessage,
      @NonNull TextView errorTitle, @NonNull TextView footer,
      @NonNull Group generalContextualCardGroup, @NonNull TextView header,
      @NonNull ImageView illustration, @NonNull TextView largeHeader,
      @NonNull Group manageServiceApptsGroup, @NonNull FrameLayout manageServiceCardContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull Group newAccountGroup,
      @NonNull FrameLayout outageCardContainer, @NonNull ImageView overviewBackgroundContainer,
      @NonNull FrameLayout overviewBillDetails, @NonNull Button overviewCtaButton,
      @NonNull Barrier overviewCurrentStatusBarrier,
      @NonNull ConstraintLayout overviewDefaultGroup,
      @NonNull TextView overviewTotalAmountDueSymbol,
      @NonNull FrameLayout payArrangementCardContainer, @NonNull FrameLayout paymentOptionCard,
      @NonNull FrameLayout serviceAppointmentsContainerOverview,
      @NonNull FrameLayout serviceChoiceCardContainer,
      @NonNull SquareCardView serviceChoiceDrawer, @NonNull TextView smallHeader,
      @NonNull Space space, @NonNull TextView totalAmountDue,
      @NonNull TextView totalAmountDueTitle, @NonNull View whiteBackground,
      @NonNull ImageView whiteBackgroundDisconnected,
      @NonNull ImageView whiteBackgroundNewAccount) {
    // Plain field assignments with no copying or checks; the constructor relies on bind having
    // rejected any missing view before it runs.
    this.rootView = rootView;
    this.accountStatusList = accountStatusList;
    this.activePayArrangementCardContainer = activePayArrangementCardContainer;
    this.amountDueGroup = amountDueGroup;
    this.amountDueSeparator = amountDueSeparator;
    this.bannerCardContainer = bannerCardContainer;
    this.bannerPaContainer = bannerPaContainer;
    this.billingStatementButton = billingStatementButton;
    this.body = body;
    this.budgetBillingCardContainerOverview = budgetBillingCardContainerOverview;
    this.congratsCardContainer = congratsCardContainer;
    this.contextualCardContainer = contextualCardContainer;
    this.currentStatusCardBackground = currentStatusCardBackground;
    this.disconnectedAccountGroup = disconnectedAccountGroup;
    this.dueDate = dueDate;
    this.energyEfficiencyCardContainer = energyEfficiencyCardContainer;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.footer = footer;
    this.generalContextualCardGroup = generalContextualCardGroup;
    this.header = header;
    this.illustration = illustration;
    this.largeHeader = largeHeader;
    this.manageServiceApptsGroup = manageServiceApptsGroup;
    this.manageServiceCardContainer = manageServiceCardContainer;
    this.nestedScrollView = nestedScrollView;
    this.newAccountGroup = newAccountGroup;
    this.outageCardContainer = outageCardContainer;
    this.overviewBackgroundContainer = overviewBackgroundContainer;
    this.overviewBillDetails = overviewBillDetails;
    this.overviewCtaButton = overviewCtaButton;
    this.overviewCurrentStatusBarrier = overviewCurrentStatusBarrier;
    this.overviewDefaultGroup = overviewDefaultGroup;
    this.overviewTotalAmountDueSymbol = overviewTotalAmountDueSymbol;
    this.payArrangementCardContainer = payArrangementCardContainer;
    this.paymentOptionCard = paymentOptionCard;
    this.serviceAppointmentsContainerOverview = serviceAppointmentsContainerOverview;
    this.serviceChoiceCardContainer = serviceChoiceCardContainer;
    this.serviceChoiceDrawer = serviceChoiceDrawer;
    this.smallHeader = smallHeader;
    this.space = space;
    this.totalAmountDue = totalAmountDue;
    this.totalAmountDueTitle = totalAmountDueTitle;
    this.whiteBackground = whiteBackground;
    this.whiteBackgroundDisconnected = whiteBackgroundDisconnected;
    this.whiteBackgroundNewAccount = whiteBackgroundNewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one bind received, so callers can hand it to
    // a fragment or add it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With no parent, the inflater cannot build LayoutParams
    // for the root element, so its layout_ attributes are not applied until a parent assigns its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attaching. With true, inflate
    // would return the parent instead of the layout root, and bind would then search from and cast
    // the wrong view. Passing parent still lets the inflater build matching LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Expects the root of a fragment_overview inflation. Any view tree that holds every required ID
   * under a ConstraintLayout root binds just as well, since only IDs and types are checked.
   */
  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that failed.
      // The fixed order means that when several views are missing, only the first in this sequence
      // is reported.
      id = R.id.account_status_list;
      // The lookup result is assigned to a typed local. If a view exists under this ID but is
      // another class, a ClassCastException is raised here instead of the missing-view message.
      AdapterView accountStatusList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusList == null) {
        break missingId;
      }

      id = R.id.active_pay_arrangement_card_container;
      FrameLayout activePayArrangementCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (activePayArrangementCardContainer == null) {
        break missingId;
      }

      // Groups and Barriers are ordinary views in the hierarchy with their own IDs, so they are
      // found and null-checked like any drawn view.
      id = R.id.amount_due_group;
      Group amountDueGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountDueGroup == null) {
        break missingId;
      }

      id = R.id.amount_due_separator;
      View amountDueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (amountDueSeparator == null) {
        break missingId;
      }

      id = R.id.banner_card_container;
      FrameLayout bannerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardContainer == null) {
        break missingId;
      }

      id = R.id.banner_pa_container;
      FrameLayout bannerPaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerPaContainer == null) {
        break missingId;
      }

      id = R.id.billing_statement_button;
      Button billingStatementButton = ViewBindings.findChildViewById(rootView, id);
      if (billingStatementButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.budget_billing_card_container_overview;
      FrameLayout budgetBillingCardContainerOverview = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingCardContainerOverview == null) {
        break missingId;
      }

      id = R.id.congrats_card_container;
      FrameLayout congratsCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (congratsCardContainer == null) {
        break missingId;
      }

      id = R.id.contextual_card_container;
      FrameLayout contextualCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextualCardContainer == null) {
        break missingId;
      }

      id = R.id.current_status_card_background;
      View currentStatusCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusCardBackground == null) {
        break missingId;
      }

      id = R.id.disconnected_account_group;
      Group disconnectedAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedAccountGroup == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.energy_efficiency_card_container;
      FrameLayout energyEfficiencyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (energyEfficiencyCardContainer == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message;
      HtmlTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.general_contextual_card_group;
      Group generalContextualCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (generalContextualCardGroup == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      id = R.id.manage_service_appts_group;
      Group manageServiceApptsGroup = ViewBindings.findChildViewById(rootView, id);
      if (manageServiceApptsGroup == null) {
        break missingId;
      }

      id = R.id.manage_service_card_container;
      FrameLayout manageServiceCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageServiceCardContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.new_account_group;
      Group newAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (newAccountGroup == null) {
        break missingId;
      }

      id = R.id.outage_card_container;
      FrameLayout outageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (outageCardContainer == null) {
        break missingId;
      }

      id = R.id.overview_background_container;
      ImageView overviewBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.overview_bill_details;
      FrameLayout overviewBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (overviewBillDetails == null) {
        break missingId;
      }

      id = R.id.overview_cta_button;
      Button overviewCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewCtaButton == null) {
        break missingId;
      }

      id = R.id.overview_current_status_barrier;
      Barrier overviewCurrentStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (overviewCurrentStatusBarrier == null) {
        break missingId;
      }

      // This lookup finds the nested ConstraintLayout itself. Views declared inside it, such as
      // those later in the sequence, are still searched for from rootView.
      id = R.id.overview_default_group;
      ConstraintLayout overviewDefaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (overviewDefaultGroup == null) {
        break missingId;
      }

      id = R.id.overview_total_amount_due_symbol;
      TextView overviewTotalAmountDueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (overviewTotalAmountDueSymbol == null) {
        break missingId;
      }

      id = R.id.pay_arrangement_card_container;
      FrameLayout payArrangementCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (payArrangementCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_option_card;
      FrameLayout paymentOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionCard == null) {
        break missingId;
      }

      id = R.id.service_appointments_container_overview;
      FrameLayout serviceAppointmentsContainerOverview = ViewBindings.findChildViewById(rootView, id);
      if (serviceAppointmentsContainerOverview == null) {
        break missingId;
      }

      id = R.id.service_choice_card_container;
      FrameLayout serviceChoiceCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceCardContainer == null) {
        break missingId;
      }

      id = R.id.service_choice_drawer;
      SquareCardView serviceChoiceDrawer = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoiceDrawer == null) {
        break missingId;
      }

      id = R.id.small_header;
      TextView smallHeader = ViewBindings.findChildViewById(rootView, id);
      if (smallHeader == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.total_amount_due;
      TextView totalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDue == null) {
        break missingId;
      }

      id = R.id.total_amount_due_title;
      TextView totalAmountDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueTitle == null) {
        break missingId;
      }

      id = R.id.white_background;
      View whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      id = R.id.white_background_disconnected;
      ImageView whiteBackgroundDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackgroundDisconnected == null) {
        break missingId;
      }

      // Last check in the sequence. Passing it means no local below is null, which is what lets
      // every constructor parameter be @NonNull.
      id = R.id.white_background_new_account;
      ImageView whiteBackgroundNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackgroundNewAccount == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      return new FragmentOverviewBinding((ConstraintLayout) rootView, accountStatusList,
          activePayArrangementCardContainer, amountDueGroup, amountDueSeparator,
          bannerCardContainer, bannerPaContainer, billingStatementButton, body,
          budgetBillingCardContainerOverview, congratsCardContainer, contextualCardContainer,
          currentStatusCardBackground, disconnectedAccountGroup, dueDate,
          energyEfficiencyCardContainer, errorIcon, errorMessage, errorTitle, footer,
          generalContextualCardGroup, header, illustration, largeHeader, manageServiceApptsGroup,
          manageServiceCardContainer, nestedScrollView, newAccountGroup, outageCardContainer,
          overviewBackgroundContainer, overviewBillDetails, overviewCtaButton,
          overviewCurrentStatusBarrier, overviewDefaultGroup, overviewTotalAmountDueSymbol,
          payArrangementCardContainer, paymentOptionCard, serviceAppointmentsContainerOverview,
          serviceChoiceCardContainer, serviceChoiceDrawer, smallHeader, space, totalAmountDue,
          totalAmountDueTitle, whiteBackground, whiteBackgroundDisconnected,
          whiteBackgroundNewAccount);
    }
    // getResourceName returns "package:type/entry". If footer were absent, the message would read
    // "Missing required view with ID: com.solretia.weenergies:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise. Callers never get a partly
    // filled binding, so no field needs a null check before use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
