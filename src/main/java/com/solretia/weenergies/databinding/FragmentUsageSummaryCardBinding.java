/*
 * Holds typed references to the views the fragment_usage_summary_card layout exposes by id, under
 * a ConstraintLayout root, so callers avoid repeated findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks each child up by id and either calls
 * the private constructor with every reference or throws a NullPointerException naming the first
 * id it cannot find. Callers that already hold a tree inflated from the same layout can call bind
 * directly. The instance cannot change after construction, and getRoot hands back the layout root
 * to use as the content view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentUsageSummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View titleBorder;

  @NonNull
  public final View totalBorder;

  @NonNull
  public final View usageBorder;

  @NonNull
  public final TextView usageSummaryCardTitle;

  @NonNull
  public final TextView usageSummaryChargesTotal;

  @NonNull
  public final TextView usageSummaryChargesTotalAmount;

  @NonNull
  public final TextView usageSummaryDate;

  @NonNull
  public final TextView usageSummaryElectricityAvgKwh;

  @NonNull
  public final TextView usageSummaryElectricityCharges;

  @NonNull
  public final TextView usageSummaryElectricityChargesAmount;

  @NonNull
  public final Group usageSummaryElectricityGroup;

  @NonNull
  public final TextView usageSummaryElectricityKwh;

  @NonNull
  public final TextView usageSummaryElectricityKwhAmount;

  @NonNull
  public final TextView usageSummaryElectricityKwhAvgAmount;

  @NonNull
  public final TextView usageSummaryElectricityTitle;

  @NonNull
  public final TextView usageSummaryGasAvgTherms;

  @NonNull
  public final TextView usageSummaryGasCharges;

  @NonNull
  public final TextView usageSummaryGasChargesAmount;

  @NonNull
  public final Group usageSummaryGasGroup;

  @NonNull
  public final TextView usageSummaryGasTherms;

  @NonNull
  public final TextView usageSummaryGasThermsAmount;

  @NonNull
  public final TextView usageSummaryGasThermsAvgAmount;

  @NonNull
  public final TextView usageSummaryGasTitle;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the field
   * order exactly, because most parameters share the TextView type and a swapped pair would still
   * compile while binding the wrong view.
   */
  private FragmentUsageSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View titleBorder, @NonNull View totalBorder, @NonNull View usageBorder,
      @NonNull TextView usageSummaryCardTitle, @NonNull TextView usageSummaryChargesTotal,
      @NonNull TextView usageSummaryChargesTotalAmount, @NonNull TextView usageSummaryDate,
      @NonNull TextView usageSummaryElectricityAvgKwh,
      @NonNull TextView usageSummaryElectricityCharges,
      @NonNull TextView usageSummaryElectricityChargesAmount,
      @NonNull Group usageSummaryElectricityGroup, @NonNull TextView usageSummaryElectricityKwh,
      @NonNull TextView usageSummaryElectricityKwhAmount,
      @NonNull TextView usageSummaryElectricityKwhAvgAmount,
      @NonNull TextView usageSummaryElectricityTitle, @NonNull TextView usageSummaryGasAvgTherms,
      @NonNull TextView usageSummaryGasCharges, @NonNull TextView usageSummaryGasChargesAmount,
      @NonNull Group usageSummaryGasGroup, @NonNull TextView usageSummaryGasTherms,
      @NonNull TextView usageSummaryGasThermsAmount,
      @NonNull TextView usageSummaryGasThermsAvgAmount, @NonNull TextView usageSummaryGasTitle) {
    this.rootView = rootView;
    this.titleBorder = titleBorder;
    this.totalBorder = totalBorder;
    this.usageBorder = usageBorder;
    this.usageSummaryCardTitle = usageSummaryCardTitle;
    this.usageSummaryChargesTotal = usageSummaryChargesTotal;
    this.usageSummaryChargesTotalAmount = usageSummaryChargesTotalAmount;
    this.usageSummaryDate = usageSummaryDate;
    this.usageSummaryElectricityAvgKwh = usageSummaryElectricityAvgKwh;
    this.usageSummaryElectricityCharges = usageSummaryElectricityCharges;
    this.usageSummaryElectricityChargesAmount = usageSummaryElectricityChargesAmount;
    this.usageSummaryElectricityGroup = usageSummaryElectricityGroup;
    this.usageSummaryElectricityKwh = usageSummaryElectricityKwh;
    this.usageSummaryElectricityKwhAmount = usageSummaryElectricityKwhAmount;
    this.usageSummaryElectricityKwhAvgAmount = usageSummaryElectricityKwhAvgAmount;
    this.usageSummaryElectricityTitle = usageSummaryElectricityTitle;
    this.usageSummaryGasAvgTherms = usageSummaryGasAvgTherms;
    this.usageSummaryGasCharges = usageSummaryGasCharges;
    this.usageSummaryGasChargesAmount = usageSummaryGasChargesAmount;
    this.usageSummaryGasGroup = usageSummaryGasGroup;
    this.usageSummaryGasTherms = usageSummaryGasTherms;
    this.usageSummaryGasThermsAmount = usageSummaryGasThermsAmount;
    this.usageSummaryGasThermsAvgAmount = usageSummaryGasThermsAvgAmount;
    this.usageSummaryGasTitle = usageSummaryGasTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the layout root when it attaches; adding the root by hand afterwards keeps
    // bind receiving the layout's own root while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_usage_summary_card, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageSummaryCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // and control falls through to the code after the block; only a run in which every lookup
    // succeeds reaches the return inside. Lookups run in alphabetical id order, so when several
    // views are missing the first in that order is reported: with both usage_summary_date and
    // usage_summary_gas_title absent, the message names usage_summary_date.
    missingId: {
      id = R.id.title_border;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the id.
      View titleBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBorder == null) {
        break missingId;
      }

      id = R.id.total_border;
      View totalBorder = ViewBindings.findChildViewById(rootView, id);
      if (totalBorder == null) {
        break missingId;
      }

      id = R.id.usage_border;
      View usageBorder = ViewBindings.findChildViewById(rootView, id);
      if (usageBorder == null) {
        break missingId;
      }

      id = R.id.usage_summary_card_title;
      // The lookup is generic, so its result is cast to the declared type on assignment; a view of
      // an unrelated class under this id fails with ClassCastException, not with the missing-view
      // exception.
      TextView usageSummaryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryCardTitle == null) {
        break missingId;
      }

      id = R.id.usage_summary_charges_total;
      TextView usageSummaryChargesTotal = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryChargesTotal == null) {
        break missingId;
      }

      id = R.id.usage_summary_charges_total_amount;
      TextView usageSummaryChargesTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryChargesTotalAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_date;
      TextView usageSummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryDate == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_avg_kwh;
      TextView usageSummaryElectricityAvgKwh = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityAvgKwh == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_charges;
      TextView usageSummaryElectricityCharges = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityCharges == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_charges_amount;
      TextView usageSummaryElectricityChargesAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityChargesAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_group;
      Group usageSummaryElectricityGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityGroup == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_kwh;
      TextView usageSummaryElectricityKwh = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityKwh == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_kwh_amount;
      TextView usageSummaryElectricityKwhAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityKwhAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_kwh_avg_amount;
      TextView usageSummaryElectricityKwhAvgAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityKwhAvgAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_electricity_title;
      TextView usageSummaryElectricityTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryElectricityTitle == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_avg_therms;
      TextView usageSummaryGasAvgTherms = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasAvgTherms == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_charges;
      TextView usageSummaryGasCharges = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasCharges == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_charges_amount;
      TextView usageSummaryGasChargesAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasChargesAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_group;
      Group usageSummaryGasGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasGroup == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_therms;
      TextView usageSummaryGasTherms = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasTherms == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_therms_amount;
      TextView usageSummaryGasThermsAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasThermsAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_therms_avg_amount;
      TextView usageSummaryGasThermsAvgAmount = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasThermsAvgAmount == null) {
        break missingId;
      }

      id = R.id.usage_summary_gas_title;
      TextView usageSummaryGasTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageSummaryGasTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the inflated root is one; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentUsageSummaryCardBinding((ConstraintLayout) rootView, titleBorder,
          totalBorder, usageBorder, usageSummaryCardTitle, usageSummaryChargesTotal,
          usageSummaryChargesTotalAmount, usageSummaryDate, usageSummaryElectricityAvgKwh,
          usageSummaryElectricityCharges, usageSummaryElectricityChargesAmount,
          usageSummaryElectricityGroup, usageSummaryElectricityKwh,
          usageSummaryElectricityKwhAmount, usageSummaryElectricityKwhAvgAmount,
          usageSummaryElectricityTitle, usageSummaryGasAvgTherms, usageSummaryGasCharges,
          usageSummaryGasChargesAmount, usageSummaryGasGroup, usageSummaryGasTherms,
          usageSummaryGasThermsAmount, usageSummaryGasThermsAvgAmount, usageSummaryGasTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing date view yields a
    // message ending in :id/usage_summary_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads that call it declare
    // it; it propagates to whoever inflates or binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
