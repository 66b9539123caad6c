/*
 * Binds the views of the fragment_stop_service_select_date layout, a list of dates plus a
 * more-options text, to typed final fields. inflate produces the view tree, and bind resolves
 * eight required ids in a fixed order, wrapping progress_bar in an OutageReportProgressBinding
 * along the way. If all eight are present, bind builds the instance through the private
 * constructor. Otherwise it throws, naming the first missing id in lookup order. A returned
 * binding therefore never has a null field.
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

public final class FragmentStopServiceSelectDateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout before storing it here.
   */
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
   * Looked up last. If the layout lacks both this view and an earlier one, the earlier id is the
   * one named in the exception.
   */
  @NonNull
  public final TextView txtMoreOptions;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private FragmentStopServiceSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRecycler, @NonNull HtmlTextView fragmentSubtitle,
      @NonNull TextView fragmentTitleSetup, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel, @NonNull TextView txtMoreOptions) {
    this.rootView = rootView;
    this.datesRecycler = datesRecycler;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.txtMoreOptions = txtMoreOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopServiceSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs, rather
    // than the parent. A true attachToParent with a null parent would fail at the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_stop_service_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceSelectDateBinding bind(@NonNull View rootView) {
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
      // Wraps the progress_bar subtree in its own binding before toolbar, toolbar_cancel and
      // txt_more_options are checked.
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

      id = R.id.txt_more_options;
      TextView txtMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreOptions == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. It only runs once every child lookup has passed.
      return new FragmentStopServiceSelectDateBinding((ConstraintLayout) rootView, datesRecycler,
          fragmentSubtitle, fragmentTitleSetup, primaryCta, binding_progressBar, toolbar,
          toolbarCancel, txtMoreOptions);
    }
    // For example, if every view except txt_more_options is found, id still holds
    // R.id.txt_more_options and the message ends with a name of the form
    // package:id/txt_more_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
