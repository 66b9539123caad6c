/*
 * Binds R.layout.activity_support to a typed holder of its twelve required child views under a
 * ScrollView root: eleven SquareCardView cards plus a WecToolbar. inflate builds the tree and
 * forwards it to bind, which resolves each id in declaration order. bind then either constructs
 * the binding or throws an exception naming the first absent id. Callers never see a partly filled
 * binding, because the private constructor runs only after all twelve lookups return non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the incoming view to ScrollView, so a layout whose top view is
   * another class fails with ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every card field is typed SquareCardView. A view with a matching id but a different class
   * throws ClassCastException at its lookup rather than a missing-view error.
   */
  @NonNull
  public final SquareCardView customerServiceNumberCard;

  @NonNull
  public final SquareCardView customerSupportCard;

  @NonNull
  public final SquareCardView electricEmergencyNumber;

  @NonNull
  public final SquareCardView emergencyCard;

  @NonNull
  public final SquareCardView faqCard;

  @NonNull
  public final SquareCardView gasEmergencyNumber;

  @NonNull
  public final SquareCardView technicalSupportCard;

  @NonNull
  public final SquareCardView technicalSupportNumberCard;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final SquareCardView websiteCard;

  @NonNull
  public final SquareCardView websiteOpcoFaq;

  @NonNull
  public final SquareCardView websiteOpcoHomepage;

  /**
   * Reachable only from bind, which passes arguments in the same order as the fields. Swapping two
   * same-typed cards here would compile yet wire the wrong views.
   */
  private ActivitySupportBinding(@NonNull ScrollView rootView,
      @NonNull SquareCardView customerServiceNumberCard,
      @NonNull SquareCardView customerSupportCard,
      @NonNull SquareCardView electricEmergencyNumber, @NonNull SquareCardView emergencyCard,
      @NonNull SquareCardView faqCard, @NonNull SquareCardView gasEmergencyNumber,
      @NonNull SquareCardView technicalSupportCard,
      @NonNull SquareCardView technicalSupportNumberCard, @NonNull WecToolbar toolbar,
      @NonNull SquareCardView websiteCard, @NonNull SquareCardView websiteOpcoFaq,
      @NonNull SquareCardView websiteOpcoHomepage) {
    this.rootView = rootView;
    this.customerServiceNumberCard = customerServiceNumberCard;
    this.customerSupportCard = customerSupportCard;
    this.electricEmergencyNumber = electricEmergencyNumber;
    this.emergencyCard = emergencyCard;
    this.faqCard = faqCard;
    this.gasEmergencyNumber = gasEmergencyNumber;
    this.technicalSupportCard = technicalSupportCard;
    this.technicalSupportNumberCard = technicalSupportNumberCard;
    this.toolbar = toolbar;
    this.websiteCard = websiteCard;
    this.websiteOpcoFaq = websiteOpcoFaq;
    this.websiteOpcoHomepage = websiteOpcoHomepage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // is the tree bind needs to search. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // Any null lookup breaks out here with id naming that view. For example, if faq_card is
    // missing, the first four lookups succeed, id is set to faq_card, and the throw below reports
    // it even if later views are also missing.
    missingId: {
      id = R.id.customer_service_number_card;
      SquareCardView customerServiceNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceNumberCard == null) {
        break missingId;
      }

      id = R.id.customer_support_card;
      SquareCardView customerSupportCard = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportCard == null) {
        break missingId;
      }

      id = R.id.electric_emergency_number;
      SquareCardView electricEmergencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (electricEmergencyNumber == null) {
        break missingId;
      }

      id = R.id.emergency_card;
      SquareCardView emergencyCard = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCard == null) {
        break missingId;
      }

      id = R.id.faq_card;
      SquareCardView faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.gas_emergency_number;
      SquareCardView gasEmergencyNumber = ViewBindings.findChildViewById(rootView, id);
      if (gasEmergencyNumber == null) {
        break missingId;
      }

      id = R.id.technical_support_card;
      SquareCardView technicalSupportCard = ViewBindings.findChildViewById(rootView, id);
      if (technicalSupportCard == null) {
        break missingId;
      }

      id = R.id.technical_support_number_card;
      SquareCardView technicalSupportNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (technicalSupportNumberCard == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView's tree, so the R.id.toolbar id that other layouts
      // also use does not clash.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.website_card;
      SquareCardView websiteCard = ViewBindings.findChildViewById(rootView, id);
      if (websiteCard == null) {
        break missingId;
      }

      id = R.id.website_opco_faq;
      SquareCardView websiteOpcoFaq = ViewBindings.findChildViewById(rootView, id);
      if (websiteOpcoFaq == null) {
        break missingId;
      }

      id = R.id.website_opco_homepage;
      SquareCardView websiteOpcoHomepage = ViewBindings.findChildViewById(rootView, id);
      if (websiteOpcoHomepage == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ScrollView) rootView, customerServiceNumberCard,
          customerSupportCard, electricEmergencyNumber, emergencyCard, faqCard,
          gasEmergencyNumber, technicalSupportCard, technicalSupportNumberCard, toolbar, websiteCard,
          websiteOpcoFaq, websiteOpcoHomepage);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message reads as a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
