/*
 * Inflates the autopay account layout and binds thirteen required views to public final fields,
 * among them a PaymentItemCard and a WecToolbar alongside a separate toolbarButton. Callers go
 * through an inflate overload or pass an existing view to bind. bind checks the ids from
 * header_background to toolbar_button and calls the private constructor only when every one is
 * found. A missing id stops the checks at once and raises a NullPointerException carrying that
 * id's resource name.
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
import com.solretia.weenergies.screens.makepayment.PaymentItemCard;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Instances hold view references and nothing else: no listeners or other state are kept here.
 */
public final class FragmentAutopayAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView headerBody;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView headerEnrollmentLabel;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final PaymentItemCard paymentAccountContainer;

  @NonNull
  public final View paymentAccountDivider;

  @NonNull
  public final TextView paymentAccountFootnote;

  @NonNull
  public final TextView paymentAccountTerms;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  /**
   * Private so that a binding can only come from bind, which makes sure each argument is a view it
   * found.
   */
  private FragmentAutopayAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull TextView headerBody, @NonNull View headerDivider,
      @NonNull ImageView headerEnrollmentLabel, @NonNull ImageView headerImage,
      @NonNull TextView headerTitle, @NonNull PaymentItemCard paymentAccountContainer,
      @NonNull View paymentAccountDivider, @NonNull TextView paymentAccountFootnote,
      @NonNull TextView paymentAccountTerms, @NonNull Button primaryButton,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarButton) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerBody = headerBody;
    this.headerDivider = headerDivider;
    this.headerEnrollmentLabel = headerEnrollmentLabel;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.paymentAccountContainer = paymentAccountContainer;
    this.paymentAccountDivider = paymentAccountDivider;
    this.paymentAccountFootnote = paymentAccountFootnote;
    this.paymentAccountTerms = paymentAccountTerms;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root-level layout params of the layout are not applied; the
   * three-argument overload supplies them.
   */
  @NonNull
  public static FragmentAutopayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout root itself; any
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_autopay_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the top of this layout, because ids are searched among its descendants, not
   * on rootView itself.
   */
  @NonNull
  public static FragmentAutopayAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_body;
      TextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_enrollment_label;
      ImageView headerEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // header_title is also an id in the add-card layout. Lookups are confined to the subtree
      // under rootView, so a view from another inflated tree is never picked up.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.payment_account_container;
      PaymentItemCard paymentAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountContainer == null) {
        break missingId;
      }

      id = R.id.payment_account_divider;
      View paymentAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountDivider == null) {
        break missingId;
      }

      id = R.id.payment_account_footnote;
      TextView paymentAccountFootnote = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountFootnote == null) {
        break missingId;
      }

      id = R.id.payment_account_terms;
      TextView paymentAccountTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountTerms == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // toolbar and toolbar_button are separate ids bound to different types. The WecToolbar is
      // checked first, so if both are missing only toolbar is named.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      // A view at toolbar_button that is not a Button fails the implicit cast with
      // ClassCastException rather than the missing-id error.
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root cast to ConstraintLayout is the last
      // step that can still fail.
      return new FragmentAutopayAccountBinding((ConstraintLayout) rootView, headerBackground,
          headerBody, headerDivider, headerEnrollmentLabel, headerImage, headerTitle,
          paymentAccountContainer, paymentAccountDivider, paymentAccountFootnote,
          paymentAccountTerms, primaryButton, toolbar, toolbarButton);
    }
    // getResourceName gives the package-qualified form, for example
    // com.solretia.weenergies:id/primary_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
