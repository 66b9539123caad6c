/*
 * Binds the start-date list layout, which shows dates in a RecyclerView. Beside it are a title, a
 * subtitle, toolbar buttons, the primary button, a more-options text and an included progress
 * layout. inflate creates the layout and routes its root through bind. bind checks the eight
 * children in a fixed order, binds the progress include through StartServiceProgressBinding, and
 * passes all of them to the private constructor. Callers then read the public final fields, or the
 * root through getRoot, for the life of that view tree.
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

public final class FragmentStartServiceSelectStartDateListBinding implements ViewBinding {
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
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Checked last in bind, so it is reported as missing only when every other required view was
   * found.
   */
  @NonNull
  public final TextView txtMoreOptions;

  private FragmentStartServiceSelectStartDateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView datesRecycler, @NonNull HtmlTextView fragmentSubtitle,
      @NonNull TextView fragmentTitleSetup, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar, @NonNull WecToolbar toolbar,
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
    // Always a ConstraintLayout, because bind casts the root before constructing this object.
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned root is the
    // layout itself. The parent still supplies layout params, and the manual addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_service_select_start_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id first and breaks out on null, so the code after the block always knows
    // which id was missing. Reordering these steps changes which id is reported when several are
    // absent.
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
      // progress_bar is an include, so it is found as a plain View and then wrapped in its own
      // binding type before the remaining checks.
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

      id = R.id.txt_more_options;
      TextView txtMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreOptions == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root. The child checks
      // run before the cast, so a wrong root with missing children reports the missing child
      // first.
      return new FragmentStartServiceSelectStartDateListBinding((ConstraintLayout) rootView,
          datesRecycler, fragmentSubtitle, fragmentTitleSetup, primaryCta, binding_progressBar,
          toolbar, toolbarCancel, txtMoreOptions);
    }
    // Runs only after a break. The numeric id is turned into its resource name, for example a
    // package:id/txt_more_options form, and reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
