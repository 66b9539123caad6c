/*
 * Binds the views of the fragment_bill_comparison layout to typed fields so callers can reach them
 * without repeated lookups. The inflate overloads create the view tree and pass it to bind, and
 * bind can also wrap a tree the caller already has. bind looks up all nine required children by
 * id, wraps card_loading in its own nested binding, and builds the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.BillComparisonItem;

/**
 * All fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded, so no field can be null.
 */
public final class FragmentBillComparisonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView billComparisonTitle;

  @NonNull
  public final ConstraintLayout cardGroup;

  /**
   * Holds a nested binding for the card_loading subtree rather than a raw View, so its inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final ViewCardLoadingBinding cardLoading;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final BillComparisonItem currentBill;

  @NonNull
  public final BillComparisonItem previousBill;

  @NonNull
  public final ImageView trendingIcon;

  @NonNull
  public final View viewUsageBorder;

  @NonNull
  public final TextView viewUsageLink;

  private FragmentBillComparisonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView billComparisonTitle, @NonNull ConstraintLayout cardGroup,
      @NonNull ViewCardLoadingBinding cardLoading, @NonNull TextView cardMessage,
      @NonNull BillComparisonItem currentBill, @NonNull BillComparisonItem previousBill,
      @NonNull ImageView trendingIcon, @NonNull View viewUsageBorder,
      @NonNull TextView viewUsageLink) {
    this.rootView = rootView;
    this.billComparisonTitle = billComparisonTitle;
    this.cardGroup = cardGroup;
    this.cardLoading = cardLoading;
    this.cardMessage = cardMessage;
    this.currentBill = currentBill;
    this.previousBill = previousBill;
    this.trendingIcon = trendingIcon;
    this.viewUsageBorder = viewUsageBorder;
    this.viewUsageLink = viewUsageLink;
  }

  /**
   * Returns the root that was inflated or handed to bind, typed as FrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater still uses parent to build layout params but returns
    // the layout's own root instead of parent, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_bill_comparison, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBillComparisonBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so after a break it holds
    // the id that failed. For example, if bill_comparison_title is found but card_group is not, id
    // is R.id.card_group, and the message ends with that id's full name.
    missingId: {
      id = R.id.bill_comparison_title;
      TextView billComparisonTitle = ViewBindings.findChildViewById(rootView, id);
      if (billComparisonTitle == null) {
        break missingId;
      }

      id = R.id.card_group;
      ConstraintLayout cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_loading;
      View cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }
      // ViewCardLoadingBinding.bind runs its own lookups on this subtree, so a view missing inside
      // card_loading can throw from there.
      ViewCardLoadingBinding binding_cardLoading = ViewCardLoadingBinding.bind(cardLoading);

      id = R.id.card_message;
      TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.current_bill;
      BillComparisonItem currentBill = ViewBindings.findChildViewById(rootView, id);
      if (currentBill == null) {
        break missingId;
      }

      id = R.id.previous_bill;
      BillComparisonItem previousBill = ViewBindings.findChildViewById(rootView, id);
      if (previousBill == null) {
        break missingId;
      }

      id = R.id.trending_icon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      id = R.id.view_usage_border;
      View viewUsageBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewUsageBorder == null) {
        break missingId;
      }

      id = R.id.view_usage_link;
      TextView viewUsageLink = ViewBindings.findChildViewById(rootView, id);
      if (viewUsageLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentBillComparisonBinding((FrameLayout) rootView, billComparisonTitle,
          cardGroup, binding_cardLoading, cardMessage, currentBill, previousBill, trendingIcon,
          viewUsageBorder, viewUsageLink);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
