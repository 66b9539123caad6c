/*
 * Binds the contextual_card_layout layout to typed fields through the same inflate, bind and
 * getRoot path. bind finds nine required children in a fixed order and stops at the first one
 * missing. card_loading is wrapped in a nested ViewCardLoadingBinding, and the root is cast to
 * FrameLayout.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.ContextualCard;
import com.solretia.weenergies.view.HtmlTextView;

public final class ContextualCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier cardBarrier;

  @NonNull
  public final ContextualCard cardGroup;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Nested binding over the card_loading subtree rather than a direct view reference.
   */
  @NonNull
  public final ViewCardLoadingBinding cardLoading;

  @NonNull
  public final HtmlTextView cardMessage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View fieldDivider;

  @NonNull
  public final TextView primaryCta;

  @NonNull
  public final TextView secondaryCta;

  private ContextualCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull Barrier cardBarrier,
      @NonNull ContextualCard cardGroup, @NonNull ImageView cardIcon,
      @NonNull ViewCardLoadingBinding cardLoading, @NonNull HtmlTextView cardMessage,
      @NonNull TextView cardTitle, @NonNull View fieldDivider, @NonNull TextView primaryCta,
      @NonNull TextView secondaryCta) {
    this.rootView = rootView;
    this.cardBarrier = cardBarrier;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardLoading = cardLoading;
    this.cardMessage = cardMessage;
    this.cardTitle = cardTitle;
    this.fieldDivider = fieldDivider;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's top view and not parent.
    // When attaching is wanted, it is done on the next step by hand.
    View root = inflater.inflate(R.layout.contextual_card_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from card_barrier down to secondary_cta. If several views are absent, only the
      // earliest in this order is named in the exception.
      id = R.id.card_barrier;
      Barrier cardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrier == null) {
        break missingId;
      }

      id = R.id.card_group;
      ContextualCard cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_loading;
      View cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }
      // Built before card_message and the later views are checked, so this nested bind runs even
      // when a later lookup is about to fail.
      ViewCardLoadingBinding binding_cardLoading = ViewCardLoadingBinding.bind(cardLoading);

      id = R.id.card_message;
      HtmlTextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.field_divider;
      // Held as a plain View, since only its presence under field_divider is checked here.
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      TextView primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      TextView secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. If the root is not a FrameLayout, a
      // ClassCastException is thrown here instead.
      return new ContextualCardLayoutBinding((FrameLayout) rootView, cardBarrier, cardGroup,
          cardIcon, binding_cardLoading, cardMessage, cardTitle, fieldDivider, primaryCta,
          secondaryCta);
    }
    // Only reachable through a break, with id left at the lookup that found nothing. The resource
    // name replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
