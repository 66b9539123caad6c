/*
 * Binds the app_tour_content layout, whose root is a ScrollView holding an ImageView and two
 * TextViews. The inflate overloads create the root and hand it to bind. bind looks up
 * image_status, message_app_tour and status_app_tour in that order and throws NullPointerException
 * naming the first one missing. Only when all three exist does it construct the binding with
 * fields that never change.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class AppTourContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView messageAppTour;

  @NonNull
  public final TextView statusAppTour;

  private AppTourContentBinding(@NonNull ScrollView rootView, @NonNull ImageView imageStatus,
      @NonNull TextView messageAppTour, @NonNull TextView statusAppTour) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.messageAppTour = messageAppTour;
    this.statusAppTour = statusAppTour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTourContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTourContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only lends layout params, and the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_tour_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTourContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.message_app_tour;
      TextView messageAppTour = ViewBindings.findChildViewById(rootView, id);
      if (messageAppTour == null) {
        break missingId;
      }

      id = R.id.status_app_tour;
      TextView statusAppTour = ViewBindings.findChildViewById(rootView, id);
      if (statusAppTour == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all three children are found, so a missing child is
      // reported before a wrong root type could throw ClassCastException.
      return new AppTourContentBinding((ScrollView) rootView, imageStatus, messageAppTour,
          statusAppTour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
