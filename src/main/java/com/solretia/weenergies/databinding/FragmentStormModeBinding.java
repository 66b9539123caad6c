/*
 * Maps the storm-mode layout onto typed, non-null view references, so callers can reach each
 * widget without doing their own lookups. A caller either calls inflate, which inflates
 * R.layout.fragment_storm_mode and passes the new tree to bind, or calls bind directly on a tree
 * that is already inflated. bind looks up every required id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Only when every id
 * is found does it pass the views to the private constructor. The result holds those references in
 * final fields and exposes the layout's root through getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.OutageProgressBar;

/**
 * Instances come only from the static factories, because the constructor is private, so every
 * instance has each field set to a view found under one root. The class and all its fields are
 * final, so a binding never changes which views it points at. If views are later removed from or
 * replaced in the tree, these references keep pointing at the old objects.
 */
public final class FragmentStormModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind casts the root to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException when the binding
   * is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own AdapterView from its view package, not the platform class with the same
   * simple name, as the import shows. Code in this class that needs the platform type would have
   * to use its fully qualified name.
   */
  @NonNull
  public final AdapterView accountStatusList;

  /**
   * A constraint helper rather than a visible widget, yet it is bound like the others. A layout
   * without this id therefore fails bind just as a layout missing a text view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout billDetailContainer;

  @NonNull
  public final TextView billDetailsTotalAmountDueSymbol;

  /**
   * Typed as a plain View, so any view class at this id binds; bind checks only that the view is
   * present, not what kind it is.
   */
  @NonNull
  public final View billingDetailsSeparator;

  @NonNull
  public final ConstraintLayout billingsAndPaymentsContainer;

  @NonNull
  public final ConstraintLayout billingsAndPaymentsNoBillContainer;

  @NonNull
  public final TextView billingsAndPaymentsTitle;

  /**
   * One of several fields typed as the app's HtmlTextView rather than a plain TextView. The lookup
   * in bind casts to that type, so the layout must use that class at this id or binding throws a
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView call911;

  @NonNull
  public final TextView call911Bullet;

  @NonNull
  public final TextView callDownedWire;

  @NonNull
  public final TextView callDownedWireBullet;

  @NonNull
  public final TextView callGasEmergency;

  @NonNull
  public final TextView callGasEmergencyBullet;

  @NonNull
  public final Button callSupportButton;

  @NonNull
  public final TextView cause;

  @NonNull
  public final TextView causeLabel;

  @NonNull
  public final TextView crewStatus;

  @NonNull
  public final TextView crewStatusLabel;

  @NonNull
  public final TextView customerAffected;

  @NonNull
  public final TextView customersAffectedLabel;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final HtmlTextView emergency;

  @NonNull
  public final TextView ert;

  @NonNull
  public final TextView ertLabel;

  @NonNull
  public final TextView footerMessage;

  @NonNull
  public final TextView globalErtMessage;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ImageView lightbulb;

  @NonNull
  public final ImageView makePaymentChevron;

  @NonNull
  public final ConstraintLayout makePaymentContainer;

  @NonNull
  public final ImageView makePaymentIcon;

  @NonNull
  public final View makePaymentSeparator;

  @NonNull
  public final ImageView noBillImage;

  @NonNull
  public final TextView noBillMessage;

  @NonNull
  public final TextView noBillTitle;

  @NonNull
  public final ImageView onboardingArrow;

  @NonNull
  public final ConstraintLayout onboardingContainer;

  @NonNull
  public final HtmlTextView onboardingMessage;

  @NonNull
  public final ImageView outageAlertChevron;

  @NonNull
  public final ImageView outageAlertIcon;

  @NonNull
  public final ConstraintLayout outageAlertsContainer;

  @NonNull
  public final ImageView outageMapChevron;

  @NonNull
  public final ConstraintLayout outageMapContainer;

  @NonNull
  public final ImageView outageMapIcon;

  @NonNull
  public final View outageMapSeparator;

  @NonNull
  public final ImageView outageSafetyChevron;

  @NonNull
  public final ConstraintLayout outageSafetyContainer;

  @NonNull
  public final ImageView outageSafetyIcon;

  @NonNull
  public final TextView outageStatusDate;

  @NonNull
  public final HtmlTextView outageStatusMessage;

  @NonNull
  public final HtmlTextView outageStatusMessageGasOnly;

  @NonNull
  public final TextView outageStatusTitle;

  @NonNull
  public final TextView outageSummaryTitle;

  /**
   * The field name follows the layout id outate_alert_separator as it is spelled there. Renaming
   * the id in the layout alone makes R.id.outate_alert_separator in bind stop compiling.
   */
  @NonNull
  public final View outateAlertSeparator;

  @NonNull
  public final Button reportOutageButton;

  /**
   * The scroll container is found as a descendant of the root rather than being the root itself,
   * so the root ConstraintLayout encloses it.
   */
  @NonNull
  public final NestedScrollView scrollViewContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  /**
   * Custom progress view from the app's view package. bind binds it as OutageProgressBar, so a
   * layout that puts a different class at status_bar fails with a ClassCastException.
   */
  @NonNull
  public final OutageProgressBar statusBar;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final View statusSeparator;

  /**
   * A second barrier, separate from the barrier field; bind checks both, each under its own id.
   */
  @NonNull
  public final Barrier summaryBarrier;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final TextView totalAccountBalance;

  @NonNull
  public final TextView totalAmountDueLabel;

  @NonNull
  public final ImageView viewBillChevron;

  @NonNull
  public final ConstraintLayout viewBillContainer;

  @NonNull
  public final ImageView viewBillIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * parameter order must match the argument list in bind's return exactly. Many parameters share a
   * type (dozens of TextView and ImageView), so swapping two of the same type still compiles but
   * binds fields to the wrong views.
   */
  private FragmentStormModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdapterView accountStatusList, @NonNull Barrier barrier,
      @NonNull ConstraintLayout billDetailContainer,
      @NonNull TextView billDetailsTotalAmountDueSymbol, @NonNull View billingDetailsSeparator,
      @NonNull ConstraintLayout billingsAndPaymentsContainer,
      @NonNull ConstraintLayout billingsAndPaymentsNoBillContainer,
      @NonNull TextView billingsAndPaymentsTitle, @NonNull HtmlTextView call911,
      @NonNull TextView call911Bullet, @NonNull TextView callDownedWire,
      @NonNull TextView callDownedWireBullet, @NonNull TextView callGasEmergency,
      @NonNull TextView callGasEmergencyBullet, @NonNull Button callSupportButton,
      @NonNull TextView cause, @NonNull TextView causeLabel, @NonNull TextView crewStatus,
      @NonNull TextView crewStatusLabel, @NonNull TextView customerAffected,
      @NonNull TextView customersAffectedLabel, @NonNull TextView dueDate,
      @NonNull HtmlTextView emergency, @NonNull TextView ert,
      @NonNull TextView ertLabel, @NonNull TextView footerMessage,
      @NonNull TextView globalErtMessage, @NonNull ImageView iconStatus,
      @NonNull TextView lastUpdated, @NonNull ImageView lightbulb,
      @NonNull ImageView makePaymentChevron, @NonNull ConstraintLayout makePaymentContainer,
      @NonNull ImageView makePaymentIcon, @NonNull View makePaymentSeparator,
      @NonNull ImageView noBillImage, @NonNull TextView noBillMessage,
      @NonNull TextView noBillTitle, @NonNull ImageView onboardingArrow,
      @NonNull ConstraintLayout onboardingContainer, @NonNull HtmlTextView onboardingMessage,
      @NonNull ImageView outageAlertChevron, @NonNull ImageView outageAlertIcon,
      @NonNull ConstraintLayout outageAlertsContainer, @NonNull ImageView outageMapChevron,
      @NonNull ConstraintLayout outageMapContainer, @NonNull ImageView outageMapIcon,
      @NonNull View outageMapSeparator, @NonNull ImageView outageSafetyChevron,
      @NonNull ConstraintLayout outageSafetyContainer, @NonNull ImageView outageSafetyIcon,
      @NonNull TextView outageStatusDate, @NonNull HtmlTextView outageStatusMessage,
      @NonNull HtmlTextView outageStatusMessageGasOnly, @NonNull TextView outageStatusTitle,
      @NonNull TextView outageSummaryTitle, @NonNull View outateAlertSeparator,
      @NonNull Button reportOutageButton, @NonNull NestedScrollView scrollViewContainer,
      @NonNull TextView startTime, @NonNull TextView startTimeLabel,
      @NonNull OutageProgressBar statusBar, @NonNull ConstraintLayout statusContainer,
      @NonNull View statusSeparator, @NonNull Barrier summaryBarrier,
      @NonNull ConstraintLayout summaryContainer, @NonNull TextView totalAccountBalance,
      @NonNull TextView totalAmountDueLabel, @NonNull ImageView viewBillChevron,
      @NonNull ConstraintLayout viewBillContainer, @NonNull ImageView viewBillIcon) {
    // Plain field copies in declaration order. No view is inspected or changed here, so building a
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.accountStatusList = accountStatusList;
    this.barrier = barrier;
    this.billDetailContainer = billDetailContainer;
    this.billDetailsTotalAmountDueSymbol = billDetailsTotalAmountDueSymbol;
    this.billingDetailsSeparator = billingDetailsSeparator;
    this.billingsAndPaymentsContainer = billingsAndPaymentsContainer;
    this.billingsAndPaymentsNoBillContainer = billingsAndPaymentsNoBillContainer;
    this.billingsAndPaymentsTitle = billingsAndPaymentsTitle;
    this.call911 = call911;
    this.call911Bullet = call911Bullet;
    this.callDownedWire = callDownedWire;
    this.callDownedWireBullet = callDownedWireBullet;
    this.callGasEmergency = callGasEmergency;
    this.callGasEmergencyBullet = callGasEmergencyBullet;
    this.callSupportButton = callSupportButton;
    this.cause = cause;
    this.causeLabel = causeLabel;
    this.crewStatus = crewStatus;
    this.crewStatusLabel = crewStatusLabel;
    this.customerAffected = customerAffected;
    this.customersAffectedLabel = customersAffectedLabel;
    this.dueDate = dueDate;
    this.emergency = emergency;
    this.ert = ert;
    this.ertLabel = ertLabel;
    this.footerMessage = footerMessage;
    this.globalErtMessage = globalErtMessage;
    this.iconStatus = iconStatus;
    this.lastUpdated = lastUpdated;
    this.lightbulb = lightbulb;
    this.makePaymentChevron = makePaymentChevron;
    this.makePaymentContainer = makePaymentContainer;
    this.makePaymentIcon = makePaymentIcon;
    this.makePaymentSeparator = makePaymentSeparator;
    this.noBillImage = noBillImage;
    this.noBillMessage = noBillMessage;
    this.noBillTitle = noBillTitle;
    this.onboardingArrow = onboardingArrow;
    this.onboardingContainer = onboardingContainer;
    this.onboardingMessage = onboardingMessage;
    this.outageAlertChevron = outageAlertChevron;
    this.outageAlertIcon = outageAlertIcon;
    this.outageAlertsContainer = outageAlertsContainer;
    this.outageMapChevron = outageMapChevron;
    this.outageMapContainer = outageMapContainer;
    this.outageMapIcon = outageMapIcon;
    this.outageMapSeparator = outageMapSeparator;
    this.outageSafetyChevron = outageSafetyChevron;
    this.outageSafetyContainer = outageSafetyContainer;
    this.outageSafetyIcon = outageSafetyIcon;
    this.outageStatusDate = outageStatusDate;
    this.outageStatusMessage = outageStatusMessage;
    this.outageStatusMessageGasOnly = outageStatusMessageGasOnly;
    this.outageStatusTitle = outageStatusTitle;
    this.outageSummaryTitle = outageSummaryTitle;
    this.outateAlertSeparator = outateAlertSeparator;
    this.reportOutageButton = reportOutageButton;
    this.scrollViewContainer = scrollViewContainer;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
    this.statusBar = statusBar;
    this.statusContainer = statusContainer;
    this.statusSeparator = statusSeparator;
    this.summaryBarrier = summaryBarrier;
    this.summaryContainer = summaryContainer;
    this.totalAccountBalance = totalAccountBalance;
    this.totalAmountDueLabel = totalAmountDueLabel;
    this.viewBillChevron = viewBillChevron;
    this.viewBillContainer = viewBillContainer;
    this.viewBillIcon = viewBillIcon;
  }

  /**
   * Returns the same root that was passed to bind. When inflate was called with attachToParent
   * false, this is the view the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params for the root, so the root's layout_ attributes from the XML are dropped until the
   * caller supplies params.
   */
  @NonNull
  public static FragmentStormModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with a null parent takes the non-attaching branch below, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params. attachToParent true requires a
   * non-null parent, because the code calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentStormModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // under the wrong view and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_storm_mode, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params built from parent above. addView with a
      // single argument places the root after parent's existing children.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required id is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be the ConstraintLayout root of
   * fragment_storm_mode, and every id must appear among its descendants with a compatible view
   * type.
   */
  @NonNull
  public static FragmentStormModeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that when a lookup fails, the error path after
    // the block knows which id to report.
    int id;
    // A labeled block used as a structured jump. Each failed lookup breaks out to the code after
    // the block and skips the constructor call, so reaching the return inside means every lookup
    // succeeded.
    missingId: {
      // Lookups run in alphabetical order of their id names, and that order decides which id gets
      // reported. Example: if both cause and lightbulb are absent, the break happens at cause, so
      // the message names cause and lightbulb is never looked up.
      id = R.id.account_status_list;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // wrong view class at this id throws a ClassCastException instead of taking the missing-id
      // path.
      AdapterView accountStatusList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusList == null) {
        // A null result is the only failure tested. Every following block repeats this pattern of
        // setting id, looking it up and testing for null, so a new view needs all three steps plus
        // a new constructor parameter and field.
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bill_detail_container;
      ConstraintLayout billDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (billDetailContainer == null) {
        break missingId;
      }

      id = R.id.bill_details_total_amount_due_symbol;
      TextView billDetailsTotalAmountDueSymbol = ViewBindings.findChildViewById(rootView, id);
      if (billDetailsTotalAmountDueSymbol == null) {
        break missingId;
      }

      id = R.id.billing_details_separator;
      View billingDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (billingDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.billings_and_payments_container;
      ConstraintLayout billingsAndPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingsAndPaymentsContainer == null) {
        break missingId;
      }

      id = R.id.billings_and_payments_no_bill_container;
      ConstraintLayout billingsAndPaymentsNoBillContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingsAndPaymentsNoBillContainer == null) {
        break missingId;
      }

      id = R.id.billings_and_payments_title;
      TextView billingsAndPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingsAndPaymentsTitle == null) {
        break missingId;
      }

      id = R.id.call_911;
      HtmlTextView call911 = ViewBindings.findChildViewById(rootView, id);
      if (call911 == null) {
        break missingId;
      }

      id = R.id.call_911_bullet;
      TextView call911Bullet = ViewBindings.findChildViewById(rootView, id);
      if (call911Bullet == null) {
        break missingId;
      }

      id = R.id.call_downed_wire;
      TextView callDownedWire = ViewBindings.findChildViewById(rootView, id);
      if (callDownedWire == null) {
        break missingId;
      }

      id = R.id.call_downed_wire_bullet;
      TextView callDownedWireBullet = ViewBindings.findChildViewById(rootView, id);
      if (callDownedWireBullet == null) {
        break missingId;
      }

      id = R.id.call_gas_emergency;
      TextView callGasEmergency = ViewBindings.findChildViewById(rootView, id);
      if (callGasEmergency == null) {
        break missingId;
      }

      id = R.id.call_gas_emergency_bullet;
      TextView callGasEmergencyBullet = ViewBindings.findChildViewById(rootView, id);
      if (callGasEmergencyBullet == null) {
        break missingId;
      }

      id = R.id.call_support_button;
      Button callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.cause;
      TextView cause = ViewBindings.findChildViewById(rootView, id);
      if (cause == null) {
        break missingId;
      }

      id = R.id.cause_label;
      TextView causeLabel = ViewBindings.findChildViewById(rootView, id);
      if (causeLabel == null) {
        break missingId;
      }

      id = R.id.crew_status;
      TextView crewStatus = ViewBindings.findChildViewById(rootView, id);
      if (crewStatus == null) {
        break missingId;
      }

      id = R.id.crew_status_label;
      TextView crewStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewStatusLabel == null) {
        break missingId;
      }

      id = R.id.customer_affected;
      TextView customerAffected = ViewBindings.findChildViewById(rootView, id);
      if (customerAffected == null) {
        break missingId;
      }

      id = R.id.customers_affected_label;
      TextView customersAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (customersAffectedLabel == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.emergency;
      HtmlTextView emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.ert;
      TextView ert = ViewBindings.findChildViewById(rootView, id);
      if (ert == null) {
        break missingId;
      }

      id = R.id.ert_label;
      TextView ertLabel = ViewBindings.findChildViewById(rootView, id);
      if (ertLabel == null) {
        break missingId;
      }

      id = R.id.footer_message;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      id = R.id.global_ert_message;
      TextView globalErtMessage = ViewBindings.findChildViewById(rootView, id);
      if (globalErtMessage == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.lightbulb;
      ImageView lightbulb = ViewBindings.findChildViewById(rootView, id);
      if (lightbulb == null) {
        break missingId;
      }

      id = R.id.make_payment_chevron;
      ImageView makePaymentChevron = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentChevron == null) {
        break missingId;
      }

      id = R.id.make_payment_container;
      ConstraintLayout makePaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentContainer == null) {
        break missingId;
      }

      id = R.id.make_payment_icon;
      ImageView makePaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentIcon == null) {
        break missingId;
      }

      id = R.id.make_payment_separator;
      View makePaymentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentSeparator == null) {
        break missingId;
      }

      id = R.id.no_bill_image;
      ImageView noBillImage = ViewBindings.findChildViewById(rootView, id);
      if (noBillImage == null) {
        break missingId;
      }

      id = R.id.no_bill_message;
      TextView noBillMessage = ViewBindings.findChildViewById(rootView, id);
      if (noBillMessage == null) {
        break missingId;
      }

      id = R.id.no_bill_title;
      TextView noBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBillTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_arrow;
      ImageView onboardingArrow = ViewBindings.findChildViewById(rootView, id);
      if (onboardingArrow == null) {
        break missingId;
      }

      id = R.id.onboarding_container;
      ConstraintLayout onboardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_message;
      HtmlTextView onboardingMessage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMessage == null) {
        break missingId;
      }

      id = R.id.outage_alert_chevron;
      ImageView outageAlertChevron = ViewBindings.findChildViewById(rootView, id);
      if (outageAlertChevron == null) {
        break missingId;
      }

      id = R.id.outage_alert_icon;
      ImageView outageAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (outageAlertIcon == null) {
        break missingId;
      }

      id = R.id.outage_alerts_container;
      ConstraintLayout outageAlertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (outageAlertsContainer == null) {
        break missingId;
      }

      id = R.id.outage_map_chevron;
      ImageView outageMapChevron = ViewBindings.findChildViewById(rootView, id);
      if (outageMapChevron == null) {
        break missingId;
      }

      id = R.id.outage_map_container;
      ConstraintLayout outageMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (outageMapContainer == null) {
        break missingId;
      }

      id = R.id.outage_map_icon;
      ImageView outageMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (outageMapIcon == null) {
        break missingId;
      }

      id = R.id.outage_map_separator;
      View outageMapSeparator = ViewBindings.findChildViewById(rootView, id);
      if (outageMapSeparator == null) {
        break missingId;
      }

      id = R.id.outage_safety_chevron;
      ImageView outageSafetyChevron = ViewBindings.findChildViewById(rootView, id);
      if (outageSafetyChevron == null) {
        break missingId;
      }

      id = R.id.outage_safety_container;
      ConstraintLayout outageSafetyContainer = ViewBindings.findChildViewById(rootView, id);
      if (outageSafetyContainer == null) {
        break missingId;
      }

      id = R.id.outage_safety_icon;
      ImageView outageSafetyIcon = ViewBindings.findChildViewById(rootView, id);
      if (outageSafetyIcon == null) {
        break missingId;
      }

      id = R.id.outage_status_date;
      TextView outageStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusDate == null) {
        break missingId;
      }

      id = R.id.outage_status_message;
      HtmlTextView outageStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusMessage == null) {
        break missingId;
      }

      id = R.id.outage_status_message_gas_only;
      HtmlTextView outageStatusMessageGasOnly = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusMessageGasOnly == null) {
        break missingId;
      }

      id = R.id.outage_status_title;
      TextView outageStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (outageStatusTitle == null) {
        break missingId;
      }

      id = R.id.outage_summary_title;
      TextView outageSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (outageSummaryTitle == null) {
        break missingId;
      }

      id = R.id.outate_alert_separator;
      View outateAlertSeparator = ViewBindings.findChildViewById(rootView, id);
      if (outateAlertSeparator == null) {
        break missingId;
      }

      id = R.id.report_outage_button;
      Button reportOutageButton = ViewBindings.findChildViewById(rootView, id);
      if (reportOutageButton == null) {
        break missingId;
      }

      // Both the scroll container and the views it holds are looked up directly under rootView, so
      // bind does not depend on how deeply any view is nested.
      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.status_bar;
      OutageProgressBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_separator;
      View statusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (statusSeparator == null) {
        break missingId;
      }

      id = R.id.summary_barrier;
      Barrier summaryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (summaryBarrier == null) {
        break missingId;
      }

      id = R.id.summary_container;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.total_account_balance;
      TextView totalAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalAccountBalance == null) {
        break missingId;
      }

      id = R.id.total_amount_due_label;
      TextView totalAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.view_bill_chevron;
      ImageView viewBillChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewBillChevron == null) {
        break missingId;
      }

      id = R.id.view_bill_container;
      ConstraintLayout viewBillContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillContainer == null) {
        break missingId;
      }

      // The final lookup; once it passes, every required id has been found and execution falls
      // through to the constructor call.
      id = R.id.view_bill_icon;
      ImageView viewBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewBillIcon == null) {
        break missingId;
      }

      // The cast is the last check. A root that is not a ConstraintLayout passes every lookup and
      // then throws a ClassCastException here, not the missing-id exception.
      return new FragmentStormModeBinding((ConstraintLayout) rootView, accountStatusList, barrier,
          billDetailContainer, billDetailsTotalAmountDueSymbol, billingDetailsSeparator,
          billingsAndPaymentsContainer, billingsAndPaymentsNoBillContainer,
          billingsAndPaymentsTitle, call911, call911Bullet, callDownedWire, callDownedWireBullet,
          callGasEmergency, callGasEmergencyBullet, callSupportButton, cause, causeLabel,
          crewStatus, crewStatusLabel, customerAffected, customersAffectedLabel, dueDate, emergency,
          ert, ertLabel, footerMessage, globalErtMessage, iconStatus, lastUpdated, lightbulb,
          makePaymentChevron, makePaymentContainer, makePaymentIcon, makePaymentSeparator,
          noBillImage, noBillMessage, noBillTitle, onboardingArrow, onboardingContainer,
          onboardingMessage, outageAlertChevron, outageAlertIcon, outageAlertsContainer,
          outageMapChevron, outageMapContainer, outageMapIcon, outageMapSeparator,
          outageSafetyChevron, outageSafetyContainer, outageSafetyIcon, outageStatusDate,
          outageStatusMessage, outageStatusMessageGasOnly, outageStatusTitle, outageSummaryTitle,
          outateAlertSeparator, reportOutageButton, scrollViewContainer, startTime, startTimeLabel,
          statusBar, statusContainer, statusSeparator, summaryBarrier, summaryContainer,
          totalAccountBalance, totalAmountDueLabel, viewBillChevron, viewBillContainer,
          viewBillIcon);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // returns the package:type/entry form, for cause something like
    // com.solretia.weenergies:id/cause, and throws Resources.NotFoundException for an id the
    // resources do not know. This local may share the name missingId with the label because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException. Callers can tell it apart from
    // other null errors only by this message prefix, not by its type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
