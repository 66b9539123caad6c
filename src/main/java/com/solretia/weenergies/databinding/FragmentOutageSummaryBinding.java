/*
 * Binds the outage summary layout to thirteen TextView fields. The inflate overloads build the
 * tree and hand its root to bind. bind finds each id in a fixed order and constructs the object
 * only when none is missing; otherwise it throws, naming the first absent id. The binding sets no
 * text; it only exposes the views, and each call creates an independent instance for the tree it
 * was given.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * ViewBinding implementation for {@code R.layout.fragment_outage_summary} layout file.
 */
public final class FragmentOutageSummaryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the bound root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cause;

  @NonNull
  public final TextView causeLabel;

  @NonNull
  public final TextView crewStatus;

  @NonNull
  public final TextView crewStatusLabel;

  /**
   * Bound to the id customer_affected, singular, while the matching label uses
   * customers_affected_label, plural; a renamed id must keep the exact spelling that bind looks
   * up.
   */
  @NonNull
  public final TextView customerAffected;

  @NonNull
  public final TextView customersAffectedLabel;

  @NonNull
  public final TextView ert;

  @NonNull
  public final TextView ertLabel;

  @NonNull
  public final TextView globalErtMessage;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView outageSummaryTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeLabel;

  /**
   * Private so that only bind, after its null checks, can create instances; the fields are
   * assigned as passed.
   */
  private FragmentOutageSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cause,
      @NonNull TextView causeLabel, @NonNull TextView crewStatus, @NonNull TextView crewStatusLabel,
      @NonNull TextView customerAffected, @NonNull TextView customersAffectedLabel,
      @NonNull TextView ert, @NonNull TextView ertLabel, @NonNull TextView globalErtMessage,
      @NonNull TextView lastUpdated, @NonNull TextView outageSummaryTitle,
      @NonNull TextView startTime, @NonNull TextView startTimeLabel) {
    this.rootView = rootView;
    this.cause = cause;
    this.causeLabel = causeLabel;
    this.crewStatus = crewStatus;
    this.crewStatusLabel = crewStatusLabel;
    this.customerAffected = customerAffected;
    this.customersAffectedLabel = customersAffectedLabel;
    this.ert = ert;
    this.ertLabel = ertLabel;
    this.globalErtMessage = globalErtMessage;
    this.lastUpdated = lastUpdated;
    this.outageSummaryTitle = outageSummaryTitle;
    this.startTime = startTime;
    this.startTimeLabel = startTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML are not resolved against
   * any container; the caller must attach getRoot.
   */
  @NonNull
  public static FragmentOutageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root, which bind
    // expects. A non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_outage_summary, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field is typed TextView, so any TextView subclass, for example a Button, under the right
   * id also passes. A view that is not a TextView throws ClassCastException at the assignment
   * rather than reaching the missing-id path.
   */
  @NonNull
  public static FragmentOutageSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.global_ert_message;
      TextView globalErtMessage = ViewBindings.findChildViewById(rootView, id);
      if (globalErtMessage == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.outage_summary_title;
      TextView outageSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (outageSummaryTitle == null) {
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

      // Reached only after all thirteen lookups return non-null. The root cast to ConstraintLayout
      // runs last and throws ClassCastException for any other root type.
      return new FragmentOutageSummaryBinding((ConstraintLayout) rootView, cause, causeLabel,
          crewStatus, crewStatusLabel, customerAffected, customersAffectedLabel, ert, ertLabel,
          globalErtMessage, lastUpdated, outageSummaryTitle, startTime, startTimeLabel);
    }
    // id holds the first failing lookup. If both cause and ert are missing, the message names
    // cause, because it is checked first. getResourceName renders the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
