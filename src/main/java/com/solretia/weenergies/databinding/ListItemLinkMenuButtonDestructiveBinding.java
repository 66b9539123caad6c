/*
 * Holds the views of the destructive link menu button layout: a FrameLayout root and one TextView
 * found by android.R.id.title. Its flow matches the other link button bindings. inflate reads
 * list_item_link_menu_button_destructive and passes the result to bind, which either returns a
 * complete binding or throws.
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
 * View binding for link menu destructive list item.
 */
public final class ListItemLinkMenuButtonDestructiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemLinkMenuButtonDestructiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkMenuButtonDestructiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkMenuButtonDestructiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards attaches the root at most
    // once. parent must be non-null for the add.
    View root = inflater.inflate(R.layout.list_item_link_menu_button_destructive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkMenuButtonDestructiveBinding bind(@NonNull View rootView) {
    // A null result means the layout lacks the title child, and the message then carries the
    // resource name of android.R.id.title.
    TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListItemLinkMenuButtonDestructiveBinding((FrameLayout) rootView, title);
  }
}
