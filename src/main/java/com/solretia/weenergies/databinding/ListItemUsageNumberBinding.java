/*
 * Holds typed references to the list_item_usage_number layout: a LinearLayout root with an
 * ImageView icon and an HtmlTextView title. Both children are found by platform ids rather than
 * the app's own ids. inflate creates the view tree and passes its root to bind, which fails with a
 * NullPointerException naming the first child that is absent.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class ListItemUsageNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The view with this id must be an HtmlTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HtmlTextView title;

  private ListItemUsageNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull HtmlTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUsageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.list_item_usage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUsageNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // android.R ids are platform-defined, so the layout must declare these children with the
      // android namespace id, not an app id.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only once the icon was found, so a failure from here on always reports the title
      // id.
      id = android.R.id.title;
      HtmlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root type
      // throws ClassCastException.
      return new ListItemUsageNumberBinding((LinearLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
