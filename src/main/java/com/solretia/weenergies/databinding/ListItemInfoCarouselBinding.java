/*
 * Gives typed access to the views of the info carousel item layout: a ConstraintLayout root with a
 * body text, a barrier, an icon, a label and a sizing text. A binding comes only from bind, called
 * directly or through inflate. bind checks the five child IDs one after another, so an incomplete
 * layout raises an exception instead of yielding a partial object. The child IDs match those used
 * by the gas leak tip card binding, which adds a learn more view.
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
 * View binding for info carousel list item.
 */
public final class ListItemInfoCarouselBinding implements ViewBinding {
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

  private ListItemInfoCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView carouselItemBody, @NonNull Barrier carouselItemDescriptionBoundary,
      @NonNull ImageView carouselItemIcon, @NonNull TextView carouselItemLabel,
      @NonNull TextView carouselItemSizingText) {
    this.rootView = rootView;
    this.carouselItemBody = carouselItemBody;
    this.carouselItemDescriptionBoundary = carouselItemDescriptionBoundary;
    this.carouselItemIcon = carouselItemIcon;
    this.carouselItemLabel = carouselItemLabel;
    this.carouselItemSizingText = carouselItemSizingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInfoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInfoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_info_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInfoCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a check fails and breaks out, the
    // exception names that view. If the body is missing, the first check breaks and the message
    // names carousel_item_body.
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

      // Fields are passed in the order body, barrier, icon, label, sizing text. The cast throws
      // ClassCastException for a root of any other type.
      return new ListItemInfoCarouselBinding((ConstraintLayout) rootView, carouselItemBody,
          carouselItemDescriptionBoundary, carouselItemIcon, carouselItemLabel,
          carouselItemSizingText);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
