/*
 * Holds typed references to the views of the fragment_cost_chart layout: a ConstraintLayout root
 * with a CostChartView, an empty-state panel with title and body text, an AdapterView list with
 * dividers and a Group, two note texts, and monthly and yearly tab buttons. Callers get an
 * instance from inflate, which builds the view tree and passes its root to bind, or they call bind
 * directly on a root they already have. bind looks up each required id under that root in a fixed
 * order. It then either returns a binding with every field set or throws NullPointerException
 * naming the first id it could not find. The binding stores references only and keeps no other
 * state.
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
import com.solretia.weenergies.view.CostChartView;
import com.solretia.weenergies.view.HtmlTextView;

public final class FragmentCostChartBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and constraintLayout holds the very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View budgetLineBelowDivider;

  @NonNull
  public final HtmlTextView budgetLineNote;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View loadMoreBelowDivider;

  @NonNull
  public final HtmlTextView loadMoreMonthsText;

  @NonNull
  public final CostChartView usageChart;

  @NonNull
  public final LinearLayout usageChartEmpty;

  @NonNull
  public final TextView usageChartEmptyBody;

  @NonNull
  public final TextView usageChartEmptyTitle;

  @NonNull
  public final AdapterView usageList;

  @NonNull
  public final View usageListBelowDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * changing this one view shows or hides them together.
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

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private FragmentCostChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View budgetLineBelowDivider, @NonNull HtmlTextView budgetLineNote,
      @NonNull ConstraintLayout constraintLayout, @NonNull View loadMoreBelowDivider,
      @NonNull HtmlTextView loadMoreMonthsText, @NonNull CostChartView usageChart,
      @NonNull LinearLayout usageChartEmpty, @NonNull TextView usageChartEmptyBody,
      @NonNull TextView usageChartEmptyTitle, @NonNull AdapterView usageList,
      @NonNull View usageListBelowDivider, @NonNull Group usageListGroup,
      @NonNull View usageListTopDivider, @NonNull Button usageTabMonthly,
      @NonNull View usageTabSpacer, @NonNull Button usageTabYearly) {
    this.rootView = rootView;
    this.budgetLineBelowDivider = budgetLineBelowDivider;
    this.budgetLineNote = budgetLineNote;
    this.constraintLayout = constraintLayout;
    this.loadMoreBelowDivider = loadMoreBelowDivider;
    this.loadMoreMonthsText = loadMoreMonthsText;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to interpret them
   * and the view starts out detached.
   */
  @NonNull
  public static FragmentCostChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCostChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent still supplies layout params for
    // the root, and the addView below does the attaching instead. Passing attachToParent as true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cost_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh tree makes a layout that lacks an expected id fail here, at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentCostChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this labeled block on null, so
    // afterwards id names the first view not found. Order matters: if usage_chart and
    // usage_tab_yearly are both absent, usage_chart is reported because it is checked earlier.
    missingId: {
      id = R.id.budget_line_below_divider;
      // findChildViewById is generic and its result is cast to the declared type here. A view with
      // the right id but the wrong class therefore throws ClassCastException instead of reaching
      // the missing-id message.
      View budgetLineBelowDivider = ViewBindings.findChildViewById(rootView, id);
      if (budgetLineBelowDivider == null) {
        break missingId;
      }

      id = R.id.budget_line_note;
      HtmlTextView budgetLineNote = ViewBindings.findChildViewById(rootView, id);
      if (budgetLineNote == null) {
        break missingId;
      }

      // The root itself serves as constraintLayout, with no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the later ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.usage_chart;
      CostChartView usageChart = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field.
      return new FragmentCostChartBinding((ConstraintLayout) rootView, budgetLineBelowDivider,
          budgetLineNote, constraintLayout, loadMoreBelowDivider, loadMoreMonthsText, usageChart,
          usageChartEmpty, usageChartEmptyBody, usageChartEmptyTitle, usageList,
          usageListBelowDivider, usageListGroup, usageListTopDivider, usageTabMonthly,
          usageTabSpacer, usageTabYearly);
    }
    // Gives the full resource name. For example, an absent chart yields
    // com.solretia.weenergies:id/usage_chart, so the message reads "Missing required view with ID:
    // com.solretia.weenergies:id/usage_chart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
