/*
 * Binds list_item_appointment_multiple, a ConstraintLayout holding a RecyclerView, a chevron
 * ImageView, two TextViews and a Space, to typed fields. inflate builds the tree and calls bind.
 * bind resolves the five children by id in a fixed order and throws naming the first missing one;
 * otherwise it constructs the binding around the cast root.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemAppointmentMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed only as a RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView aptRecycler;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView description;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space; a framework Space under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  private ListItemAppointmentMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aptRecycler, @NonNull ImageView chevronIcon,
      @NonNull TextView description, @NonNull Space space, @NonNull TextView title) {
    this.rootView = rootView;
    this.aptRecycler = aptRecycler;
    this.chevronIcon = chevronIcon;
    this.description = description;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppointmentMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppointmentMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.list_item_appointment_multiple, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppointmentMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each break targets this label, skipping the return and landing at the throw below.
    missingId: {
      id = R.id.apt_recycler;
      RecyclerView aptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aptRecycler == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemAppointmentMultipleBinding((ConstraintLayout) rootView, aptRecycler,
          chevronIcon, description, space, title);
    }
    // If space and title are both absent, the message names space, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
