/*
 * Binds the icon item layout, which is inflated straight into a parent the caller supplies rather
 * than into a root of its own. inflate adds the layout's views under that parent and then binds
 * the parent itself. As a result, getRoot returns the caller's container, not a view created here.
 * bind requires a label TextView and a leftImage ImageView below the given view, and it throws a
 * NullPointerException naming the first one that is missing.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ScheduleAppointmentOverviewIconItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leftImage;

  private ScheduleAppointmentOverviewIconItemBinding(@NonNull View rootView,
      @NonNull TextView label, @NonNull ImageView leftImage) {
    this.rootView = rootView;
    this.label = label;
    this.leftImage = leftImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleAppointmentOverviewIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the message "parent", before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no separate layout root exists
    // to return.
    inflater.inflate(R.layout.schedule_appointment_overview_icon_item, parent);
    // Binds the container, so the binding's root is the parent passed in.
    return bind(parent);
  }

  /**
   * Lookups run label then leftImage; if both are missing, only label is reported.
   */
  @NonNull
  public static ScheduleAppointmentOverviewIconItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type works as the root.
      return new ScheduleAppointmentOverviewIconItemBinding(rootView, label, leftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
