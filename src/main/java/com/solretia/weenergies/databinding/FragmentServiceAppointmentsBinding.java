/*
 * Gives typed access to the views of the service appointments layout. These are the upcoming and
 * completed appointment lists with their titles, the empty and restricted-content containers, and
 * the call-to-action buttons. inflate builds the view tree from the layout resource and passes it
 * to bind, which checks every required child and creates the binding through the private
 * constructor. The binding only collects references. Which container is visible, and what fills
 * the two RecyclerViews, is left to whoever holds it.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentServiceAppointmentsBinding implements ViewBinding {
  /**
   * Exposed as ConstraintLayout through getRoot; the cast in bind is what makes that type hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final RecyclerView completedAppointmentList;

  @NonNull
  public final TextView completedAppointmentsTitle;

  @NonNull
  public final Button increaseAccessCta;

  /**
   * Both containers are bound unconditionally, so the layout must contain them even in states
   * where they stay hidden, or bind fails.
   */
  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final LinearLayout linRestricted;

  @NonNull
  public final TextView newAppointmentsTitle;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final TextView restrictedContentText;

  @NonNull
  public final ImageView restrictedLabel;

  @NonNull
  public final TextView serviceAppointmentsTitle;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final RecyclerView upcomingAppointmentRecycler;

  /**
   * Reachable only from bind, after each of its thirteen lookups returned a non-null view.
   */
  private FragmentServiceAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull RecyclerView completedAppointmentList,
      @NonNull TextView completedAppointmentsTitle, @NonNull Button increaseAccessCta,
      @NonNull LinearLayout linEmpty, @NonNull LinearLayout linRestricted,
      @NonNull TextView newAppointmentsTitle, @NonNull Button primaryCta,
      @NonNull TextView restrictedContentText, @NonNull ImageView restrictedLabel,
      @NonNull TextView serviceAppointmentsTitle, @NonNull LinearLayout topContent,
      @NonNull RecyclerView upcomingAppointmentRecycler) {
    this.rootView = rootView;
    this.body = body;
    this.completedAppointmentList = completedAppointmentList;
    this.completedAppointmentsTitle = completedAppointmentsTitle;
    this.increaseAccessCta = increaseAccessCta;
    this.linEmpty = linEmpty;
    this.linRestricted = linRestricted;
    this.newAppointmentsTitle = newAppointmentsTitle;
    this.primaryCta = primaryCta;
    this.restrictedContentText = restrictedContentText;
    this.restrictedLabel = restrictedLabel;
    this.serviceAppointmentsTitle = serviceAppointmentsTitle;
    this.topContent = topContent;
    this.upcomingAppointmentRecycler = upcomingAppointmentRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params from a container.
   */
  @NonNull
  public static FragmentServiceAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself, which is what bind
   * expects. Attachment, when requested, goes through parent.addView and so needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentServiceAppointmentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in alphabetical id order, from body to upcoming_appointment_recycler, and stops at
   * the first miss. For example, a tree missing lin_restricted and top_content fails on
   * lin_restricted, the sixth check, and top_content, the twelfth, is never looked up.
   */
  @NonNull
  public static FragmentServiceAppointmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break carries control past the return with id left at the lookup that failed.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.completed_appointment_list;
      RecyclerView completedAppointmentList = ViewBindings.findChildViewById(rootView, id);
      if (completedAppointmentList == null) {
        break missingId;
      }

      id = R.id.completed_appointments_title;
      TextView completedAppointmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedAppointmentsTitle == null) {
        break missingId;
      }

      id = R.id.increase_access_cta;
      Button increaseAccessCta = ViewBindings.findChildViewById(rootView, id);
      if (increaseAccessCta == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.lin_restricted;
      LinearLayout linRestricted = ViewBindings.findChildViewById(rootView, id);
      if (linRestricted == null) {
        break missingId;
      }

      id = R.id.new_appointments_title;
      TextView newAppointmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newAppointmentsTitle == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.restricted_content_text;
      TextView restrictedContentText = ViewBindings.findChildViewById(rootView, id);
      if (restrictedContentText == null) {
        break missingId;
      }

      id = R.id.restricted_label;
      ImageView restrictedLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictedLabel == null) {
        break missingId;
      }

      id = R.id.service_appointments_title;
      TextView serviceAppointmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceAppointmentsTitle == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.upcoming_appointment_recycler;
      RecyclerView upcomingAppointmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upcomingAppointmentRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentServiceAppointmentsBinding((ConstraintLayout) rootView, body,
          completedAppointmentList, completedAppointmentsTitle, increaseAccessCta, linEmpty,
          linRestricted, newAppointmentsTitle, primaryCta, restrictedContentText, restrictedLabel,
          serviceAppointmentsTitle, topContent, upcomingAppointmentRecycler);
    }
    // Reports only the first missing id, by resource name. Raising the exception instead of
    // returning means no binding exists with unset views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
