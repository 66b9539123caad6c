/*
 * Wraps the app tour dialog layout and exposes its title, description, icon and two buttons as
 * typed fields. Both inflate overloads build the tree from R.layout.app_tour_dialog_fragment and
 * pass its root to bind. bind looks up each child by id and either returns a filled instance or
 * throws, naming the first id it could not find. Callers reach the whole tree through getRoot.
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

public final class AppTourDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTourDescription;

  @NonNull
  public final ImageView appTourIcon;

  @NonNull
  public final TextView appTourTitle;

  @NonNull
  public final Button positiveAction;

  @NonNull
  public final Button skipTour;

  private AppTourDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTourDescription, @NonNull ImageView appTourIcon,
      @NonNull TextView appTourTitle, @NonNull Button positiveAction, @NonNull Button skipTour) {
    this.rootView = rootView;
    this.appTourDescription = appTourDescription;
    this.appTourIcon = appTourIcon;
    this.appTourTitle = appTourTitle;
    this.positiveAction = positiveAction;
    this.skipTour = skipTour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTourDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTourDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, while parent still
    // shapes the root's layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.app_tour_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTourDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several views are absent, only the first in lookup order is reported. For example, with
    // both app_tour_icon and skip_tour missing, the message names app_tour_icon.
    missingId: {
      id = R.id.app_tour_description;
      TextView appTourDescription = ViewBindings.findChildViewById(rootView, id);
      if (appTourDescription == null) {
        break missingId;
      }

      id = R.id.app_tour_icon;
      ImageView appTourIcon = ViewBindings.findChildViewById(rootView, id);
      if (appTourIcon == null) {
        break missingId;
      }

      id = R.id.app_tour_title;
      TextView appTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTourTitle == null) {
        break missingId;
      }

      id = R.id.positive_action;
      Button positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.skip_tour;
      Button skipTour = ViewBindings.findChildViewById(rootView, id);
      if (skipTour == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AppTourDialogFragmentBinding((ConstraintLayout) rootView, appTourDescription,
          appTourIcon, appTourTitle, positiveAction, skipTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
