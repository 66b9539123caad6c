/*
 * Binds the list_item_appointment layout, whose root is a SquareCardView, exposing eleven of its
 * children as typed fields. inflate creates the tree from the layout and delegates to bind. bind
 * resolves the children by id in declaration order, jumps out of the labeled block on the first
 * null and reports that id, or else constructs the binding. Because getRoot returns
 * SquareCardView, callers get the card type without casting.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.SquareCardView;

public final class ListItemAppointmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the card view is not also exposed as a public field.
   */
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final HtmlTextView actionRequired;

  @NonNull
  public final LinearLayout actionRequiredPillContainer;

  /**
   * Unlike the root, this ConstraintLayout is a child found by the appointment id, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout appointment;

  @NonNull
  public final TextView appointmentDateDayNumber;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final TextView appointmentInfoMessage;

  @NonNull
  public final TextView appointmentMonth;

  @NonNull
  public final ConstraintLayout appointmentServiceDate;

  @NonNull
  public final TextView appointmentTitle;

  @NonNull
  public final ImageView cardControl;

  @NonNull
  public final TextView weekDay;

  /**
   * Private and reached only from bind, once each lookup is non-null.
   */
  private ListItemAppointmentBinding(@NonNull SquareCardView rootView,
      @NonNull HtmlTextView actionRequired, @NonNull LinearLayout actionRequiredPillContainer,
      @NonNull ConstraintLayout appointment, @NonNull TextView appointmentDateDayNumber,
      @NonNull ImageView appointmentIcon, @NonNull TextView appointmentInfoMessage,
      @NonNull TextView appointmentMonth, @NonNull ConstraintLayout appointmentServiceDate,
      @NonNull TextView appointmentTitle, @NonNull ImageView cardControl,
      @NonNull TextView weekDay) {
    this.rootView = rootView;
    this.actionRequired = actionRequired;
    this.actionRequiredPillContainer = actionRequiredPillContainer;
    this.appointment = appointment;
    this.appointmentDateDayNumber = appointmentDateDayNumber;
    this.appointmentIcon = appointmentIcon;
    this.appointmentInfoMessage = appointmentInfoMessage;
    this.appointmentMonth = appointmentMonth;
    this.appointmentServiceDate = appointmentServiceDate;
    this.appointmentTitle = appointmentTitle;
    this.cardControl = cardControl;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated card rather than parent; attaching happens below,
    // only when asked for.
    View root = inflater.inflate(R.layout.list_item_appointment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.action_required;
      // The generic lookup casts to HtmlTextView at assignment; a view with this id that is not an
      // HtmlTextView throws ClassCastException here.
      HtmlTextView actionRequired = ViewBindings.findChildViewById(rootView, id);
      if (actionRequired == null) {
        break missingId;
      }

      id = R.id.action_required_pill_container;
      LinearLayout actionRequiredPillContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionRequiredPillContainer == null) {
        break missingId;
      }

      id = R.id.appointment;
      ConstraintLayout appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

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

      id = R.id.appointment_info_message;
      TextView appointmentInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentInfoMessage == null) {
        break missingId;
      }

      id = R.id.appointment_month;
      TextView appointmentMonth = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMonth == null) {
        break missingId;
      }

      id = R.id.appointment_service_date;
      ConstraintLayout appointmentServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentServiceDate == null) {
        break missingId;
      }

      id = R.id.appointment_title;
      TextView appointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTitle == null) {
        break missingId;
      }

      id = R.id.card_control;
      ImageView cardControl = ViewBindings.findChildViewById(rootView, id);
      if (cardControl == null) {
        break missingId;
      }

      id = R.id.week_day;
      TextView weekDay = ViewBindings.findChildViewById(rootView, id);
      if (weekDay == null) {
        break missingId;
      }

      // The cast to SquareCardView throws ClassCastException if bind is given a root of another
      // type, even after all children were found.
      return new ListItemAppointmentBinding((SquareCardView) rootView, actionRequired,
          actionRequiredPillContainer, appointment, appointmentDateDayNumber, appointmentIcon,
          appointmentInfoMessage, appointmentMonth, appointmentServiceDate, appointmentTitle,
          cardControl, weekDay);
    }
    // Turns the int id into its resource name for the message; for example, a layout lacking only
    // week_day yields a message ending in week_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
