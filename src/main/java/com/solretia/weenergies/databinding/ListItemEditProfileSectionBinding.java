/*
 * Wraps the edit profile section row, whose layout root is a single TextView with no children to
 * bind, so the binding holds only that root.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class ListItemEditProfileSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemEditProfileSectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToRoot false the inflater returns the
    // TextView itself.
    View root = inflater.inflate(R.layout.list_item_edit_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditProfileSectionBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored, and getRoot() would then return
    // null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemEditProfileSectionBinding((TextView) rootView);
  }
}
