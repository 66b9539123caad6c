/*
 * Binds the views of the activity_make_payment layout, rooted in a LinearLayout, to twenty-three
 * typed fields. Among them are three PaymentItemCard rows, an AdapterView, a WecToolbar and five
 * divider Views. Both inflate overloads inflate the layout and hand the root to bind. bind checks
 * each id in a fixed order and either builds the binding through the private constructor or throws
 * a NullPointerException carrying the resource name of the first missing id. As a result, every
 * public field of a returned binding is non-null, and since the fields are final, the binding
 * refers to the same views for its whole life.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.screens.makepayment.PaymentItemCard;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityMakePaymentBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * AdapterView is the app's own class from its view package, not android.widget.AdapterView; the
   * import decides which class the lookup in bind casts to.
   */
  @NonNull
  public final AdapterView accountStatusList;

  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final ConstraintLayout contentTop;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView footerCreditOrGpay;

  /**
   * The three PaymentItemCard fields are custom views. The layout must declare that class at these
   * ids, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final PaymentItemCard makePaymentActionsAmount;

  /**
   * The divider fields are typed only as View, so any view class at these ids passes the cast;
   * bind checks only that they are present.
   */
  @NonNull
  public final View makePaymentActionsAmountDivider;

  @NonNull
  public final PaymentItemCard makePaymentActionsDate;

  @NonNull
  public final View makePaymentActionsDateDivider;

  @NonNull
  public final View makePaymentActionsFooterDivider;

  @NonNull
  public final PaymentItemCard makePaymentActionsMethod;

  @NonNull
  public final View makePaymentActionsMethodDivider;

  @NonNull
  public final TextView makePaymentConvenienceFee;

  @NonNull
  public final ImageButton makePaymentConvenienceFeeTooltip;

  @NonNull
  public final TextView makePaymentDueDate;

  @NonNull
  public final Button makePaymentSubmitButton;

  @NonNull
  public final TextView makePaymentTotalAmount;

  @NonNull
  public final TextView makePaymentTotalAmountSymbol;

  @NonNull
  public final View makePaymentTotalDivider;

  @NonNull
  public final TextView makePaymentTotalHeader;

  /**
   * Space is android.widget.Space and is still required: if the layout drops it, bind fails as it
   * would for any other view.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * toolbarCancel is looked up from the same root as toolbar; bind does not check where in the
   * tree it sits.
   */
  @NonNull
  public final Button toolbarCancel;

  /**
   * Stores the views unchecked, relying on bind. Many neighbours share a type (five Views, three
   * PaymentItemCards, several TextViews), so a swapped pair in bind's call would compile and put
   * the wrong view in a field.
   */
  private ActivityMakePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterView accountStatusList, @NonNull ConstraintLayout contentParent,
      @NonNull ConstraintLayout contentTop, @NonNull TextView footer,
      @NonNull TextView footerCreditOrGpay, @NonNull PaymentItemCard makePaymentActionsAmount,
      @NonNull View makePaymentActionsAmountDivider,
      @NonNull PaymentItemCard makePaymentActionsDate,
      @NonNull View makePaymentActionsDateDivider, @NonNull View makePaymentActionsFooterDivider,
      @NonNull PaymentItemCard makePaymentActionsMethod,
      @NonNull View makePaymentActionsMethodDivider, @NonNull TextView makePaymentConvenienceFee,
      @NonNull ImageButton makePaymentConvenienceFeeTooltip,
      @NonNull TextView makePaymentDueDate, @NonNull Button makePaymentSubmitButton,
      @NonNull TextView makePaymentTotalAmount, @NonNull TextView makePaymentTotalAmountSymbol,
      @NonNull View makePaymentTotalDivider, @NonNull TextView makePaymentTotalHeader,
      @NonNull Space space, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.accountStatusList = accountStatusList;
    this.contentParent = contentParent;
    this.contentTop = contentTop;
    this.footer = footer;
    this.footerCreditOrGpay = footerCreditOrGpay;
    this.makePaymentActionsAmount = makePaymentActionsAmount;
    this.makePaymentActionsAmountDivider = makePaymentActionsAmountDivider;
    this.makePaymentActionsDate = makePaymentActionsDate;
    this.makePaymentActionsDateDivider = makePaymentActionsDateDivider;
    this.makePaymentActionsFooterDivider = makePaymentActionsFooterDivider;
    this.makePaymentActionsMethod = makePaymentActionsMethod;
    this.makePaymentActionsMethodDivider = makePaymentActionsMethodDivider;
    this.makePaymentConvenienceFee = makePaymentConvenienceFee;
    this.makePaymentConvenienceFeeTooltip = makePaymentConvenienceFeeTooltip;
    this.makePaymentDueDate = makePaymentDueDate;
    this.makePaymentSubmitButton = makePaymentSubmitButton;
    this.makePaymentTotalAmount = makePaymentTotalAmount;
    this.makePaymentTotalAmountSymbol = makePaymentTotalAmountSymbol;
    this.makePaymentTotalDivider = makePaymentTotalDivider;
    this.makePaymentTotalHeader = makePaymentTotalHeader;
    this.space = space;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  /**
   * Returns the root bind received; every field is a view inside it, so this is the view to
   * display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout parameters and is attached to nothing until the
   * caller adds it.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only shapes the root's layout
   * parameters, and attaching happens here through addView. A true attachToParent therefore
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_make_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the attach, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  /**
   * Looks up all twenty-three ids below rootView in the order listed. rootView is cast to
   * LinearLayout only after they are all found, so a different root type fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityMakePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // Example: if account_status_list and content_parent exist but content_top does not, the
      // third lookup breaks out with id equal to R.id.content_top, and nothing after it is looked
      // up.
      id = R.id.account_status_list;
      AdapterView accountStatusList = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusList == null) {
        break missingId;
      }

      id = R.id.content_parent;
      ConstraintLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.content_top;
      ConstraintLayout contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_credit_or_gpay;
      TextView footerCreditOrGpay = ViewBindings.findChildViewById(rootView, id);
      if (footerCreditOrGpay == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_amount;
      PaymentItemCard makePaymentActionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsAmount == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_amount_divider;
      View makePaymentActionsAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsAmountDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_date;
      PaymentItemCard makePaymentActionsDate = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsDate == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_date_divider;
      View makePaymentActionsDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsDateDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_footer_divider;
      View makePaymentActionsFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsFooterDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_method;
      PaymentItemCard makePaymentActionsMethod = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsMethod == null) {
        break missingId;
      }

      id = R.id.make_payment_actions_method_divider;
      View makePaymentActionsMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentActionsMethodDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_convenience_fee;
      TextView makePaymentConvenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentConvenienceFee == null) {
        break missingId;
      }

      id = R.id.make_payment_convenience_fee_tooltip;
      ImageButton makePaymentConvenienceFeeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentConvenienceFeeTooltip == null) {
        break missingId;
      }

      id = R.id.make_payment_due_date;
      TextView makePaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentDueDate == null) {
        break missingId;
      }

      id = R.id.make_payment_submit_button;
      Button makePaymentSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentSubmitButton == null) {
        break missingId;
      }

      id = R.id.make_payment_total_amount;
      TextView makePaymentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentTotalAmount == null) {
        break missingId;
      }

      id = R.id.make_payment_total_amount_symbol;
      TextView makePaymentTotalAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentTotalAmountSymbol == null) {
        break missingId;
      }

      id = R.id.make_payment_total_divider;
      View makePaymentTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentTotalDivider == null) {
        break missingId;
      }

      id = R.id.make_payment_total_header;
      TextView makePaymentTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentTotalHeader == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The toolbar id is also used by the other two layouts here. Each binding searches only its
      // own root, so the shared id does not mix their views.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the arguments follow the constructor's
      // parameter order.
      return new ActivityMakePaymentBinding((LinearLayout) rootView, accountStatusList,
          contentParent, contentTop, footer, footerCreditOrGpay, makePaymentActionsAmount,
          makePaymentActionsAmountDivider, makePaymentActionsDate, makePaymentActionsDateDivider,
          makePaymentActionsFooterDivider, makePaymentActionsMethod,
          makePaymentActionsMethodDivider, makePaymentConvenienceFee,
          makePaymentConvenienceFeeTooltip, makePaymentDueDate, makePaymentSubmitButton,
          makePaymentTotalAmount, makePaymentTotalAmountSymbol, makePaymentTotalDivider,
          makePaymentTotalHeader, space, toolbar, toolbarCancel);
    }
    // getResourceName gives the full name of the failed id, of the form package:id/entry, for
    // example ending in id/content_top. An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, so the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
