/*
 * Collects the eleven required child views of fragment_info_carousel into final fields on one
 * object rooted at a ConstraintLayout. These are a dots view, five header views, a RecyclerView
 * carousel, three buttons and a toolbar. Creation runs from inflate to bind to the private
 * constructor. bind checks each id in sequence and throws on the first one that is absent, so a
 * returned binding never holds a null field. The class only stores references: any adapter or
 * listener for infoCarousel or dots is set by whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.DotsView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentInfoCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DotsView is a class from the app's view package. It is bound alongside infoCarousel, but
   * nothing here links the two.
   */
  @NonNull
  public final DotsView dots;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView headerEnrollmentLabel;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  /**
   * A plain RecyclerView reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView infoCarousel;

  @NonNull
  public final Button infoCarouselPrimaryButton;

  @NonNull
  public final Button infoCarouselSecondaryButton;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Looked up separately from toolbar, directly under rootView. bind succeeds wherever this view
   * sits within rootView's subtree.
   */
  @NonNull
  public final Button toolbarButton;

  /**
   * Private, so callers get instances only from bind.
   */
  private FragmentInfoCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull DotsView dots,
      @NonNull View headerBackground, @NonNull View headerDivider,
      @NonNull ImageView headerEnrollmentLabel, @NonNull ImageView headerImage,
      @NonNull TextView headerTitle, @NonNull RecyclerView infoCarousel,
      @NonNull Button infoCarouselPrimaryButton, @NonNull Button infoCarouselSecondaryButton,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarButton) {
    this.rootView = rootView;
    this.dots = dots;
    this.headerBackground = headerBackground;
    this.headerDivider = headerDivider;
    this.headerEnrollmentLabel = headerEnrollmentLabel;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.infoCarousel = infoCarousel;
    this.infoCarouselPrimaryButton = infoCarouselPrimaryButton;
    this.infoCarouselSecondaryButton = infoCarouselSecondaryButton;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false.
   */
  @NonNull
  public static FragmentInfoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind expects. The
    // parent, if one is given, is used for layout params.
    View root = inflater.inflate(R.layout.fragment_info_carousel, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCarouselBinding bind(@NonNull View rootView) {
    // Holds the last id attempted. After a break, it identifies the missing view for the error
    // message.
    int id;
    // The order of the lookups below decides which id is reported when several are missing: dots
    // is checked first and toolbarButton last.
    missingId: {
      id = R.id.dots;
      DotsView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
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

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.info_carousel;
      RecyclerView infoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (infoCarousel == null) {
        break missingId;
      }

      id = R.id.info_carousel_primary_button;
      Button infoCarouselPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (infoCarouselPrimaryButton == null) {
        break missingId;
      }

      id = R.id.info_carousel_secondary_button;
      Button infoCarouselSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (infoCarouselSecondaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentInfoCarouselBinding((ConstraintLayout) rootView, dots, headerBackground,
          headerDivider, headerEnrollmentLabel, headerImage, headerTitle, infoCarousel,
          infoCarouselPrimaryButton, infoCarouselSecondaryButton, toolbar, toolbarButton);
    }
    // Example: without header_divider, the first two lookups succeed, the third breaks, and the
    // message names the resource of header_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
