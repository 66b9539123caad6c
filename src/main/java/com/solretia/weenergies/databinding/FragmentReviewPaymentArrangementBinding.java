/*
 * Gives typed, non-null access to the twenty views of the review-payment-arrangement layout. These
 * cover the down-payment details, the payment schedule list, the terms acknowledgement and link,
 * the primary action, and a toolbar with a close button. Both inflate overloads end in bind, which
 * resolves each view by id in a fixed order and either builds the binding or throws naming the
 * first missing id. The private constructor is called only from bind, so each public field of a
 * binding is set once to a view that was found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentReviewPaymentArrangementBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as ConstraintLayout. It is the same view that
   * was passed to bind or produced by inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acknowledgeReviewTerms;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView downPaymentAmount;

  @NonNull
  public final TextView downPaymentDueDate;

  @NonNull
  public final ImageView downPaymentDueIcon;

  @NonNull
  public final TextView downPaymentDueLabel;

  @NonNull
  public final ImageView downPaymentIcon;

  @NonNull
  public final TextView downPaymentLabel;

  @NonNull
  public final View grayDivider;

  @NonNull
  public final View paymentScheduleCard;

  @NonNull
  public final TextView paymentScheduleLabel;

  @NonNull
  public final RecyclerView paymentScheduleList;

  @NonNull
  public final Space paymentScheduleListSpaceBottom;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final TextView reviewPaymentArrangementMainDescription;

  @NonNull
  public final TextView reviewPaymentArrangementTitle;

  @NonNull
  public final TextView termsAndConditionsLink;

  @NonNull
  public final TextView termsAndConditionsTitle;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCloseButton;

  private FragmentReviewPaymentArrangementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acknowledgeReviewTerms, @NonNull TextView amountLabel,
      @NonNull TextView downPaymentAmount, @NonNull TextView downPaymentDueDate,
      @NonNull ImageView downPaymentDueIcon, @NonNull TextView downPaymentDueLabel,
      @NonNull ImageView downPaymentIcon, @NonNull TextView downPaymentLabel,
      @NonNull View grayDivider, @NonNull View paymentScheduleCard,
      @NonNull TextView paymentScheduleLabel, @NonNull RecyclerView paymentScheduleList,
      @NonNull Space paymentScheduleListSpaceBottom, @NonNull Button primaryCta,
      @NonNull TextView reviewPaymentArrangementMainDescription,
      @NonNull TextView reviewPaymentArrangementTitle, @NonNull TextView termsAndConditionsLink,
      @NonNull TextView termsAndConditionsTitle, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCloseButton) {
    // Parameters arrive in field order and are stored one to one. bind calls this only after every
    // lookup has returned a non-null view.
    this.rootView = rootView;
    this.acknowledgeReviewTerms = acknowledgeReviewTerms;
    this.amountLabel = amountLabel;
    this.downPaymentAmount = downPaymentAmount;
    this.downPaymentDueDate = downPaymentDueDate;
    this.downPaymentDueIcon = downPaymentDueIcon;
    this.downPaymentDueLabel = downPaymentDueLabel;
    this.downPaymentIcon = downPaymentIcon;
    this.downPaymentLabel = downPaymentLabel;
    this.grayDivider = grayDivider;
    this.paymentScheduleCard = paymentScheduleCard;
    this.paymentScheduleLabel = paymentScheduleLabel;
    this.paymentScheduleList = paymentScheduleList;
    this.paymentScheduleListSpaceBottom = paymentScheduleListSpaceBottom;
    this.primaryCta = primaryCta;
    this.reviewPaymentArrangementMainDescription = reviewPaymentArrangementMainDescription;
    this.reviewPaymentArrangementTitle = reviewPaymentArrangementTitle;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.termsAndConditionsTitle = termsAndConditionsTitle;
    this.toolbar = toolbar;
    this.toolbarCloseButton = toolbarCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPaymentArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPaymentArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout's root rather than the
    // parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_review_payment_arrangement, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPaymentArrangementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order, from acknowledge_review_terms to
    // toolbar_close_button, and the order decides which id is reported. Example: if both
    // primary_cta and toolbar are missing, the error names primary_cta, since it is checked first
    // and the block is left at that point.
    missingId: {
      id = R.id.acknowledge_review_terms;
      CheckBox acknowledgeReviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeReviewTerms == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.down_payment_amount;
      TextView downPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentAmount == null) {
        break missingId;
      }

      id = R.id.down_payment_due_date;
      TextView downPaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueDate == null) {
        break missingId;
      }

      id = R.id.down_payment_due_icon;
      ImageView downPaymentDueIcon = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_due_label;
      TextView downPaymentDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueLabel == null) {
        break missingId;
      }

      id = R.id.down_payment_icon;
      ImageView downPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_label;
      TextView downPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentLabel == null) {
        break missingId;
      }

      id = R.id.gray_divider;
      // For the two View-typed lookups the generic result is not narrowed, so no
      // ClassCastException can come from them. Typed lookups such as the CheckBox one throw that
      // exception if the view at the id has an incompatible class.
      View grayDivider = ViewBindings.findChildViewById(rootView, id);
      if (grayDivider == null) {
        break missingId;
      }

      id = R.id.payment_schedule_card;
      View paymentScheduleCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleCard == null) {
        break missingId;
      }

      id = R.id.payment_schedule_label;
      TextView paymentScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleLabel == null) {
        break missingId;
      }

      id = R.id.payment_schedule_list;
      RecyclerView paymentScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleList == null) {
        break missingId;
      }

      id = R.id.payment_schedule_list_space_bottom;
      // The spacer lookup is as strict as every other lookup here: a null result ends binding and
      // reports payment_schedule_list_space_bottom.
      Space paymentScheduleListSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduleListSpaceBottom == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.review_payment_arrangement_main_description;
      TextView reviewPaymentArrangementMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentArrangementMainDescription == null) {
        break missingId;
      }

      id = R.id.review_payment_arrangement_title;
      TextView reviewPaymentArrangementTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentArrangementTitle == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_link;
      TextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_title;
      TextView termsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close_button;
      Button toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all twenty lookups succeed,
      // so a wrong root type surfaces as ClassCastException, not the missing-view message.
      return new FragmentReviewPaymentArrangementBinding((ConstraintLayout) rootView,
          acknowledgeReviewTerms, amountLabel, downPaymentAmount, downPaymentDueDate,
          downPaymentDueIcon, downPaymentDueLabel, downPaymentIcon, downPaymentLabel, grayDivider,
          paymentScheduleCard, paymentScheduleLabel, paymentScheduleList,
          paymentScheduleListSpaceBottom, primaryCta, reviewPaymentArrangementMainDescription,
          reviewPaymentArrangementTitle, termsAndConditionsLink, termsAndConditionsTitle, toolbar,
          toolbarCloseButton);
    }
    // Example: if every view up to terms_and_conditions_link exists but terms_and_conditions_title
    // does not, id holds R.id.terms_and_conditions_title. The message then ends with
    // package:id/terms_and_conditions_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
