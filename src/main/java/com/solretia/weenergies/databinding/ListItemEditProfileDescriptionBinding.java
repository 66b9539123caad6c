/*
 * Wraps the edit profile description row, a LinearLayout root holding a label and a body text
 * view. bind requires both children, and inflate builds the view tree and calls bind. Either path
 * yields a binding whose fields are all non-null, or it throws.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemEditProfileDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editProfileDescriptionBody;

  @NonNull
  public final TextView editProfileDescriptionLabel;

  private ListItemEditProfileDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editProfileDescriptionBody,
      @NonNull TextView editProfileDescriptionLabel) {
    this.rootView = rootView;
    this.editProfileDescriptionBody = editProfileDescriptionBody;
    this.editProfileDescriptionLabel = editProfileDescriptionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root rather than the parent. The
    // parent is used only for layout parameters unless attachToParent adds the row below.
    View root = inflater.inflate(R.layout.list_item_edit_profile_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditProfileDescriptionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The body is looked up before the label, so if both are missing the error names the body.
    missingId: {
      id = R.id.edit_profile_description_body;
      TextView editProfileDescriptionBody = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDescriptionBody == null) {
        break missingId;
      }

      id = R.id.edit_profile_description_label;
      TextView editProfileDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDescriptionLabel == null) {
        break missingId;
      }

      // Reaching this return means both lookups found views, so only the root cast can still fail.
      return new ListItemEditProfileDescriptionBinding((LinearLayout) rootView,
          editProfileDescriptionBody, editProfileDescriptionLabel);
    }
    // Runs only after a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
