/*
 * Binds the activity_notifications_landing layout: a ConstraintLayout root with an account
 * selector fragment container, four SquareCardView cards named for billing and payments, news and
 * updates, outages and service, and a toolbar. The inflate methods create the views and hand the
 * root to bind, which finds each child by id and throws if any is absent.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityNotificationsLandingBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view for a fragment; nothing in this class puts a fragment into it.
   */
  @NonNull
  public final FragmentContainerView accountSelector;

  @NonNull
  public final SquareCardView billingAndPaymentsCard;

  @NonNull
  public final SquareCardView newsAndUpdatesCard;

  @NonNull
  public final SquareCardView outagesCard;

  @NonNull
  public final SquareCardView serviceCard;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityNotificationsLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView accountSelector,
      @NonNull SquareCardView billingAndPaymentsCard, @NonNull SquareCardView newsAndUpdatesCard,
      @NonNull SquareCardView outagesCard, @NonNull SquareCardView serviceCard,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.billingAndPaymentsCard = billingAndPaymentsCard;
    this.newsAndUpdatesCard = newsAndUpdatesCard;
    this.outagesCard = outagesCard;
    this.serviceCard = serviceCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // The optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsLandingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order account_selector, the four cards, then toolbar. id is set before
    // each one, so a break leaves it naming the first absent view. If only outages_card were
    // missing, the message would name outages_card even though service_card and toolbar were never
    // searched.
    missingId: {
      id = R.id.account_selector;
      FragmentContainerView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.billing_and_payments_card;
      SquareCardView billingAndPaymentsCard = ViewBindings.findChildViewById(rootView, id);
      if (billingAndPaymentsCard == null) {
        break missingId;
      }

      id = R.id.news_and_updates_card;
      SquareCardView newsAndUpdatesCard = ViewBindings.findChildViewById(rootView, id);
      if (newsAndUpdatesCard == null) {
        break missingId;
      }

      id = R.id.outages_card;
      SquareCardView outagesCard = ViewBindings.findChildViewById(rootView, id);
      if (outagesCard == null) {
        break missingId;
      }

      id = R.id.service_card;
      SquareCardView serviceCard = ViewBindings.findChildViewById(rootView, id);
      if (serviceCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children exist at this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityNotificationsLandingBinding((ConstraintLayout) rootView, accountSelector,
          billingAndPaymentsCard, newsAndUpdatesCard, outagesCard, serviceCard, toolbar);
    }
    // Only a break from the block above reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
