/*
 * Binds the retry-on-error layout to typed references for a background image, the checkBackLater
 * text, two action buttons, a title, and a toolbar with a utility button. The inflate overloads
 * lead to bind, which looks up each child by id in a fixed order and throws naming the first
 * missing one. A returned binding therefore holds no null field. frameContainer is not looked up
 * by id: it is the root view itself, so getRoot and frameContainer give the same object.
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

public final class FragmentRetryOnErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView checkBackLater;

  @NonNull
  public final ConstraintLayout frameContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarUtilityButton;

  private FragmentRetryOnErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView checkBackLater,
      @NonNull ConstraintLayout frameContainer, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarUtilityButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.checkBackLater = checkBackLater;
    this.frameContainer = frameContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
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
  public static FragmentRetryOnErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetryOnErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the result is the layout's own root and not the
    // parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_retry_on_error, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetryOnErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.check_back_later;
      TextView checkBackLater = ViewBindings.findChildViewById(rootView, id);
      if (checkBackLater == null) {
        break missingId;
      }

      // No id check happens here, so id keeps R.id.check_back_later until the next assignment. A
      // root that is not a ConstraintLayout fails at this cast with ClassCastException, before
      // primary_button and the later views are looked up.
      ConstraintLayout frameContainer = (ConstraintLayout) rootView;

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_utility_button;
      Button toolbarUtilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUtilityButton == null) {
        break missingId;
      }

      // The root is cast a second time, so the private rootView and the public frameContainer end
      // up as the same reference.
      return new FragmentRetryOnErrorBinding((ConstraintLayout) rootView, backgroundImage,
          checkBackLater, frameContainer, primaryButton, secondaryButton, title, toolbar,
          toolbarUtilityButton);
    }
    // Example: with background_image, check_back_later, the buttons and title present but toolbar
    // absent, id holds R.id.toolbar when the block is left. getResourceName turns that into
    // package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
