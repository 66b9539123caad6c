/*
 * Binds the schedule appointment screen, whose root is a ScrollView. Instead of plain views, this
 * binding holds two nested bindings, one for the header and one for the overview. bind finds each
 * nested root by ID and hands it to that class's own bind. A missing nested root throws a
 * NullPointerException naming its ID. The scroll container is the root itself, so it is never
 * looked up.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ActivityScheduleAppointmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view, so its own fields give access to the views under the
   * header's root.
   */
  @NonNull
  public final ScheduleAppointmentHeaderBinding scheduleAppointmentHeader;

  @NonNull
  public final ScheduleAppointmentOverviewBinding scheduleAppointmentOverview;

  @NonNull
  public final ScrollView scrollViewContainer;

  private ActivityScheduleAppointmentBinding(@NonNull ScrollView rootView,
      @NonNull ScheduleAppointmentHeaderBinding scheduleAppointmentHeader,
      @NonNull ScheduleAppointmentOverviewBinding scheduleAppointmentOverview,
      @NonNull ScrollView scrollViewContainer) {
    this.rootView = rootView;
    this.scheduleAppointmentHeader = scheduleAppointmentHeader;
    this.scheduleAppointmentOverview = scheduleAppointmentOverview;
    this.scrollViewContainer = scrollViewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the new ScrollView and not parent; the root
    // is attached by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header is resolved before the overview, so if both are missing only the header's ID
      // appears in the exception.
      id = R.id.schedule_appointment_header;
      View scheduleAppointmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentHeader == null) {
        break missingId;
      }
      // The nested bind is called only after the header root was found, and it runs before the
      // overview lookup, so any failure inside it happens before the overview is checked.
      ScheduleAppointmentHeaderBinding binding_scheduleAppointmentHeader = ScheduleAppointmentHeaderBinding.bind(scheduleAppointmentHeader);

      id = R.id.schedule_appointment_overview;
      View scheduleAppointmentOverview = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentOverview == null) {
        break missingId;
      }
      ScheduleAppointmentOverviewBinding binding_scheduleAppointmentOverview = ScheduleAppointmentOverviewBinding.bind(scheduleAppointmentOverview);

      // Not a lookup: the root view is itself the scroll container, so the cast fails with a
      // ClassCastException when the root is not a ScrollView.
      ScrollView scrollViewContainer = (ScrollView) rootView;

      return new ActivityScheduleAppointmentBinding((ScrollView) rootView,
          binding_scheduleAppointmentHeader, binding_scheduleAppointmentOverview,
          scrollViewContainer);
    }
    // Reached only by a break above, so id names whichever nested root was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
