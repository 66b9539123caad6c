/*
 * Wraps one inflated gas leak tip card layout and holds its ConstraintLayout root and six child
 * views as final fields. Callers can go through inflate, which creates the view and then hands it
 * to bind, or they can call bind on a view they already have. bind looks up every child by ID and
 * throws if any is absent, so a returned binding has all fields set.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

/**
 * View binding for gas leak tip card.
 */
public final class ListItemGasLeakTipCardBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind gets it by casting the passed view
   * rather than by an ID lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView carouselItemBody;

  @NonNull
  public final Barrier carouselItemDescriptionBoundary;

  @NonNull
  public final ImageView carouselItemIcon;

  @NonNull
  public final TextView carouselItemLabel;

  @NonNull
  public final TextView carouselItemSizingText;

  @NonNull
  public final TextView learnMoreTextview;

  private ListItemGasLeakTipCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView carouselItemBody, @NonNull Barrier carouselItemDescriptionBoundary,
      @NonNull ImageView carouselItemIcon, @NonNull TextView carouselItemLabel,
      @NonNull TextView carouselItemSizingText, @NonNull TextView learnMoreTextview) {
    this.rootView = rootView;
    this.carouselItemBody = carouselItemBody;
    this.carouselItemDescriptionBoundary = carouselItemDescriptionBoundary;
    this.carouselItemIcon = carouselItemIcon;
    this.carouselItemLabel = carouselItemLabel;
    this.carouselItemSizingText = carouselItemSizingText;
    this.learnMoreTextview = learnMoreTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGasLeakTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGasLeakTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent, while attaching is left to the next step. When attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_gas_leak_tip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGasLeakTipCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break out of this labelled block reports the
    // first missing child. For example, if the body and barrier are found but carousel_item_icon
    // is not, id equals R.id.carousel_item_icon when the exception is built.
    missingId: {
      id = R.id.carousel_item_body;
      HtmlTextView carouselItemBody = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemBody == null) {
        break missingId;
      }

      id = R.id.carousel_item_description_boundary;
      Barrier carouselItemDescriptionBoundary = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemDescriptionBoundary == null) {
        break missingId;
      }

      id = R.id.carousel_item_icon;
      ImageView carouselItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemIcon == null) {
        break missingId;
      }

      id = R.id.carousel_item_label;
      TextView carouselItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemLabel == null) {
        break missingId;
      }

      id = R.id.carousel_item_sizing_text;
      TextView carouselItemSizingText = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemSizingText == null) {
        break missingId;
      }

      id = R.id.learn_more_textview;
      TextView learnMoreTextview = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // every child was found.
      return new ListItemGasLeakTipCardBinding((ConstraintLayout) rootView, carouselItemBody,
          carouselItemDescriptionBoundary, carouselItemIcon, carouselItemLabel,
          carouselItemSizingText, learnMoreTextview);
    }
    // getResourceName supplies the full package:type/entry name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
