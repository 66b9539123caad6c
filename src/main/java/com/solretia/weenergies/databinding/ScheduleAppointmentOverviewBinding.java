/*
 * Gives typed access to the views of the schedule-appointment overview layout. It holds four
 * custom line-item views, a Barrier, an icon and two text views. The inflate overloads create the
 * tree from the layout resource and pass its root to bind. bind searches below the root for eight
 * ids in a fixed order and builds the binding only when all of them resolve. Otherwise it throws a
 * NullPointerException that names the first id that was not found. The root is kept only as the
 * private rootView; unlike the header binding, no public field also exposes it.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.ScheduleAppointmentOverviewLineItemView;

public final class ScheduleAppointmentOverviewBinding implements ViewBinding {
  /**
   * The root ConstraintLayout from the cast in bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four line-item fields share one custom view type; each is told apart only by its id, not
   * by its class.
   */
  @NonNull
  public final ScheduleAppointmentOverviewLineItemView calendarItem;

  @NonNull
  public final ScheduleAppointmentOverviewLineItemView checkItem;

  @NonNull
  public final ScheduleAppointmentOverviewLineItemView clockItem;

  @NonNull
  public final ScheduleAppointmentOverviewLineItemView giftItem;

  /**
   * A Barrier is a ConstraintLayout helper with no visible content; it still has to be present
   * under its id, or bind fails.
   */
  @NonNull
  public final Barrier scheduleAppointmentOverviewBarrier;

  @NonNull
  public final ImageView scheduleAppointmentOverviewIcon;

  @NonNull
  public final TextView scheduleAppointmentOverviewMessage;

  @NonNull
  public final TextView scheduleAppointmentOverviewTitle;

  /**
   * Private: only bind creates instances, after every lookup has returned non-null.
   */
  private ScheduleAppointmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScheduleAppointmentOverviewLineItemView calendarItem,
      @NonNull ScheduleAppointmentOverviewLineItemView checkItem,
      @NonNull ScheduleAppointmentOverviewLineItemView clockItem,
      @NonNull ScheduleAppointmentOverviewLineItemView giftItem,
      @NonNull Barrier scheduleAppointmentOverviewBarrier,
      @NonNull ImageView scheduleAppointmentOverviewIcon,
      @NonNull TextView scheduleAppointmentOverviewMessage,
      @NonNull TextView scheduleAppointmentOverviewTitle) {
    this.rootView = rootView;
    this.calendarItem = calendarItem;
    this.checkItem = checkItem;
    this.clockItem = clockItem;
    this.giftItem = giftItem;
    this.scheduleAppointmentOverviewBarrier = scheduleAppointmentOverviewBarrier;
    this.scheduleAppointmentOverviewIcon = scheduleAppointmentOverviewIcon;
    this.scheduleAppointmentOverviewMessage = scheduleAppointmentOverviewMessage;
    this.scheduleAppointmentOverviewTitle = scheduleAppointmentOverviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to anything; adding getRoot() to a container is the caller's job.
   */
  @NonNull
  public static ScheduleAppointmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleAppointmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so the root's layout params
    // still come from parent; the attach step is done separately below.
    View root = inflater.inflate(R.layout.schedule_appointment_overview, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout that holds
   * all eight ids somewhere below it.
   */
  @NonNull
  public static ScheduleAppointmentOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves the block with id set to the id being searched, which the code
    // after the block reports.
    missingId: {
      id = R.id.calendar_item;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but another class throws ClassCastException rather than the missing-view error.
      ScheduleAppointmentOverviewLineItemView calendarItem = ViewBindings.findChildViewById(rootView, id);
      if (calendarItem == null) {
        break missingId;
      }

      id = R.id.check_item;
      ScheduleAppointmentOverviewLineItemView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.clock_item;
      ScheduleAppointmentOverviewLineItemView clockItem = ViewBindings.findChildViewById(rootView, id);
      if (clockItem == null) {
        break missingId;
      }

      id = R.id.gift_item;
      ScheduleAppointmentOverviewLineItemView giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.schedule_appointment_overview_barrier;
      // Fifth lookup: if the four line items exist but the barrier id does not, the error names
      // schedule_appointment_overview_barrier, and the icon, message and title are never looked
      // up.
      Barrier scheduleAppointmentOverviewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentOverviewBarrier == null) {
        break missingId;
      }

      id = R.id.schedule_appointment_overview_icon;
      ImageView scheduleAppointmentOverviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentOverviewIcon == null) {
        break missingId;
      }

      id = R.id.schedule_appointment_overview_message;
      TextView scheduleAppointmentOverviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentOverviewMessage == null) {
        break missingId;
      }

      id = R.id.schedule_appointment_overview_title;
      TextView scheduleAppointmentOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAppointmentOverviewTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ScheduleAppointmentOverviewBinding((ConstraintLayout) rootView, calendarItem,
          checkItem, clockItem, giftItem, scheduleAppointmentOverviewBarrier,
          scheduleAppointmentOverviewIcon, scheduleAppointmentOverviewMessage,
          scheduleAppointmentOverviewTitle);
    }
    // Converts the numeric id left in id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
