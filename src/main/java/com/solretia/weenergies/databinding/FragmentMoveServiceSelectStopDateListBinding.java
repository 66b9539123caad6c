/*
 * Binds the stop-date list layout to typed references. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and wraps the included progress section
 * in its own MoveOrdersProgressBinding. The constructor is private, so an instance exists only
 * after every lookup in bind has succeeded. That is why each public field can be read without a
 * null check. A missing child instead ends bind with a NullPointerException that carries that
 * view's resource name.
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

/**
 * Holds the root plus eight child references, all final and set once by the constructor.
 */
public final class FragmentMoveServiceSelectStopDateListBinding implements ViewBinding {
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
   * A nested binding over the included progress layout rather than a plain view, so that layout's
   * own children are reached through it.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final TextView txtMoreOptions;

  private FragmentMoveServiceSelectStopDateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRecycler, @NonNull HtmlTextView fragmentSubtitle,
      @NonNull TextView fragmentTitleSetup, @NonNull Button primaryCta,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull WecToolbar toolbar,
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
  public static FragmentMoveServiceSelectStopDateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceSelectStopDateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root; attachment is
    // false here, so the call returns the layout's own root, not the parent. Attaching is done by
    // the next step.
    View root = inflater.inflate(R.layout.fragment_move_service_select_stop_date_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceSelectStopDateListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.dates_recycler;
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; with both toolbar and txt_more_options absent, the message names toolbar.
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
      // Found as a plain View because it is the root of an included layout; it is wrapped in its
      // own binding before the next lookup.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentMoveServiceSelectStopDateListBinding((ConstraintLayout) rootView,
          datesRecycler, fragmentSubtitle, fragmentTitleSetup, primaryCta, binding_progressBar,
          toolbar, toolbarCancel, txtMoreOptions);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
