/*
 * Exposes the ConstraintLayout root of list_cost_chart_bar and six of its descendants: two
 * TextViews, an inner ConstraintLayout and three plain Views. The inflate methods create the tree
 * and hand its root to bind, which looks up the six ids in order and throws a NullPointerException
 * naming the first one missing. costBarContainer is not looked up at all. bind takes it from the
 * root, so it always refers to the same object getRoot returns.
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

public final class ListCostChartBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout costBarContainer;

  @NonNull
  public final TextView costBarLabel;

  /**
   * Found by id among the root's descendants, so this is a different view from costBarContainer.
   */
  @NonNull
  public final ConstraintLayout costChartBarContainer;

  /**
   * Plain View fields accept a view of any type with their id, so these lookups never throw
   * ClassCastException.
   */
  @NonNull
  public final View costElectricityBar;

  @NonNull
  public final View costGasBar;

  @NonNull
  public final View costYearBoundaryLine;

  @NonNull
  public final TextView costYearLabel;

  private ListCostChartBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout costBarContainer, @NonNull TextView costBarLabel,
      @NonNull ConstraintLayout costChartBarContainer, @NonNull View costElectricityBar,
      @NonNull View costGasBar, @NonNull View costYearBoundaryLine,
      @NonNull TextView costYearLabel) {
    this.rootView = rootView;
    this.costBarContainer = costBarContainer;
    this.costBarLabel = costBarLabel;
    this.costChartBarContainer = costChartBarContainer;
    this.costElectricityBar = costElectricityBar;
    this.costGasBar = costGasBar;
    this.costYearBoundaryLine = costYearBoundaryLine;
    this.costYearLabel = costYearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCostChartBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCostChartBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cost_chart_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCostChartBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as costBarContainer, so no lookup or null check is needed for it. The
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout costBarContainer = (ConstraintLayout) rootView;

      // id is first set here, so every break below leaves a defined id for the message.
      id = R.id.cost_bar_label;
      TextView costBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (costBarLabel == null) {
        break missingId;
      }

      id = R.id.cost_chart_bar_container;
      ConstraintLayout costChartBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (costChartBarContainer == null) {
        break missingId;
      }

      id = R.id.cost_electricity_bar;
      View costElectricityBar = ViewBindings.findChildViewById(rootView, id);
      if (costElectricityBar == null) {
        break missingId;
      }

      id = R.id.cost_gas_bar;
      View costGasBar = ViewBindings.findChildViewById(rootView, id);
      if (costGasBar == null) {
        break missingId;
      }

      id = R.id.cost_year_boundary_line;
      View costYearBoundaryLine = ViewBindings.findChildViewById(rootView, id);
      if (costYearBoundaryLine == null) {
        break missingId;
      }

      id = R.id.cost_year_label;
      TextView costYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (costYearLabel == null) {
        break missingId;
      }

      // The rootView and costBarContainer arguments are both the same root cast to
      // ConstraintLayout.
      return new ListCostChartBarBinding((ConstraintLayout) rootView, costBarContainer, costBarLabel,
          costChartBarContainer, costElectricityBar, costGasBar, costYearBoundaryLine,
          costYearLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
