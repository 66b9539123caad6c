/*
 * Binds the dialog_hazard_media_chooser layout: a ConstraintLayout root with two ImageViews and
 * one TextView, all looked up by ID in bind. Both inflate methods inflate the layout and hand the
 * result to bind. bind either returns a binding whose three fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class DialogHazardMediaChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageGallery;

  @NonNull
  public final TextView tvCamera;

  private DialogHazardMediaChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCamera, @NonNull ImageView imageGallery, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.imageCamera = imageCamera;
    this.imageGallery = imageGallery;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHazardMediaChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHazardMediaChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so a null parent
    // works when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_hazard_media_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHazardMediaChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run in field order, so when several views are missing the error names image_camera
    // first, then image_gallery, then tv_camera.
    missingId: {
      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_gallery;
      ImageView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogHazardMediaChooserBinding((ConstraintLayout) rootView, imageCamera,
          imageGallery, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
