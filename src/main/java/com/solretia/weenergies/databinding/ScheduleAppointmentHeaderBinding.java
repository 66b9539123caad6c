/*
 * Gives typed access to the views of the schedule-appointment header layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id and calls the private constructor
 * only once every one is found. A missing child ends in a NullPointerException that names the
 * absent id. The root ConstraintLayout is held twice, as rootView for getRoot and as
 * appointmentHeaderFrame, and every field is final.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;

public final class ScheduleAppointmentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as appointmentHeaderFrame.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id appointment_body, the first lookup in bind, so its absence is reported ahead of
   * any other missing view.
   */
  @NonNull
  public final HtmlTextView appointmentBody;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout appointmentHeaderFrame;

  @NonNull
  public final TextView appointmentMessage;

  @NonNull
  public final TextView appointmentTitle;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button scheduleCallButton;

  @NonNull
  public final Button scheduleOnlineButton;

  /**
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private ScheduleAppointmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView appointmentBody, @NonNull ConstraintLayout appointmentHeaderFrame,
      @NonNull TextView appointmentMessage, @NonNull TextView appointmentTitle,
      @NonNull View bottomBorder, @NonNull ImageView calendarIcon, @NonNull Button closeButton,
      @NonNull Button scheduleCallButton, @NonNull Button scheduleOnlineButton) {
    this.rootView = rootView;
    this.appointmentBody = appointmentBody;
    this.appointmentHeaderFrame = appointmentHeaderFrame;
    this.appointmentMessage = appointmentMessage;
    this.appointmentTitle = appointmentTitle;
    this.bottomBorder = bottomBorder;
    this.calendarIcon = calendarIcon;
    this.closeButton = closeButton;
    this.scheduleCallButton = scheduleCallButton;
    this.scheduleOnlineButton = scheduleOnlineButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ScheduleAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent only to build layout params;
    // attaching, when asked for, happens next with addView.
    View root = inflater.inflate(R.layout.schedule_appointment_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same root either way.
    return bind(root);
  }

  @NonNull
  public static ScheduleAppointmentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id being searched, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.appointment_body;
      HtmlTextView appointmentBody = ViewBindings.findChildViewById(rootView, id);
      if (appointmentBody == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given, not the view itself, so the frame
      // comes from a cast; a root of another class throws ClassCastException here.
      ConstraintLayout appointmentHeaderFrame = (ConstraintLayout) rootView;

      id = R.id.appointment_message;
      TextView appointmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMessage == null) {
        break missingId;
      }

      id = R.id.appointment_title;
      TextView appointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTitle == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.schedule_call_button;
      Button scheduleCallButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCallButton == null) {
        break missingId;
      }

      id = R.id.schedule_online_button;
      Button scheduleOnlineButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOnlineButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ScheduleAppointmentHeaderBinding((ConstraintLayout) rootView, appointmentBody,
          appointmentHeaderFrame, appointmentMessage, appointmentTitle, bottomBorder, calendarIcon,
          closeButton, scheduleCallButton, scheduleOnlineButton);
    }
    // Example: if appointment_body and appointment_message exist but appointment_title does not,
    // id still holds R.id.appointment_title, the later lookups never ran, and that resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
