/*
 * Holds typed references to the views of the service appointment detail layout, so calling code
 * can reach its texts, buttons, date list and toolbar without repeated lookups. Either inflate
 * overload turns the layout resource into a view tree and hands it to bind. bind finds each
 * required child by id in a fixed order and builds the instance through the private constructor.
 * bind can also be called on its own for a tree inflated elsewhere. Every reference is final and
 * set once, so the binding always reflects the tree it was built from, and a new tree needs a new
 * bind call.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentServiceAppointmentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentTimeMessage;

  @NonNull
  public final TextView appointmentTimeTitle;

  @NonNull
  public final TextView contactInfoContent;

  @NonNull
  public final TextView contactInfoTitle;

  @NonNull
  public final Button primaryCta;

  /**
   * Only the RecyclerView is stored here; this class sets no adapter or layout manager, so the
   * caller must attach them before any dates appear.
   */
  @NonNull
  public final RecyclerView recyclerDates;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView serviceAddressContent;

  @NonNull
  public final TextView serviceAddressTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarDone;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null; the constructor stores them without further checks.
   */
  private FragmentServiceAppointmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentTimeMessage, @NonNull TextView appointmentTimeTitle,
      @NonNull TextView contactInfoContent, @NonNull TextView contactInfoTitle,
      @NonNull Button primaryCta, @NonNull RecyclerView recyclerDates,
      @NonNull Button secondaryCta, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView serviceAddressContent,
      @NonNull TextView serviceAddressTitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarDone) {
    this.rootView = rootView;
    this.appointmentTimeMessage = appointmentTimeMessage;
    this.appointmentTimeTitle = appointmentTimeTitle;
    this.contactInfoContent = contactInfoContent;
    this.contactInfoTitle = contactInfoTitle;
    this.primaryCta = primaryCta;
    this.recyclerDates = recyclerDates;
    this.secondaryCta = secondaryCta;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.serviceAddressContent = serviceAddressContent;
    this.serviceAddressTitle = serviceAddressTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDone = toolbarDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static FragmentServiceAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to the inflater so the root's layout params are created for that
   * parent. Attachment is kept false there and done by addView instead, so the inflater returns
   * the layout root itself, which bind needs, rather than the parent. attachToParent true
   * therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentServiceAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_appointment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView by id in the order below, and the first one not
   * found stops the search. For example, if the tree lacks both primary_cta and toolbar, only
   * primary_cta is reported, because it is the fifth check and toolbar the fifteenth. rootView
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentServiceAppointmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup, skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.appointment_time_message;
      TextView appointmentTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeMessage == null) {
        break missingId;
      }

      id = R.id.appointment_time_title;
      TextView appointmentTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimeTitle == null) {
        break missingId;
      }

      id = R.id.contact_info_content;
      TextView contactInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContent == null) {
        break missingId;
      }

      id = R.id.contact_info_title;
      TextView contactInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.recycler_dates;
      RecyclerView recyclerDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDates == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.service_address_content;
      TextView serviceAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressContent == null) {
        break missingId;
      }

      id = R.id.service_address_title;
      TextView serviceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_done;
      Button toolbarDone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new FragmentServiceAppointmentDetailBinding((ConstraintLayout) rootView,
          appointmentTimeMessage, appointmentTimeTitle, contactInfoContent, contactInfoTitle,
          primaryCta, recyclerDates, secondaryCta, separator1, separator2, separator3, separator4,
          serviceAddressContent, serviceAddressTitle, title, toolbar, toolbarDone);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
