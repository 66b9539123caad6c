/*
 * Binds the cost_chart layout to typed fields. inflate builds the tree, bind looks up the four
 * required children and constructs the binding, and getRoot returns the ConstraintLayout root. The
 * first missing child stops bind with a NullPointerException naming its id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class CostChartBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. Any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView costChartBackground;

  @NonNull
  public final RecyclerView costChartBars;

  @NonNull
  public final TextView costChartThresholdLabel;

  @NonNull
  public final View costChartThresholdLine;

  private CostChartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView costChartBackground,
      @NonNull RecyclerView costChartBars, @NonNull TextView costChartThresholdLabel,
      @NonNull View costChartThresholdLine) {
    this.rootView = rootView;
    this.costChartBackground = costChartBackground;
    this.costChartBars = costChartBars;
    this.costChartThresholdLabel = costChartThresholdLabel;
    this.costChartThresholdLine = costChartThresholdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the binding is built
    // over the chart's own root and not over parent.
    View root = inflater.inflate(R.layout.cost_chart, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go background, bars, threshold label, then threshold line. The first one that
      // comes back null ends the block with id still set to it.
      id = R.id.cost_chart_background;
      ImageView costChartBackground = ViewBindings.findChildViewById(rootView, id);
      if (costChartBackground == null) {
        break missingId;
      }

      id = R.id.cost_chart_bars;
      RecyclerView costChartBars = ViewBindings.findChildViewById(rootView, id);
      if (costChartBars == null) {
        break missingId;
      }

      id = R.id.cost_chart_threshold_label;
      TextView costChartThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (costChartThresholdLabel == null) {
        break missingId;
      }

      id = R.id.cost_chart_threshold_line;
      View costChartThresholdLine = ViewBindings.findChildViewById(rootView, id);
      if (costChartThresholdLine == null) {
        break missingId;
      }

      // All four views were found if control gets here.
      return new CostChartBinding((ConstraintLayout) rootView, costChartBackground, costChartBars,
          costChartThresholdLabel, costChartThresholdLine);
    }
    // For example, if only cost_chart_bars is missing, id is that resource and the message ends
    // with its :id/cost_chart_bars name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
