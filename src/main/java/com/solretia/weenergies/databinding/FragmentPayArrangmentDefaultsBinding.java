/*
 * Binds the layout R.layout.fragment_pay_arrangment_defaults. It holds seventeen child views: a
 * list, text views, custom HtmlTextView and WecToolbar views, and plain divider views, under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the required ids one by
 * one. bind hands every view to the private constructor, or throws naming the first id it could
 * not find. Callers read the public final fields afterwards; nothing in the class changes once it
 * is built.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentPayArrangmentDefaultsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, after the cast to ConstraintLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customPlan;

  /**
   * The binding attaches no adapter to this list, so it shows no rows until the caller sets one.
   */
  @NonNull
  public final RecyclerView defaultsList;

  @NonNull
  public final TextView downPaymentAmount;

  /**
   * The field is typed as plain View, like the four header dividers and headerBackground, so only
   * View methods are reachable without a cast.
   */
  @NonNull
  public final View downPaymentAmountHorizontalLine;

  /**
   * The HtmlTextView fields are custom view types. The lookup result is cast to them, so a
   * different class under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final HtmlTextView downPaymentDescription;

  @NonNull
  public final TextView downPaymentDollarSymbol;

  @NonNull
  public final TextView downPaymentDueDate;

  @NonNull
  public final TextView downPaymentLabel;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View headerDivider2;

  @NonNull
  public final View headerDivider3;

  @NonNull
  public final View headerDivider4;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final HtmlTextView remainingBalance;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * The constructor is private and only bind calls it, with non-null views in declaration order,
   * so every field is set exactly once.
   */
  private FragmentPayArrangmentDefaultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customPlan, @NonNull RecyclerView defaultsList,
      @NonNull TextView downPaymentAmount, @NonNull View downPaymentAmountHorizontalLine,
      @NonNull HtmlTextView downPaymentDescription, @NonNull TextView downPaymentDollarSymbol,
      @NonNull TextView downPaymentDueDate, @NonNull TextView downPaymentLabel,
      @NonNull View headerBackground, @NonNull View headerDivider, @NonNull View headerDivider2,
      @NonNull View headerDivider3, @NonNull View headerDivider4, @NonNull TextView headerTitle,
      @NonNull Button primaryButton, @NonNull HtmlTextView remainingBalance,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.customPlan = customPlan;
    this.defaultsList = defaultsList;
    this.downPaymentAmount = downPaymentAmount;
    this.downPaymentAmountHorizontalLine = downPaymentAmountHorizontalLine;
    this.downPaymentDescription = downPaymentDescription;
    this.downPaymentDollarSymbol = downPaymentDollarSymbol;
    this.downPaymentDueDate = downPaymentDueDate;
    this.downPaymentLabel = downPaymentLabel;
    this.headerBackground = headerBackground;
    this.headerDivider = headerDivider;
    this.headerDivider2 = headerDivider2;
    this.headerDivider3 = headerDivider3;
    this.headerDivider4 = headerDivider4;
    this.headerTitle = headerTitle;
    this.primaryButton = primaryButton;
    this.remainingBalance = remainingBalance;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout type, so callers need no cast to use it as a layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the root element are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentPayArrangmentDefaultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the code calls parent.addView without a
   * check.
   */
  @NonNull
  public static FragmentPayArrangmentDefaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root itself, which bind
    // expects. Attaching happens in a separate step when asked.
    View root = inflater.inflate(R.layout.fragment_pay_arrangment_defaults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout. It returns only after all seventeen lookups
   * below found a view.
   */
  @NonNull
  public static FragmentPayArrangmentDefaultsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the error path. At that point id still holds the id
    // that was being looked up.
    missingId: {
      id = R.id.custom_plan;
      // The lookup order decides which id is reported. If custom_plan and defaults_list are both
      // absent, only custom_plan appears in the message.
      TextView customPlan = ViewBindings.findChildViewById(rootView, id);
      if (customPlan == null) {
        break missingId;
      }

      id = R.id.defaults_list;
      RecyclerView defaultsList = ViewBindings.findChildViewById(rootView, id);
      if (defaultsList == null) {
        break missingId;
      }

      id = R.id.down_payment_amount;
      TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmount == null) {
        break missingId;
      }

      id = R.id.down_payment_amount_horizontal_line;
      View downPaymentAmountHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmountHorizontalLine == null) {
        break missingId;
      }

      id = R.id.down_payment_description;
      HtmlTextView downPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDescription == null) {
        break missingId;
      }

      id = R.id.down_payment_dollar_symbol;
      TextView downPaymentDollarSymbol = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDollarSymbol == null) {
        break missingId;
      }

      id = R.id.down_payment_due_date;
      TextView downPaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueDate == null) {
        break missingId;
      }

      id = R.id.down_payment_label;
      TextView downPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLabel == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_divider_2;
      View headerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider2 == null) {
        break missingId;
      }

      id = R.id.header_divider_3;
      View headerDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider3 == null) {
        break missingId;
      }

      id = R.id.header_divider_4;
      View headerDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider4 == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.remaining_balance;
      HtmlTextView remainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new FragmentPayArrangmentDefaultsBinding((ConstraintLayout) rootView, customPlan,
          defaultsList, downPaymentAmount, downPaymentAmountHorizontalLine, downPaymentDescription,
          downPaymentDollarSymbol, downPaymentDueDate, downPaymentLabel, headerBackground,
          headerDivider, headerDivider2, headerDivider3, headerDivider4, headerTitle, primaryButton,
          remainingBalance, toolbar);
    }
    // getResourceName gives the package:id/name form of the failed id, for example one ending in
    // id/custom_plan.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
