/*
 * Wraps the landing screen's view tree, binding seventeen children of the activity_landing layout
 * plus the root FrameLayout to final fields. The inflate overloads build the tree and pass the
 * root to bind. bind walks the ids in a fixed order and builds the binding only if every lookup
 * succeeds. Otherwise it throws, naming the first id that was absent. The root is exposed both
 * through getRoot and the frameContainer field, and the other fields are text, image, button,
 * spacing and layout views.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ActivityLandingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its return type narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundContainer;

  @NonNull
  public final ImageView bottomGradient;

  @NonNull
  public final TextView description;

  /**
   * Not found by id: bind assigns it the root view itself, so it and rootView are one object.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView hello;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final Button register;

  @NonNull
  public final ConstraintLayout signInBottomSheet;

  @NonNull
  public final CoordinatorLayout signInContainer;

  @NonNull
  public final Button signin;

  @NonNull
  public final Space space;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View spacer1;

  @NonNull
  public final View spacer2;

  @NonNull
  public final ImageView splashContainer;

  @NonNull
  public final TextView startServiceText;

  @NonNull
  public final ImageView statusBarGradient;

  @NonNull
  public final TextView support;

  @NonNull
  public final TextView terms;

  /**
   * Private, so bind is the only caller, and all nineteen arguments are non-null by the time it
   * runs.
   */
  private ActivityLandingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundContainer, @NonNull ImageView bottomGradient,
      @NonNull TextView description, @NonNull FrameLayout frameContainer, @NonNull TextView hello,
      @NonNull TextView privacy, @NonNull Button register,
      @NonNull ConstraintLayout signInBottomSheet, @NonNull CoordinatorLayout signInContainer,
      @NonNull Button signin, @NonNull Space space, @NonNull View spacer1, @NonNull View spacer2,
      @NonNull ImageView splashContainer, @NonNull TextView startServiceText,
      @NonNull ImageView statusBarGradient, @NonNull TextView support, @NonNull TextView terms) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.bottomGradient = bottomGradient;
    this.description = description;
    this.frameContainer = frameContainer;
    this.hello = hello;
    this.privacy = privacy;
    this.register = register;
    this.signInBottomSheet = signInBottomSheet;
    this.signInContainer = signInContainer;
    this.signin = signin;
    this.space = space;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.splashContainer = splashContainer;
    this.startServiceText = startServiceText;
    this.statusBarGradient = statusBarGradient;
    this.support = support;
    this.terms = terms;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than the parent, which bind requires; a
    // given parent still provides layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: the first absent id in this sequence is the one named,
      // and later ids are not checked.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after background_container, bottom_gradient and description have
      // been found. If one of those three is absent, the missing-view error comes first.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sign_in_bottom_sheet;
      ConstraintLayout signInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (signInBottomSheet == null) {
        break missingId;
      }

      id = R.id.sign_in_container;
      CoordinatorLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      id = R.id.signin;
      // Distinct from register by id only; both are Buttons, so swapping their ids in the layout
      // would still bind without error.
      Button signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spacer1;
      View spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.splash_container;
      ImageView splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.start_service_text;
      TextView startServiceText = ViewBindings.findChildViewById(rootView, id);
      if (startServiceText == null) {
        break missingId;
      }

      id = R.id.status_bar_gradient;
      ImageView statusBarGradient = ViewBindings.findChildViewById(rootView, id);
      if (statusBarGradient == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. The root is cast again
      // here, yielding the same object already held in frameContainer.
      return new ActivityLandingBinding((FrameLayout) rootView, backgroundContainer, bottomGradient,
          description, frameContainer, hello, privacy, register, signInBottomSheet, signInContainer,
          signin, space, spacer1, spacer2, splashContainer, startServiceText, statusBarGradient,
          support, terms);
    }
    // Only a break leads here, with id left at the failed lookup. For example, if terms is the
    // sole absent view, the sixteen earlier checks pass, id is R.id.terms, and the message ends
    // with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
