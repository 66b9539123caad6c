/*
 * Binds the media add item, a ConstraintLayout root with one ImageView found by R.id.add_view.
 * inflate creates the view from list_item_media_add and passes it to bind. bind throws
 * NullPointerException naming add_view if the image is absent; otherwise it casts the root and
 * returns the binding.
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

/**
 * View binding for media add list item.
 */
public final class ListItemMediaAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the image child and is unrelated to ViewGroup.addView despite the shared
   * name.
   */
  @NonNull
  public final ImageView addView;

  private ListItemMediaAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addView) {
    this.rootView = rootView;
    this.addView = addView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. The root is attached separately below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_media_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMediaAddBinding bind(@NonNull View rootView) {
    ImageView addView = ViewBindings.findChildViewById(rootView, R.id.add_view);
    if (addView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.add_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ListItemMediaAddBinding((ConstraintLayout) rootView, addView);
  }
}
