/*
 * Gives typed access to the sixteen child views of the fragment_autopay_confirmation layout, with
 * a ConstraintLayout as root. The inflate methods create the tree and pass it to bind, and bind
 * can also wrap a root that was already inflated. bind looks up each view in declaration order and
 * builds the binding through the private constructor only when all of them are present. So a
 * returned binding never holds a null view, and a layout without one of these ids makes bind
 * throw.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * The views are final fields filled once by bind, so one binding always refers to the same view
 * objects.
 */
public final class FragmentAutopayConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An android.widget.Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space autopayConfirmationBottomSpace;

  @NonNull
  public final ImageView autopayConfirmationImage;

  /**
   * The enrolled and warning areas are each a LinearLayout container, and each has a primary and a
   * secondary sub-container with its own text view.
   */
  @NonNull
  public final LinearLayout containerEnrolled;

  @NonNull
  public final LinearLayout containerWarnings;

  /**
   * Typed as a plain View because bind only needs it to exist at this id, whatever subclass the
   * layout uses.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final LinearLayout primaryEnrolledContainer;

  @NonNull
  public final TextView primaryEnrolledText;

  @NonNull
  public final LinearLayout primaryWarningContainer;

  @NonNull
  public final TextView primaryWarningText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout secondaryEnrolledContainer;

  @NonNull
  public final TextView secondaryEnrolledText;

  @NonNull
  public final LinearLayout secondaryWarningContainer;

  @NonNull
  public final TextView secondaryWarningText;

  @NonNull
  public final TextView titleConfirmation;

  /**
   * Private, so instances come only from bind, after every one of the sixteen views has been
   * found.
   */
  private FragmentAutopayConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space autopayConfirmationBottomSpace, @NonNull ImageView autopayConfirmationImage,
      @NonNull LinearLayout containerEnrolled, @NonNull LinearLayout containerWarnings,
      @NonNull View headerBackground, @NonNull Button primaryButton,
      @NonNull LinearLayout primaryEnrolledContainer, @NonNull TextView primaryEnrolledText,
      @NonNull LinearLayout primaryWarningContainer, @NonNull TextView primaryWarningText,
      @NonNull Button secondaryButton, @NonNull LinearLayout secondaryEnrolledContainer,
      @NonNull TextView secondaryEnrolledText, @NonNull LinearLayout secondaryWarningContainer,
      @NonNull TextView secondaryWarningText, @NonNull TextView titleConfirmation) {
    this.rootView = rootView;
    this.autopayConfirmationBottomSpace = autopayConfirmationBottomSpace;
    this.autopayConfirmationImage = autopayConfirmationImage;
    this.containerEnrolled = containerEnrolled;
    this.containerWarnings = containerWarnings;
    this.headerBackground = headerBackground;
    this.primaryButton = primaryButton;
    this.primaryEnrolledContainer = primaryEnrolledContainer;
    this.primaryEnrolledText = primaryEnrolledText;
    this.primaryWarningContainer = primaryWarningContainer;
    this.primaryWarningText = primaryWarningText;
    this.secondaryButton = secondaryButton;
    this.secondaryEnrolledContainer = secondaryEnrolledContainer;
    this.secondaryEnrolledText = secondaryEnrolledText;
    this.secondaryWarningContainer = secondaryWarningContainer;
    this.secondaryWarningText = secondaryWarningText;
    this.titleConfirmation = titleConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAutopayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutopayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, which makes the call return the layout's
    // own root for bind. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_autopay_confirmation, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutopayConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if container_enrolled is absent, the first two lookups succeed, id is left at
    // R.id.container_enrolled, and the exception names that id. None of the thirteen later ids is
    // tried.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing at once.
      id = R.id.autopay_confirmation_bottom_space;
      Space autopayConfirmationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (autopayConfirmationBottomSpace == null) {
        break missingId;
      }

      id = R.id.autopay_confirmation_image;
      ImageView autopayConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (autopayConfirmationImage == null) {
        break missingId;
      }

      id = R.id.container_enrolled;
      LinearLayout containerEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (containerEnrolled == null) {
        break missingId;
      }

      id = R.id.container_warnings;
      LinearLayout containerWarnings = ViewBindings.findChildViewById(rootView, id);
      if (containerWarnings == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // The assigned type acts as a cast, so a view of another class at primary_button throws
      // ClassCastException rather than being treated as missing.
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_enrolled_container;
      LinearLayout primaryEnrolledContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryEnrolledContainer == null) {
        break missingId;
      }

      id = R.id.primary_enrolled_text;
      TextView primaryEnrolledText = ViewBindings.findChildViewById(rootView, id);
      if (primaryEnrolledText == null) {
        break missingId;
      }

      id = R.id.primary_warning_container;
      LinearLayout primaryWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryWarningContainer == null) {
        break missingId;
      }

      id = R.id.primary_warning_text;
      TextView primaryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (primaryWarningText == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_enrolled_container;
      LinearLayout secondaryEnrolledContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEnrolledContainer == null) {
        break missingId;
      }

      id = R.id.secondary_enrolled_text;
      TextView secondaryEnrolledText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEnrolledText == null) {
        break missingId;
      }

      id = R.id.secondary_warning_container;
      LinearLayout secondaryWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryWarningContainer == null) {
        break missingId;
      }

      id = R.id.secondary_warning_text;
      TextView secondaryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryWarningText == null) {
        break missingId;
      }

      id = R.id.title_confirmation;
      TextView titleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (titleConfirmation == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The cast fails with ClassCastException if the top-level
      // view is not a ConstraintLayout.
      return new FragmentAutopayConfirmationBinding((ConstraintLayout) rootView,
          autopayConfirmationBottomSpace, autopayConfirmationImage, containerEnrolled,
          containerWarnings, headerBackground, primaryButton, primaryEnrolledContainer,
          primaryEnrolledText, primaryWarningContainer, primaryWarningText, secondaryButton,
          secondaryEnrolledContainer, secondaryEnrolledText, secondaryWarningContainer,
          secondaryWarningText, titleConfirmation);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly filled binding, so callers
    // never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
