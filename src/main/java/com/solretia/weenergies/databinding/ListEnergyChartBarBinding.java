/*
 * Wraps the list_energy_chart_bar layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload creates the view tree and hands it to bind,
 * which resolves each child by id, stops at the first one missing and otherwise builds the
 * binding. Callers may also call bind directly on a view they inflated themselves. The root
 * ConstraintLayout doubles as usageBarContainer, so that field and getRoot refer to one object.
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

public final class ListEnergyChartBarBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as usageBarContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout usageBarContainer;

  @NonNull
  public final TextView usageBarLabel;

  @NonNull
  public final ConstraintLayout usageChartBarContainer;

  @NonNull
  public final View usageElectricityBar;

  @NonNull
  public final View usageGasBar;

  @NonNull
  public final View usageYearBoundaryLine;

  @NonNull
  public final TextView usageYearLabel;

  /**
   * Private, so bind is the only way in, and every field has been checked non-null before it is
   * assigned.
   */
  private ListEnergyChartBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout usageBarContainer, @NonNull TextView usageBarLabel,
      @NonNull ConstraintLayout usageChartBarContainer, @NonNull View usageElectricityBar,
      @NonNull View usageGasBar, @NonNull View usageYearBoundaryLine,
      @NonNull TextView usageYearLabel) {
    this.rootView = rootView;
    this.usageBarContainer = usageBarContainer;
    this.usageBarLabel = usageBarLabel;
    this.usageChartBarContainer = usageChartBarContainer;
    this.usageElectricityBar = usageElectricityBar;
    this.usageGasBar = usageGasBar;
    this.usageYearBoundaryLine = usageYearBoundaryLine;
    this.usageYearLabel = usageYearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEnergyChartBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEnergyChartBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while a given
    // parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_energy_chart_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEnergyChartBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // The root itself is this field, so no lookup is made, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout usageBarContainer = (ConstraintLayout) rootView;

      id = R.id.usage_bar_label;
      // findChildViewById searches below rootView, not rootView itself; a null result jumps out of
      // the block with id still naming this view.
      TextView usageBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageBarLabel == null) {
        break missingId;
      }

      id = R.id.usage_chart_bar_container;
      ConstraintLayout usageChartBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageChartBarContainer == null) {
        break missingId;
      }

      id = R.id.usage_electricity_bar;
      View usageElectricityBar = ViewBindings.findChildViewById(rootView, id);
      if (usageElectricityBar == null) {
        break missingId;
      }

      id = R.id.usage_gas_bar;
      View usageGasBar = ViewBindings.findChildViewById(rootView, id);
      if (usageGasBar == null) {
        break missingId;
      }

      id = R.id.usage_year_boundary_line;
      View usageYearBoundaryLine = ViewBindings.findChildViewById(rootView, id);
      if (usageYearBoundaryLine == null) {
        break missingId;
      }

      id = R.id.usage_year_label;
      TextView usageYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageYearLabel == null) {
        break missingId;
      }

      return new ListEnergyChartBarBinding((ConstraintLayout) rootView, usageBarContainer,
          usageBarLabel, usageChartBarContainer, usageElectricityBar, usageGasBar,
          usageYearBoundaryLine, usageYearLabel);
    }
    // Reached only through a break, with id holding the first missing view in lookup order; for
    // example, if usage_gas_bar is absent the message names it even when later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
