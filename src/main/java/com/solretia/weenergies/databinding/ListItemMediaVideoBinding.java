/*
 * Binds the list_item_media_video layout, a ConstraintLayout root with two ImageViews,
 * playIconView and videoView, to typed fields. An instance comes from either inflate overload or
 * from bind on an existing tree, and bind is the only place the constructor is called. Lookups run
 * in field order, play icon first, so when both ids are missing the exception names
 * play_icon_view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemMediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final ImageView videoView;

  private ListItemMediaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playIconView, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.playIconView = playIconView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMediaVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaches the constructor only when both lookups succeed. Any null result jumps past it to the
    // error path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.play_icon_view;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.video_view;
      ImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ListItemMediaVideoBinding((ConstraintLayout) rootView, playIconView, videoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
