/*
 * Binds the fragment_dollar_limit_alert layout, which has a FrameLayout root. Under that root are
 * a card_group ConstraintLayout, title, message and limit texts, a DollarLimitBarView with used
 * and max texts, call-to-action views with a separator, and an included card_loading view. inflate
 * builds the tree and passes it to bind, and bind resolves each id in order. For card_loading,
 * bind also builds a nested ViewCardLoadingBinding from the found view, so that part is reached
 * through cardLoading rather than through flat fields. A missing id ends in NullPointerException,
 * never in a partly filled binding.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.DollarLimitBarView;

public final class FragmentDollarLimitAlertBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the ConstraintLayout roots of the other bindings; getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardGroup;

  /**
   * A nested binding rather than a View, built by passing the view found at R.id.card_loading to
   * ViewCardLoadingBinding.bind.
   */
  @NonNull
  public final ViewCardLoadingBinding cardLoading;

  @NonNull
  public final TextView cardMaxLimit;

  @NonNull
  public final TextView cardMessage;

  @NonNull
  public final TextView cardPrimaryCta;

  @NonNull
  public final DollarLimitBarView cardProgress;

  @NonNull
  public final TextView cardProgressMax;

  @NonNull
  public final TextView cardProgressUsed;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View ctaSeparator;

  @NonNull
  public final TextView viewUsageCta;

  private FragmentDollarLimitAlertBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardGroup, @NonNull ViewCardLoadingBinding cardLoading,
      @NonNull TextView cardMaxLimit, @NonNull TextView cardMessage,
      @NonNull TextView cardPrimaryCta, @NonNull DollarLimitBarView cardProgress,
      @NonNull TextView cardProgressMax, @NonNull TextView cardProgressUsed,
      @NonNull TextView cardTitle, @NonNull View ctaSeparator, @NonNull TextView viewUsageCta) {
    this.rootView = rootView;
    this.cardGroup = cardGroup;
    this.cardLoading = cardLoading;
    this.cardMaxLimit = cardMaxLimit;
    this.cardMessage = cardMessage;
    this.cardPrimaryCta = cardPrimaryCta;
    this.cardProgress = cardProgress;
    this.cardProgressMax = cardProgressMax;
    this.cardProgressUsed = cardProgressUsed;
    this.cardTitle = cardTitle;
    this.ctaSeparator = ctaSeparator;
    this.viewUsageCta = viewUsageCta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDollarLimitAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDollarLimitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView below does it, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dollar_limit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDollarLimitAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with id naming that view. If
    // card_loading and card_title are both absent, card_loading is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.card_group;
      ConstraintLayout cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_loading;
      // Looked up as a plain View because it is only handed to the nested bind below. The null
      // check comes first, so that bind never receives null.
      View cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }
      // Binding the included layout here, inside the block, runs its work before card_max_limit
      // and the remaining ids are checked.
      ViewCardLoadingBinding binding_cardLoading = ViewCardLoadingBinding.bind(cardLoading);

      id = R.id.card_max_limit;
      TextView cardMaxLimit = ViewBindings.findChildViewById(rootView, id);
      if (cardMaxLimit == null) {
        break missingId;
      }

      id = R.id.card_message;
      TextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_primary_cta;
      TextView cardPrimaryCta = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimaryCta == null) {
        break missingId;
      }

      id = R.id.card_progress;
      DollarLimitBarView cardProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.card_progress_max;
      TextView cardProgressMax = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressMax == null) {
        break missingId;
      }

      id = R.id.card_progress_used;
      TextView cardProgressUsed = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressUsed == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cta_separator;
      View ctaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ctaSeparator == null) {
        break missingId;
      }

      id = R.id.view_usage_cta;
      TextView viewUsageCta = ViewBindings.findChildViewById(rootView, id);
      if (viewUsageCta == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type passes all lookups
      // and then throws ClassCastException.
      return new FragmentDollarLimitAlertBinding((FrameLayout) rootView, cardGroup,
          binding_cardLoading, cardMaxLimit, cardMessage, cardPrimaryCta, cardProgress, cardProgressMax,
          cardProgressUsed, cardTitle, ctaSeparator, viewUsageCta);
    }
    // Yields package:type/entry, e.g. com.solretia.weenergies:id/card_loading when the included layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
