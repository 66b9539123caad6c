/*
 * Wraps the clickable edit profile row: a LinearLayout root with a label, a detail text, a label
 * image and an arrow image. The inflate methods build the layout and pass the root to bind, which
 * must find all four children before it constructs the binding. A missing child becomes a
 * NullPointerException that names it. The fields hold the views found inside the root, so changes
 * made through them show in the row.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemEditProfileClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editProfileClickableArrow;

  @NonNull
  public final TextView editProfileClickableDetail;

  @NonNull
  public final TextView editProfileClickableLabel;

  @NonNull
  public final ImageView imgEditProfileClickableLabel;

  private ListItemEditProfileClickableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editProfileClickableArrow,
      @NonNull TextView editProfileClickableDetail, @NonNull TextView editProfileClickableLabel,
      @NonNull ImageView imgEditProfileClickableLabel) {
    this.rootView = rootView;
    this.editProfileClickableArrow = editProfileClickableArrow;
    this.editProfileClickableDetail = editProfileClickableDetail;
    this.editProfileClickableLabel = editProfileClickableLabel;
    this.imgEditProfileClickableLabel = imgEditProfileClickableLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditProfileClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditProfileClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters. attachToRoot stays false so the returned
    // view is the row root that bind expects.
    View root = inflater.inflate(R.layout.list_item_edit_profile_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditProfileClickableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The order of checks is arrow, detail, label, then label image. The first one absent decides
    // which id the error names.
    missingId: {
      id = R.id.edit_profile_clickable_arrow;
      ImageView editProfileClickableArrow = ViewBindings.findChildViewById(rootView, id);
      if (editProfileClickableArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_clickable_detail;
      TextView editProfileClickableDetail = ViewBindings.findChildViewById(rootView, id);
      if (editProfileClickableDetail == null) {
        break missingId;
      }

      id = R.id.edit_profile_clickable_label;
      TextView editProfileClickableLabel = ViewBindings.findChildViewById(rootView, id);
      if (editProfileClickableLabel == null) {
        break missingId;
      }

      id = R.id.img_edit_profile_clickable_label;
      // Both images are typed ImageView, so a view with this id of another type throws
      // ClassCastException here rather than reaching the error path.
      ImageView imgEditProfileClickableLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfileClickableLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after every child lookup has succeeded.
      return new ListItemEditProfileClickableBinding((LinearLayout) rootView,
          editProfileClickableArrow, editProfileClickableDetail, editProfileClickableLabel,
          imgEditProfileClickableLabel);
    }
    // Example: if only img_edit_profile_clickable_label is missing, the first three checks pass
    // and id is left on that image's id. The message then ends in
    // id/img_edit_profile_clickable_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
