/*
 * Holds typed references to the media_chooser_dialog_fragment layout: a LinearLayout root holding
 * a title TextView and two Buttons, one for photo and one for video. inflate builds the view tree
 * and passes its root to bind. bind finds the three children in turn and constructs the binding
 * only if all of them exist. Otherwise it throws with the resource name of the first one missing.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class MediaChooserDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button photoAction;

  @NonNull
  public final Button videoAction;

  /**
   * The constructor is private, so instances come only from bind with all three children found.
   */
  private MediaChooserDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTitle, @NonNull Button photoAction, @NonNull Button videoAction) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.photoAction = photoAction;
    this.videoAction = videoAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaChooserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaChooserDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; the inflater never attaches, so bind gets the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.media_chooser_dialog_fragment, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaChooserDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title, photo, then video. For example, if the photo button is absent, id holds
    // R.id.photo_action at the break and the video lookup is skipped.
    missingId: {
      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.photo_action;
      Button photoAction = ViewBindings.findChildViewById(rootView, id);
      if (photoAction == null) {
        break missingId;
      }

      id = R.id.video_action;
      Button videoAction = ViewBindings.findChildViewById(rootView, id);
      if (videoAction == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException.
      return new MediaChooserDialogFragmentBinding((LinearLayout) rootView, alertTitle, photoAction,
          videoAction);
    }
    // Uses the id left by the failed step to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
