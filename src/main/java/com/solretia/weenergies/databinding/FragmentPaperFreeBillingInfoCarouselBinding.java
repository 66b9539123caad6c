/*
 * Binds the views of the paper-free billing info carousel layout to typed fields so callers can
 * reach them without repeated lookups. Either inflate overload inflates
 * R.layout.fragment_paper_free_billing_info_carousel and hands the root to bind. bind looks up
 * eleven required child ids in a fixed order and builds the holder only when all of them are
 * found. The private constructor sets every field once, and each field points at a view inside the
 * inflated tree, so changes made through a field show on screen.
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
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentPaperFreeBillingInfoCarouselBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final DotsView paperFreeDots;

  @NonNull
  public final ImageView paperFreeEnrollmentLabel;

  @NonNull
  public final HtmlTextView paperFreeHeaderMessage;

  @NonNull
  public final RecyclerView paperFreeInfoCarousel;

  @NonNull
  public final Button paperFreeInfoCarouselButton;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is a
   * non-null view found under rootView.
   */
  private FragmentPaperFreeBillingInfoCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull View headerDivider, @NonNull ImageView headerImage,
      @NonNull TextView headerTitle, @NonNull DotsView paperFreeDots,
      @NonNull ImageView paperFreeEnrollmentLabel, @NonNull HtmlTextView paperFreeHeaderMessage,
      @NonNull RecyclerView paperFreeInfoCarousel, @NonNull Button paperFreeInfoCarouselButton,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarButton) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerDivider = headerDivider;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.paperFreeDots = paperFreeDots;
    this.paperFreeEnrollmentLabel = paperFreeEnrollmentLabel;
    this.paperFreeHeaderMessage = paperFreeHeaderMessage;
    this.paperFreeInfoCarousel = paperFreeInfoCarousel;
    this.paperFreeInfoCarouselButton = paperFreeInfoCarouselButton;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
  }

  /**
   * Returns the same view object that was passed to bind, which is how this class meets the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentPaperFreeBillingInfoCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperFreeBillingInfoCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. When the inflater attaches, it returns the parent rather than the inflated
    // view, so this keeps bind receiving the layout's own root.
    View root = inflater.inflate(R.layout.fragment_paper_free_billing_info_carousel, parent, false);
    // Attaching is done here instead. attachToParent true requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperFreeBillingInfoCarouselBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found, and the
    // error path names that id.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    // Ids are checked in field order, so the first missing one in that order is reported; if both
    // header_image and toolbar are absent, the message names header_image.
    missingId: {
      id = R.id.header_background;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when rootView is not a ViewGroup or no descendant has the id. Its generic result is cast
      // to the variable's type, so a view of the wrong class fails with ClassCastException.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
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

      id = R.id.paper_free_dots;
      DotsView paperFreeDots = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeDots == null) {
        break missingId;
      }

      id = R.id.paper_free_enrollment_label;
      ImageView paperFreeEnrollmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeEnrollmentLabel == null) {
        break missingId;
      }

      id = R.id.paper_free_header_message;
      HtmlTextView paperFreeHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeHeaderMessage == null) {
        break missingId;
      }

      id = R.id.paper_free_info_carousel;
      RecyclerView paperFreeInfoCarousel = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeInfoCarousel == null) {
        break missingId;
      }

      id = R.id.paper_free_info_carousel_button;
      Button paperFreeInfoCarouselButton = ViewBindings.findChildViewById(rootView, id);
      if (paperFreeInfoCarouselButton == null) {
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

      // Reached only when all eleven lookups returned a view.
      return new FragmentPaperFreeBillingInfoCarouselBinding((ConstraintLayout) rootView,
          headerBackground, headerDivider, headerImage, headerTitle, paperFreeDots,
          paperFreeEnrollmentLabel, paperFreeHeaderMessage, paperFreeInfoCarousel,
          paperFreeInfoCarouselButton, toolbar, toolbarButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example
    // com.solretia.weenergies:id/header_image, so the message shows which layout element is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
