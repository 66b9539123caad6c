/*
 * Wraps the footer text list item, a layout whose root TextView is also exposed as
 * footerContainer. Both fields refer to the same view, and no child lookup is needed.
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

public final class ListItemFooterTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView footerContainer;

  private ListItemFooterTextBinding(@NonNull TextView rootView,
      @NonNull TextView footerContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView root rather than the parent because attachToRoot is false.
    // The root is attached by hand only when requested.
    View root = inflater.inflate(R.layout.list_item_footer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView. This cast is the only
    // check on the layout's shape.
    TextView footerContainer = (TextView) rootView;

    return new ListItemFooterTextBinding((TextView) rootView, footerContainer);
  }
}
