/*
 * Wraps the edit profile spacer row, a layout whose root is a plain View with no bound children.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class ListItemEditProfileSpacerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemEditProfileSpacerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditProfileSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditProfileSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the spacer root, not the parent. The
    // root is attached only through the explicit addView.
    View root = inflater.inflate(R.layout.list_item_edit_profile_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditProfileSpacerBinding bind(@NonNull View rootView) {
    // No cast or lookup touches the root, so without this check a null root would be stored as is.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view type is accepted here, because the root is kept as a View without a cast.
    return new ListItemEditProfileSpacerBinding(rootView);
  }
}
