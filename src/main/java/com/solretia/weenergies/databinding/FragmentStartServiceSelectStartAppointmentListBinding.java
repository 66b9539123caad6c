/*
 * Holds typed references to the views of the start-appointment-list fragment layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind finds each required child by id, wraps the progress_bar include in a
 * StartServiceProgressBinding, and hands everything to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. Every field is final, so an instance is a fixed
 * snapshot of one inflated tree.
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
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceSelectStartAppointmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView datesRecycler;

  @NonNull
  public final HtmlTextView fragmentSubtitle;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final Button primaryCta;

  /**
   * Not a View: the included progress layout is exposed through its own binding, which bind builds
   * from the View it finds at progress_bar.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStartServiceSelectStartAppointmentListBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView datesRecycler,
      @NonNull HtmlTextView fragmentSubtitle, @NonNull TextView fragmentTitleSetup,
      @NonNull Button primaryCta, @NonNull StartServiceProgressBinding progressBar,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.datesRecycler = datesRecycler;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceSelectStartAppointmentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceSelectStartAppointmentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so bind receives the layout's own root rather than
    // the parent. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_start_service_select_start_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceSelectStartAppointmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id still names the view that failed.
    // The order of the checks decides which one is reported: if both toolbar and toolbar_cancel
    // are absent, the message names toolbar because it is checked first.
    missingId: {
      id = R.id.dates_recycler;
      RecyclerView datesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (datesRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle;
      HtmlTextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after progress_bar was found, so the nested bind never receives null.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from some other layout.
      return new FragmentStartServiceSelectStartAppointmentListBinding((ConstraintLayout) rootView,
          datesRecycler, fragmentSubtitle, fragmentTitleSetup, primaryCta, binding_progressBar,
          toolbar, toolbarCancel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
