/*
 * Holds typed references to the thirteen child views of the payment options layout, whose root is
 * a ConstraintLayout. Either inflate method inflates the layout and passes the new root to bind,
 * which can also be called on a root inflated elsewhere. bind resolves each ID in declaration
 * order, from automatic_payment_card_container to toolbar. The first one it cannot find ends the
 * search with a NullPointerException naming that ID. Only a complete set of views produces an
 * instance, so every field of a returned binding is non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityPaymentOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout so callers can
   * use constraint-specific APIs without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several card slots are typed as plain FrameLayout, so code using them fills them with its own
   * content; the layout only needs a FrameLayout under each ID.
   */
  @NonNull
  public final FrameLayout automaticPaymentCardContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final View boundaryLine;

  @NonNull
  public final FrameLayout budgetBillingCardContainer;

  @NonNull
  public final FrameLayout financialEnergyAssistanceCard;

  @NonNull
  public final ImageView imagePayment;

  /**
   * The scroll container is a child found by ID, not the root, so the toolbar and other views
   * outside it can stay in place while its content scrolls.
   */
  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final FrameLayout paymentArrangementCardContainer;

  @NonNull
  public final View paymentOptionsBackground;

  /**
   * paymentOptionsHeader is a ConstraintLayout Group; its visibility applies to every view it
   * references, so the header views can be hidden as one.
   */
  @NonNull
  public final Group paymentOptionsHeader;

  /**
   * Despite its name this is an ImageView, and bind's generic lookup would throw a
   * ClassCastException if the layout put a view of another class under this ID.
   */
  @NonNull
  public final ImageView restrictedLabel;

  @NonNull
  public final TextView textPaymentOptions;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout automaticPaymentCardContainer, @NonNull TextView body,
      @NonNull View boundaryLine, @NonNull FrameLayout budgetBillingCardContainer,
      @NonNull FrameLayout financialEnergyAssistanceCard, @NonNull ImageView imagePayment,
      @NonNull NestedScrollView nestedScrollContainer,
      @NonNull FrameLayout paymentArrangementCardContainer, @NonNull View paymentOptionsBackground,
      @NonNull Group paymentOptionsHeader, @NonNull ImageView restrictedLabel,
      @NonNull TextView textPaymentOptions, @NonNull WecToolbar toolbar) {
    // Called only from bind after every lookup has succeeded, so no argument reaching these
    // assignments is null.
    this.rootView = rootView;
    this.automaticPaymentCardContainer = automaticPaymentCardContainer;
    this.body = body;
    this.boundaryLine = boundaryLine;
    this.budgetBillingCardContainer = budgetBillingCardContainer;
    this.financialEnergyAssistanceCard = financialEnergyAssistanceCard;
    this.imagePayment = imagePayment;
    this.nestedScrollContainer = nestedScrollContainer;
    this.paymentArrangementCardContainer = paymentArrangementCardContainer;
    this.paymentOptionsBackground = paymentOptionsBackground;
    this.paymentOptionsHeader = paymentOptionsHeader;
    this.restrictedLabel = restrictedLabel;
    this.textPaymentOptions = textPaymentOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved when inflating; the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params and keeps attachToRoot false, since with true the
    // inflater would return parent and bind would search it instead of the new root.
    View root = inflater.inflate(R.layout.activity_payment_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error path, and id still holds the ID that
    // was being looked for at that moment.
    missingId: {
      // The checks run in a fixed order, so when several views are missing only the first one,
      // starting with this container, is reported.
      id = R.id.automatic_payment_card_container;
      FrameLayout automaticPaymentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (automaticPaymentCardContainer == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.boundary_line;
      View boundaryLine = ViewBindings.findChildViewById(rootView, id);
      if (boundaryLine == null) {
        break missingId;
      }

      id = R.id.budget_billing_card_container;
      FrameLayout budgetBillingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (budgetBillingCardContainer == null) {
        break missingId;
      }

      id = R.id.financial_energy_assistance_card;
      FrameLayout financialEnergyAssistanceCard = ViewBindings.findChildViewById(rootView, id);
      if (financialEnergyAssistanceCard == null) {
        break missingId;
      }

      id = R.id.image_payment;
      ImageView imagePayment = ViewBindings.findChildViewById(rootView, id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.payment_arrangement_card_container;
      FrameLayout paymentArrangementCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrangementCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_options_background;
      View paymentOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsBackground == null) {
        break missingId;
      }

      id = R.id.payment_options_header;
      Group paymentOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHeader == null) {
        break missingId;
      }

      id = R.id.restricted_label;
      ImageView restrictedLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLabel == null) {
        break missingId;
      }

      id = R.id.text_payment_options;
      TextView textPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen children were found, so a root
      // of another class fails with a ClassCastException at this point.
      return new ActivityPaymentOptionsBinding((ConstraintLayout) rootView,
          automaticPaymentCardContainer, body, boundaryLine, budgetBillingCardContainer,
          financialEnergyAssistanceCard, imagePayment, nestedScrollContainer,
          paymentArrangementCardContainer, paymentOptionsBackground, paymentOptionsHeader,
          restrictedLabel, textPaymentOptions, toolbar);
    }
    // Turns the failing integer ID into its resource name, so a missing toolbar gives a message
    // ending in id/toolbar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
