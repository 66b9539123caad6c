/*
 * Wraps the views of the budget billing terms layout in final fields so callers need no lookups of
 * their own. The two inflate methods differ only in whether a parent is given and whether the root
 * is attached to it, and both hand the root to bind. bind looks up nineteen child views in
 * alphabetical order of id name and throws a NullPointerException naming the first id it cannot
 * find. When all are found, it passes them to the private constructor. getRoot returns the root
 * view that bind received, cast to ConstraintLayout.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Created only through bind; callers get every view from the public final fields, and the whole
 * tree from getRoot.
 */
public final class FragmentBudgetBillingTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout looked up by its own id, kept apart from the root that getRoot returns even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout budgetBillingTerms;

  @NonNull
  public final Button buttonEnroll;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView point4;

  @NonNull
  public final TextView point5;

  @NonNull
  public final TextView point6;

  @NonNull
  public final TextView requestEnroll;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textTitle;

  /**
   * The view under R.id.toolbar must actually be a WecToolbar, since bind assigns the lookup
   * result to that type.
   */
  @NonNull
  public final WecToolbar toolbar;

  private FragmentBudgetBillingTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout budgetBillingTerms, @NonNull Button buttonEnroll,
      @NonNull CheckBox checkboxTerms, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView point1, @NonNull TextView point2, @NonNull TextView point3,
      @NonNull TextView point4, @NonNull TextView point5, @NonNull TextView point6,
      @NonNull TextView requestEnroll, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView textTitle, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.budgetBillingTerms = budgetBillingTerms;
    this.buttonEnroll = buttonEnroll;
    this.checkboxTerms = checkboxTerms;
    this.nestedScrollView = nestedScrollView;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.point6 = point6;
    this.requestEnroll = requestEnroll;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentBudgetBillingTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBudgetBillingTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout's own root, which bind
    // needs. A true attachToParent calls parent.addView directly and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_budget_billing_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBudgetBillingTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id naming exactly the view that
    // failed. For example, if every view exists except toolbar, all eighteen earlier lookups
    // succeed, id is R.id.toolbar at the break, and the thrown message names toolbar.
    missingId: {
      id = R.id.budget_billing_terms;
      ConstraintLayout budgetBillingTerms = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingTerms == null) {
        break missingId;
      }

      id = R.id.button_enroll;
      Button buttonEnroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnroll == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      // R.id.nested_scroll_view is the same id used by the confirmation layout; this lookup
      // searches only under rootView, so the other layout's view is never returned here.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // point_1 to point_6 and text_1 to text_6 are twelve separate ids, each checked on its own;
      // a layout missing any one of them makes bind throw.
      id = R.id.point_1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point_2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point_3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point_4;
      TextView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point_5;
      TextView point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.point_6;
      TextView point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      id = R.id.request_enroll;
      TextView requestEnroll = ViewBindings.findChildViewById(rootView, id);
      if (requestEnroll == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text_6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBudgetBillingTermsBinding((ConstraintLayout) rootView, budgetBillingTerms,
          buttonEnroll, checkboxTerms, nestedScrollView, point1, point2, point3, point4, point5,
          point6, requestEnroll, text1, text2, text3, text4, text5, text6, textTitle, toolbar);
    }
    // This is the only way out of bind other than the return above, so callers either get a
    // complete binding or an exception, never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
