/*
 * Binds the link button item, a FrameLayout root whose single required child is the TextView with
 * the platform android.R.id.title ID. With only one child there is no labelled block. bind checks
 * the lookup directly and throws with the resource name if it is null; otherwise it casts the root
 * and builds the binding.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * View binding for link button list item.
 */
public final class ListItemLinkButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemLinkButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true, since
    // it then receives the root through addView.
    View root = inflater.inflate(R.layout.list_item_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkButtonBinding bind(@NonNull View rootView) {
    // Because the platform title ID is used, getResourceName reports it under the android package.
    TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemLinkButtonBinding((FrameLayout) rootView, title);
  }
}
