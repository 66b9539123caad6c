/*
 * Binds the views of the fragment_stop_service_select_appointment layout to typed final fields, so
 * callers do not look the views up themselves. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the seven required children in a fixed order and wraps
 * the progress_bar child in its own OutageReportProgressBinding. Only then does it call the
 * private constructor. If any id is absent, bind throws instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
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

public final class FragmentStopServiceSelectAppointmentBinding implements ViewBinding {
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

  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private, so bind is the only caller, and it gets here only after every lookup has succeeded.
   */
  private FragmentStopServiceSelectAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRecycler, @NonNull HtmlTextView fragmentSubtitle,
      @NonNull TextView fragmentTitleSetup, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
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
  public static FragmentStopServiceSelectAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params taken from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceSelectAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so that its layout params
    // apply. A true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_stop_service_select_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceSelectAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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
      // The progress bar child is wrapped in its own binding before the toolbar lookups, so if
      // that nested bind throws, the later ids are never checked.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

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

      // The cast assumes the inflated root is a ConstraintLayout. Because it runs only after all
      // lookups pass, a missing id is always reported before a wrong root type.
      return new FragmentStopServiceSelectAppointmentBinding((ConstraintLayout) rootView,
          datesRecycler, fragmentSubtitle, fragmentTitleSetup, primaryCta, binding_progressBar,
          toolbar, toolbarCancel);
    }
    // id still holds the value assigned just before the failed lookup. For example, if
    // dates_recycler is found but fragment_subtitle is not, the message ends with a resource name
    // of the form package:id/fragment_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
