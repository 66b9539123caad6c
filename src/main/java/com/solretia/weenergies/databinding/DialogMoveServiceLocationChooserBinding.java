/*
 * Binds the dialog_move_service_location_chooser layout: a ConstraintLayout root with a
 * RecyclerView, a separator View and a title TextView. Each inflate overload inflates the layout
 * and calls bind. bind finds the three views by ID and returns a binding with every field
 * non-null, or throws a NullPointerException naming the first ID it could not resolve.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class DialogMoveServiceLocationChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the view reference; no adapter is attached in this class.
   */
  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * Reachable only from bind, so each argument has already passed a null check.
   */
  private DialogMoveServiceLocationChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView locationRecycler, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.locationRecycler = locationRecycler;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveServiceLocationChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveServiceLocationChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_move_service_location_chooser, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. parent must not be null on this branch, or the
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveServiceLocationChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The three checks run in declaration order, and the first null breaks out with id still
    // holding its resource ID. For example, id is R.id.title when only the title is absent.
    missingId: {
      id = R.id.location_recycler;
      RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMoveServiceLocationChooserBinding((ConstraintLayout) rootView,
          locationRecycler, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
