/*
 * Binds the energy_chart layout, a ConstraintLayout root with an ImageView and a RecyclerView.
 * Each inflate overload passes the new tree to bind, which finds both views by ID and builds the
 * binding. If a view is missing, bind throws a NullPointerException naming whichever of
 * usage_chart_background and usage_chart_bars was missing first.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class EnergyChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView usageChartBackground;

  /**
   * Holds the view only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView usageChartBars;

  private EnergyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView usageChartBackground, @NonNull RecyclerView usageChartBars) {
    this.rootView = rootView;
    this.usageChartBackground = usageChartBackground;
    this.usageChartBars = usageChartBars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_chart, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyChartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // usage_chart_background is checked before usage_chart_bars, so if both are missing the error
    // names the background.
    missingId: {
      id = R.id.usage_chart_background;
      ImageView usageChartBackground = ViewBindings.findChildViewById(rootView, id);
      if (usageChartBackground == null) {
        break missingId;
      }

      id = R.id.usage_chart_bars;
      RecyclerView usageChartBars = ViewBindings.findChildViewById(rootView, id);
      if (usageChartBars == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new EnergyChartBinding((ConstraintLayout) rootView, usageChartBackground,
          usageChartBars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
