/*
 * Binds a card layout with a ConstraintLayout root: inflate builds the view tree, and bind finds
 * the named child views and hands them to the private constructor. bind looks up its fields in a
 * fixed order and stops at the first ID it cannot find, throwing an exception that names that
 * view. The review container is not a separate child but the root itself, so it and getRoot return
 * the same object. Callers reach the views only through the public final fields, which never
 * change after the binding is built.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.ContextualCard;
import com.solretia.weenergies.view.HtmlTextView;

public final class MoveServiceCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardAddressSecond;

  @NonNull
  public final TextView cardAddressThird;

  @NonNull
  public final ContextualCard cardGroup;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final HtmlTextView cardMessage;

  @NonNull
  public final TextView cardStoppingServiceDateOne;

  @NonNull
  public final TextView cardStoppingServiceDateTwo;

  @NonNull
  public final TextView cardStoppingServiceTitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View fieldDivider;

  /**
   * Same view as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout movingServiceReviewContainer;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final Button secondaryCta;

  /**
   * Private, so instances come only from bind, which passes a view for every field only after all
   * lookups have succeeded.
   */
  private MoveServiceCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardAddressSecond, @NonNull TextView cardAddressThird,
      @NonNull ContextualCard cardGroup, @NonNull ImageView cardIcon,
      @NonNull HtmlTextView cardMessage, @NonNull TextView cardStoppingServiceDateOne,
      @NonNull TextView cardStoppingServiceDateTwo, @NonNull TextView cardStoppingServiceTitle,
      @NonNull TextView cardTitle, @NonNull View fieldDivider,
      @NonNull ConstraintLayout movingServiceReviewContainer, @NonNull Button primaryCta,
      @NonNull Button secondaryCta) {
    this.rootView = rootView;
    this.cardAddressSecond = cardAddressSecond;
    this.cardAddressThird = cardAddressThird;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardMessage = cardMessage;
    this.cardStoppingServiceDateOne = cardStoppingServiceDateOne;
    this.cardStoppingServiceDateTwo = cardStoppingServiceDateTwo;
    this.cardStoppingServiceTitle = cardStoppingServiceTitle;
    this.cardTitle = cardTitle;
    this.fieldDivider = fieldDivider;
    this.movingServiceReviewContainer = movingServiceReviewContainer;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveServiceCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveServiceCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the new card root rather than the
    // parent; a parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.move_service_card_layout, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so lookups stay inside this card's own tree.
    return bind(root);
  }

  @NonNull
  public static MoveServiceCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if card_icon is absent, the three earlier lookups succeed, the later
    // ones never run, and the message names card_icon.
    missingId: {
      id = R.id.card_address_second;
      TextView cardAddressSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressSecond == null) {
        break missingId;
      }

      id = R.id.card_address_third;
      TextView cardAddressThird = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressThird == null) {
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

      id = R.id.card_message;
      HtmlTextView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.card_stopping_service_date_one;
      TextView cardStoppingServiceDateOne = ViewBindings.findChildViewById(rootView, id);
      if (cardStoppingServiceDateOne == null) {
        break missingId;
      }

      id = R.id.card_stopping_service_date_two;
      TextView cardStoppingServiceDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardStoppingServiceDateTwo == null) {
        break missingId;
      }

      id = R.id.card_stopping_service_title;
      TextView cardStoppingServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStoppingServiceTitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.field_divider;
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast with no lookup and id is left
      // unchanged; a root that is not a ConstraintLayout throws ClassCastException here, before
      // primary_cta and secondary_cta are checked.
      ConstraintLayout movingServiceReviewContainer = (ConstraintLayout) rootView;

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again for the rootView
      // field.
      return new MoveServiceCardLayoutBinding((ConstraintLayout) rootView, cardAddressSecond,
          cardAddressThird, cardGroup, cardIcon, cardMessage, cardStoppingServiceDateOne,
          cardStoppingServiceDateTwo, cardStoppingServiceTitle, cardTitle, fieldDivider,
          movingServiceReviewContainer, primaryCta, secondaryCta);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
