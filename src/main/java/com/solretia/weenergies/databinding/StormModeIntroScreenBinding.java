/*
 * Binds an intro screen laid out in a ConstraintLayout, with a title, a text view, a continue
 * button, a custom toolbar and a utility image. inflate creates the layout, attaches it to a
 * parent only on request, and passes the created root to bind. bind resolves each child by id, one
 * after another, and stops with a NullPointerException naming the first id not found.
 * frameContainer is the root layout itself rather than a child that is looked up.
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
import com.solretia.weenergies.view.WecToolbar;

public final class StormModeIntroScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBackLater;

  @NonNull
  public final Button continueButton;

  /**
   * Holds the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final ImageView toolbarUtilityButton;

  private StormModeIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBackLater, @NonNull Button continueButton,
      @NonNull ConstraintLayout frameContainer, @NonNull TextView title,
      @NonNull WecToolbar toolbar, @NonNull ImageView toolbarUtilityButton) {
    this.rootView = rootView;
    this.checkBackLater = checkBackLater;
    this.continueButton = continueButton;
    this.frameContainer = frameContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarUtilityButton = toolbarUtilityButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StormModeIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen detached from any parent; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StormModeIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; attaching is done
    // separately, so bind always receives that view and not the parent. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.storm_mode_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StormModeIntroScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_back_later;
      TextView checkBackLater = ViewBindings.findChildViewById(rootView, id);
      if (checkBackLater == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, between the button and title lookups; it needs no id, and a
      // root that is not a ConstraintLayout raises a ClassCastException here.
      ConstraintLayout frameContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is assigned to a WecToolbar variable, so a view of another class at this id
      // fails with a ClassCastException rather than at the null check.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_utility_button;
      ImageView toolbarUtilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUtilityButton == null) {
        break missingId;
      }

      return new StormModeIntroScreenBinding((ConstraintLayout) rootView, checkBackLater,
          continueButton, frameContainer, title, toolbar, toolbarUtilityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
