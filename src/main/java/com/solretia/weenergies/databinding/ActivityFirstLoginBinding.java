/*
 * Wraps the first-login screen's view tree, binding nine required children of the
 * activity_first_login layout to final fields. inflate builds the tree and hands its root to bind.
 * bind checks each id in turn, stops at the first that is absent, and reports it by resource name.
 * The children include image, text, button and Space views, and the root is a ConstraintLayout
 * returned by getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ActivityFirstLoginBinding implements ViewBinding {
  /**
   * The layout root, set once by the constructor and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundContainer;

  @NonNull
  public final ImageView bottomGradient;

  @NonNull
  public final TextView firstLoginDescription;

  @NonNull
  public final Button firstLoginNextButton;

  @NonNull
  public final TextView firstLoginTitleText;

  @NonNull
  public final Space welcomeCardTopMargin;

  @NonNull
  public final Space welcomeImageGuideline;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final ImageView whiteBackground;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned non-null
   * views.
   */
  private ActivityFirstLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundContainer, @NonNull ImageView bottomGradient,
      @NonNull TextView firstLoginDescription, @NonNull Button firstLoginNextButton,
      @NonNull TextView firstLoginTitleText, @NonNull Space welcomeCardTopMargin,
      @NonNull Space welcomeImageGuideline, @NonNull TextView welcomeTitle,
      @NonNull ImageView whiteBackground) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.bottomGradient = bottomGradient;
    this.firstLoginDescription = firstLoginDescription;
    this.firstLoginNextButton = firstLoginNextButton;
    this.firstLoginTitleText = firstLoginTitleText;
    this.welcomeCardTopMargin = welcomeCardTopMargin;
    this.welcomeImageGuideline = welcomeImageGuideline;
    this.welcomeTitle = welcomeTitle;
    this.whiteBackground = whiteBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than the parent; attaching
    // afterwards keeps that root for bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. A view found under this id but of another class throws
      // ClassCastException at the assignment, because the generic result is cast to the declared
      // type.
      id = R.id.background_container;
      ImageView backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottom_gradient;
      ImageView bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.first_login_description;
      TextView firstLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstLoginDescription == null) {
        break missingId;
      }

      id = R.id.first_login_next_button;
      Button firstLoginNextButton = ViewBindings.findChildViewById(rootView, id);
      if (firstLoginNextButton == null) {
        break missingId;
      }

      id = R.id.first_login_title_text;
      TextView firstLoginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstLoginTitleText == null) {
        break missingId;
      }

      id = R.id.welcome_card_top_margin;
      Space welcomeCardTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardTopMargin == null) {
        break missingId;
      }

      id = R.id.welcome_image_guideline;
      Space welcomeImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImageGuideline == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.white_background;
      ImageView whiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackground == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new ActivityFirstLoginBinding((ConstraintLayout) rootView, backgroundContainer,
          bottomGradient, firstLoginDescription, firstLoginNextButton, firstLoginTitleText,
          welcomeCardTopMargin, welcomeImageGuideline, welcomeTitle, whiteBackground);
    }
    // Only a break reaches here. If welcome_title is absent, the seven checks before it pass, id
    // is R.id.welcome_title, and white_background is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
