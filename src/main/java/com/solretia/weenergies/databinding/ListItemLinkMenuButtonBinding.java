/*
 * Binds list_item_link_menu_button, holding its FrameLayout root and the TextView with the
 * platform title ID. inflate builds the view and delegates to bind. bind throws
 * NullPointerException naming the ID if the title is absent and ClassCastException if the root is
 * not a FrameLayout, so a returned binding has both fields non-null.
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
 * View binding for link menu button list item.
 */
public final class ListItemLinkMenuButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemLinkMenuButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_link_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkMenuButtonBinding bind(@NonNull View rootView) {
    // The lookup is bounded by rootView, so a title view elsewhere in the hierarchy does not
    // satisfy it.
    TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemLinkMenuButtonBinding((FrameLayout) rootView, title);
  }
}
