/*
 * Gives typed access to the content_service_choice layout: a ConstraintLayout root with a body
 * text, two buttons, two Groups and a status image. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds each of the six views by id and builds the binding only when
 * all are present; the first id it cannot find is named in the thrown NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * Holds the views of content_service_choice, the enrollment status part of the service choice
 * screen.
 */
public final class ContentServiceChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callScheduleButton;

  @NonNull
  public final Group enrolledGroup;

  @NonNull
  public final Group notEnrolledGroup;

  @NonNull
  public final Button requestAnAppointmentButton;

  @NonNull
  public final ImageView statusLabel;

  /**
   * Each argument is stored as given; the only check is made by bind before this runs.
   */
  private ContentServiceChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button callScheduleButton, @NonNull Group enrolledGroup,
      @NonNull Group notEnrolledGroup, @NonNull Button requestAnAppointmentButton,
      @NonNull ImageView statusLabel) {
    this.rootView = rootView;
    this.body = body;
    this.callScheduleButton = callScheduleButton;
    this.enrolledGroup = enrolledGroup;
    this.notEnrolledGroup = notEnrolledGroup;
    this.requestAnAppointmentButton = requestAnAppointmentButton;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentServiceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentServiceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by addView below when
    // attachToParent is true, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.content_service_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentServiceChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that is missing,
    // and one throw at the end serves all six lookups.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order is reported. For example, with both groups absent the message names enrolled_group.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.call_schedule_button;
      Button callScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (callScheduleButton == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper that changes the visibility of the views it references.
      // The binding holds the Group itself, not those views.
      id = R.id.enrolled_group;
      Group enrolledGroup = ViewBindings.findChildViewById(rootView, id);
      if (enrolledGroup == null) {
        break missingId;
      }

      id = R.id.not_enrolled_group;
      Group notEnrolledGroup = ViewBindings.findChildViewById(rootView, id);
      if (notEnrolledGroup == null) {
        break missingId;
      }

      id = R.id.request_an_appointment_button;
      Button requestAnAppointmentButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAnAppointmentButton == null) {
        break missingId;
      }

      // Although named as a label, this view must be an ImageView; the generic lookup returns it
      // under that type without checking it first.
      id = R.id.status_label;
      ImageView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than a ConstraintLayout fails here with
      // ClassCastException.
      return new ContentServiceChoiceBinding((ConstraintLayout) rootView, body, callScheduleButton,
          enrolledGroup, notEnrolledGroup, requestAnAppointmentButton, statusLabel);
    }
    // Reached only through a break. getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
