/*
 * Binds list_item_appointment_multiple_appointment, a ConstraintLayout root with six children, to
 * typed fields. The inflate overloads create the tree and pass it to bind. bind finds each child
 * by id in order and throws at the first missing one, naming it; otherwise the private constructor
 * stores the views. Several ids here, such as appointment_icon and week_day, are also looked up by
 * ListItemAppointmentBinding, but each binding searches only its own tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemAppointmentMultipleAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentDateDayNumber;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final TextView appointmentMonth;

  @NonNull
  public final ConstraintLayout dateCard;

  @NonNull
  public final TextView dateTimeInfo;

  @NonNull
  public final TextView weekDay;

  /**
   * Called only from bind, after all six lookups succeed.
   */
  private ListItemAppointmentMultipleAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentDateDayNumber, @NonNull ImageView appointmentIcon,
      @NonNull TextView appointmentMonth, @NonNull ConstraintLayout dateCard,
      @NonNull TextView dateTimeInfo, @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.appointmentDateDayNumber = appointmentDateDayNumber;
    this.appointmentIcon = appointmentIcon;
    this.appointmentMonth = appointmentMonth;
    this.dateCard = dateCard;
    this.dateTimeInfo = dateTimeInfo;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppointmentMultipleAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppointmentMultipleAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not parent, which is what bind requires.
    View root = inflater.inflate(R.layout.list_item_appointment_multiple_appointment, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppointmentMultipleAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // id holds the last attempted lookup so the code after the block can name it.
    missingId: {
      id = R.id.appointment_date_day_number;
      TextView appointmentDateDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateDayNumber == null) {
        break missingId;
      }

      id = R.id.appointment_icon;
      ImageView appointmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentIcon == null) {
        break missingId;
      }

      id = R.id.appointment_month;
      TextView appointmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMonth == null) {
        break missingId;
      }

      id = R.id.date_card;
      // Typed lookup: a date_card view that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout dateCard = ViewBindings.findChildViewById(rootView, id);
      if (dateCard == null) {
        break missingId;
      }

      id = R.id.date_time_info;
      TextView dateTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeInfo == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      return new ListItemAppointmentMultipleAppointmentBinding((ConstraintLayout) rootView,
          appointmentDateDayNumber, appointmentIcon, appointmentMonth, dateCard, dateTimeInfo,
          weekDay);
    }
    // The message names the first view missing in lookup order; for example, if date_time_info and
    // week_day are both absent, it ends in date_time_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
