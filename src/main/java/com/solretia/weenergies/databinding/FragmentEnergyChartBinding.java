/*
 * Gives typed, final-field access to the views of the fragment_energy_chart layout so callers need
 * no repeated id lookups. Both inflate overloads inflate the layout and pass the new root to bind,
 * and callers that already hold an inflated root can call bind directly. bind casts the root to
 * ConstraintLayout, finds each other view by id in a fixed order, and then either hands them all
 * to the private constructor or throws a NullPointerException naming the first id it could not
 * find. After construction the binding only holds the references, and getRoot returns the root it
 * was given.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.EnergyChartView;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.VerticalTextView;

/**
 * Every public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the views that bind found for as long as it lives; to bind a different root, call bind again and
 * use the new object.
 */
public final class FragmentEnergyChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * First of six gas labels suffixed 0 to 5; each has its own id in bind, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView gasUsageGraphLine0;

  @NonNull
  public final TextView gasUsageGraphLine1;

  @NonNull
  public final TextView gasUsageGraphLine2;

  @NonNull
  public final TextView gasUsageGraphLine3;

  @NonNull
  public final TextView gasUsageGraphLine4;

  @NonNull
  public final TextView gasUsageGraphLine5;

  @NonNull
  public final ConstraintLayout leftChartNumbersContainer;

  @NonNull
  public final View loadMoreBelowDivider;

  @NonNull
  public final HtmlTextView loadMoreMonthsText;

  @NonNull
  public final VerticalTextView mainServiceUnit;

  /**
   * Second set of six labels, suffixed 0 to 5 like the gas set, looked up in bind right after
   * mainServiceUnit.
   */
  @NonNull
  public final TextView mainUsageGraphLine0;

  @NonNull
  public final TextView mainUsageGraphLine1;

  @NonNull
  public final TextView mainUsageGraphLine2;

  @NonNull
  public final TextView mainUsageGraphLine3;

  @NonNull
  public final TextView mainUsageGraphLine4;

  @NonNull
  public final TextView mainUsageGraphLine5;

  @NonNull
  public final ConstraintLayout rightChartNumbersContainer;

  @NonNull
  public final EnergyChartView usageChart;

  @NonNull
  public final LinearLayout usageChartEmpty;

  @NonNull
  public final TextView usageChartEmptyBody;

  @NonNull
  public final TextView usageChartEmptyTitle;

  /**
   * By the import this is AdapterView from the app's own view package, not
   * android.widget.AdapterView.
   */
  @NonNull
  public final AdapterView usageList;

  @NonNull
  public final View usageListBelowDivider;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility and elevation set on it are applied
   * to the views it references in the layout.
   */
  @NonNull
  public final Group usageListGroup;

  @NonNull
  public final View usageListTopDivider;

  @NonNull
  public final Button usageTabMonthly;

  @NonNull
  public final View usageTabSpacer;

  @NonNull
  public final Button usageTabYearly;

  @NonNull
  public final TextView usageTypeToggleBoth;

  @NonNull
  public final TextView usageTypeToggleElectric;

  @NonNull
  public final TextView usageTypeToggleGas;

  @NonNull
  public final ConstraintLayout usageTypeToggles;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; the constructor just stores the references and does no checks of its own.
   */
  private FragmentEnergyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView gasUsageGraphLine0,
      @NonNull TextView gasUsageGraphLine1, @NonNull TextView gasUsageGraphLine2,
      @NonNull TextView gasUsageGraphLine3, @NonNull TextView gasUsageGraphLine4,
      @NonNull TextView gasUsageGraphLine5, @NonNull ConstraintLayout leftChartNumbersContainer,
      @NonNull View loadMoreBelowDivider, @NonNull HtmlTextView loadMoreMonthsText,
      @NonNull VerticalTextView mainServiceUnit, @NonNull TextView mainUsageGraphLine0,
      @NonNull TextView mainUsageGraphLine1, @NonNull TextView mainUsageGraphLine2,
      @NonNull TextView mainUsageGraphLine3, @NonNull TextView mainUsageGraphLine4,
      @NonNull TextView mainUsageGraphLine5, @NonNull ConstraintLayout rightChartNumbersContainer,
      @NonNull EnergyChartView usageChart, @NonNull LinearLayout usageChartEmpty,
      @NonNull TextView usageChartEmptyBody, @NonNull TextView usageChartEmptyTitle,
      @NonNull AdapterView usageList, @NonNull View usageListBelowDivider,
      @NonNull Group usageListGroup, @NonNull View usageListTopDivider,
      @NonNull Button usageTabMonthly, @NonNull View usageTabSpacer, @NonNull Button usageTabYearly,
      @NonNull TextView usageTypeToggleBoth, @NonNull TextView usageTypeToggleElectric,
      @NonNull TextView usageTypeToggleGas, @NonNull ConstraintLayout usageTypeToggles) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.gasUsageGraphLine0 = gasUsageGraphLine0;
    this.gasUsageGraphLine1 = gasUsageGraphLine1;
    this.gasUsageGraphLine2 = gasUsageGraphLine2;
    this.gasUsageGraphLine3 = gasUsageGraphLine3;
    this.gasUsageGraphLine4 = gasUsageGraphLine4;
    this.gasUsageGraphLine5 = gasUsageGraphLine5;
    this.leftChartNumbersContainer = leftChartNumbersContainer;
    this.loadMoreBelowDivider = loadMoreBelowDivider;
    this.loadMoreMonthsText = loadMoreMonthsText;
    this.mainServiceUnit = mainServiceUnit;
    this.mainUsageGraphLine0 = mainUsageGraphLine0;
    this.mainUsageGraphLine1 = mainUsageGraphLine1;
    this.mainUsageGraphLine2 = mainUsageGraphLine2;
    this.mainUsageGraphLine3 = mainUsageGraphLine3;
    this.mainUsageGraphLine4 = mainUsageGraphLine4;
    this.mainUsageGraphLine5 = mainUsageGraphLine5;
    this.rightChartNumbersContainer = rightChartNumbersContainer;
    this.usageChart = usageChart;
    this.usageChartEmpty = usageChartEmpty;
    this.usageChartEmptyBody = usageChartEmptyBody;
    this.usageChartEmptyTitle = usageChartEmptyTitle;
    this.usageList = usageList;
    this.usageListBelowDivider = usageListBelowDivider;
    this.usageListGroup = usageListGroup;
    this.usageListTopDivider = usageListTopDivider;
    this.usageTabMonthly = usageTabMonthly;
    this.usageTabSpacer = usageTabSpacer;
    this.usageTabYearly = usageTabYearly;
    this.usageTypeToggleBoth = usageTypeToggleBoth;
    this.usageTypeToggleElectric = usageTypeToggleElectric;
    this.usageTypeToggleGas = usageTypeToggleGas;
    this.usageTypeToggles = usageTypeToggles;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params from and the root is
   * not attached; the caller must add it to a container.
   */
  @NonNull
  public static FragmentEnergyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static FragmentEnergyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because parent is passed only so the inflater can create layout
    // params that fit it. The result is then the layout's root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_energy_chart, parent, false);
    if (attachToParent) {
      // This runs before bind, so if bind then throws, root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all the required ids, not only on one that inflate
   * produced.
   */
  @NonNull
  public static FragmentEnergyChartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this block, so the code after it runs only after a
    // break.
    missingId: {
      // The root is taken by cast, not by lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here before any id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that at a break it names the view just searched. For
      // example, if all views up to usage_chart are present but usage_chart is not, the block
      // exits with id equal to R.id.usage_chart.
      id = R.id.gas_usage_graph_line_0;
      // findChildViewById is generic and its result is cast to the declared local type, so a view
      // with this id but another class throws ClassCastException rather than reaching the null
      // check.
      TextView gasUsageGraphLine0 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine0 == null) {
        break missingId;
      }

      id = R.id.gas_usage_graph_line_1;
      TextView gasUsageGraphLine1 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine1 == null) {
        break missingId;
      }

      id = R.id.gas_usage_graph_line_2;
      TextView gasUsageGraphLine2 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine2 == null) {
        break missingId;
      }

      id = R.id.gas_usage_graph_line_3;
      TextView gasUsageGraphLine3 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine3 == null) {
        break missingId;
      }

      id = R.id.gas_usage_graph_line_4;
      TextView gasUsageGraphLine4 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine4 == null) {
        break missingId;
      }

      id = R.id.gas_usage_graph_line_5;
      TextView gasUsageGraphLine5 = ViewBindings.findChildViewById(rootView, id);
      if (gasUsageGraphLine5 == null) {
        break missingId;
      }

      id = R.id.left_chart_numbers_container;
      ConstraintLayout leftChartNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftChartNumbersContainer == null) {
        break missingId;
      }

      id = R.id.load_more_below_divider;
      View loadMoreBelowDivider = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBelowDivider == null) {
        break missingId;
      }

      id = R.id.load_more_months_text;
      HtmlTextView loadMoreMonthsText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreMonthsText == null) {
        break missingId;
      }

      id = R.id.main_service_unit;
      VerticalTextView mainServiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (mainServiceUnit == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_0;
      TextView mainUsageGraphLine0 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine0 == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_1;
      TextView mainUsageGraphLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine1 == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_2;
      TextView mainUsageGraphLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine2 == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_3;
      TextView mainUsageGraphLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine3 == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_4;
      TextView mainUsageGraphLine4 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine4 == null) {
        break missingId;
      }

      id = R.id.main_usage_graph_line_5;
      TextView mainUsageGraphLine5 = ViewBindings.findChildViewById(rootView, id);
      if (mainUsageGraphLine5 == null) {
        break missingId;
      }

      id = R.id.right_chart_numbers_container;
      ConstraintLayout rightChartNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightChartNumbersContainer == null) {
        break missingId;
      }

      id = R.id.usage_chart;
      EnergyChartView usageChart = ViewBindings.findChildViewById(rootView, id);
      if (usageChart == null) {
        break missingId;
      }

      id = R.id.usage_chart_empty;
      LinearLayout usageChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (usageChartEmpty == null) {
        break missingId;
      }

      id = R.id.usage_chart_empty_body;
      TextView usageChartEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (usageChartEmptyBody == null) {
        break missingId;
      }

      id = R.id.usage_chart_empty_title;
      TextView usageChartEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageChartEmptyTitle == null) {
        break missingId;
      }

      id = R.id.usage_list;
      AdapterView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      id = R.id.usage_list_below_divider;
      View usageListBelowDivider = ViewBindings.findChildViewById(rootView, id);
      if (usageListBelowDivider == null) {
        break missingId;
      }

      id = R.id.usage_list_group;
      // Group is looked up like the other views because it is itself a View in the hierarchy, so
      // it must carry this id in the layout.
      Group usageListGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageListGroup == null) {
        break missingId;
      }

      id = R.id.usage_list_top_divider;
      View usageListTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (usageListTopDivider == null) {
        break missingId;
      }

      id = R.id.usage_tab_monthly;
      Button usageTabMonthly = ViewBindings.findChildViewById(rootView, id);
      if (usageTabMonthly == null) {
        break missingId;
      }

      id = R.id.usage_tab_spacer;
      View usageTabSpacer = ViewBindings.findChildViewById(rootView, id);
      if (usageTabSpacer == null) {
        break missingId;
      }

      id = R.id.usage_tab_yearly;
      Button usageTabYearly = ViewBindings.findChildViewById(rootView, id);
      if (usageTabYearly == null) {
        break missingId;
      }

      id = R.id.usage_type_toggle_both;
      TextView usageTypeToggleBoth = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeToggleBoth == null) {
        break missingId;
      }

      id = R.id.usage_type_toggle_electric;
      TextView usageTypeToggleElectric = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeToggleElectric == null) {
        break missingId;
      }

      id = R.id.usage_type_toggle_gas;
      TextView usageTypeToggleGas = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeToggleGas == null) {
        break missingId;
      }

      id = R.id.usage_type_toggles;
      ConstraintLayout usageTypeToggles = ViewBindings.findChildViewById(rootView, id);
      if (usageTypeToggles == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, which is what lets the constructor rely on its
      // NonNull parameters.
      return new FragmentEnergyChartBinding((ConstraintLayout) rootView, constraintLayout,
          gasUsageGraphLine0, gasUsageGraphLine1, gasUsageGraphLine2, gasUsageGraphLine3,
          gasUsageGraphLine4, gasUsageGraphLine5, leftChartNumbersContainer, loadMoreBelowDivider,
          loadMoreMonthsText, mainServiceUnit, mainUsageGraphLine0, mainUsageGraphLine1,
          mainUsageGraphLine2, mainUsageGraphLine3, mainUsageGraphLine4, mainUsageGraphLine5,
          rightChartNumbersContainer, usageChart, usageChartEmpty, usageChartEmptyBody,
          usageChartEmptyTitle, usageList, usageListBelowDivider, usageListGroup,
          usageListTopDivider, usageTabMonthly, usageTabSpacer, usageTabYearly, usageTypeToggleBoth,
          usageTypeToggleElectric, usageTypeToggleGas, usageTypeToggles);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the usage_chart
    // case the message ends in id/usage_chart rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a resource or state
    // exception, so code that catches failures from bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
