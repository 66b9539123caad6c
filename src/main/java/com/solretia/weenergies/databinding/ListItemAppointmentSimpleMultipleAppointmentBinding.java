/*
 * Binds list_item_appointment_simple_multiple_appointment, whose ConstraintLayout root has one
 * required child, the date_time_info TextView. With a single lookup there is no labeled block:
 * bind checks the view directly and throws, naming the id, when it is absent.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemAppointmentSimpleMultipleAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTimeInfo;

  private ListItemAppointmentSimpleMultipleAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTimeInfo) {
    this.rootView = rootView;
    this.dateTimeInfo = dateTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppointmentSimpleMultipleAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppointmentSimpleMultipleAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ConstraintLayout as the result rather than parent.
    View root = inflater.inflate(R.layout.list_item_appointment_simple_multiple_appointment, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppointmentSimpleMultipleAppointmentBinding bind(@NonNull View rootView) {
    int id = R.id.date_time_info;
    TextView dateTimeInfo = ViewBindings.findChildViewById(rootView, id);
    if (dateTimeInfo == null) {
      // Reached only when date_time_info is missing beneath rootView; the resource name of that id
      // ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
    // after the child was found.
    return new ListItemAppointmentSimpleMultipleAppointmentBinding((ConstraintLayout) rootView,
        dateTimeInfo);
  }
}
