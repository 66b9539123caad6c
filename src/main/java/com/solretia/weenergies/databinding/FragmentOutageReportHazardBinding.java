/*
 * Binds a ConstraintLayout-rooted layout resource to typed references for its twelve child views,
 * among them two RecyclerViews, an HtmlTextView and an included progress layout held as a nested
 * binding. The inflate overloads only create the view tree and delegate to bind, which finds each
 * child by ID in a fixed order. If any child is absent, bind stops there and throws with that ID's
 * resource name. Otherwise it passes every reference to the private constructor. The resulting
 * object has no behaviour beyond exposing those final fields and the root view.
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

public final class FragmentOutageReportHazardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorPermissions;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final HtmlTextView outageAddMediaHeader;

  @NonNull
  public final TextView outageHazardDownedLineTip;

  /**
   * Only the RecyclerView reference is bound here; adapters and layout managers have to be
   * attached by whoever uses this binding before the list shows items.
   */
  @NonNull
  public final RecyclerView outageHazardList;

  @NonNull
  public final RecyclerView outageMediaList;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final TextView questionInstructions;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Reached only from bind once all twelve lookups have returned views, so none of the stored
   * references can be null.
   */
  private FragmentOutageReportHazardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorPermissions, @NonNull TextView fragmentSubtitleSetup,
      @NonNull TextView fragmentTitleSetup, @NonNull HtmlTextView outageAddMediaHeader,
      @NonNull TextView outageHazardDownedLineTip, @NonNull RecyclerView outageHazardList,
      @NonNull RecyclerView outageMediaList, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull TextView questionInstructions,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.errorPermissions = errorPermissions;
    this.fragmentSubtitleSetup = fragmentSubtitleSetup;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.outageAddMediaHeader = outageAddMediaHeader;
    this.outageHazardDownedLineTip = outageHazardDownedLineTip;
    this.outageHazardList = outageHazardList;
    this.outageMediaList = outageMediaList;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.questionInstructions = questionInstructions;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageReportHazardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the view itself; attachment happens on the
    // next lines only when attachToParent is true, which requires a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_outage_report_hazard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportHazardBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so that at a break it identifies the view that was not
    // found.
    int id;
    // Labeled block used as an early exit: any null lookup jumps past the return to the exception
    // at the end of the method.
    missingId: {
      id = R.id.error_permissions;
      TextView errorPermissions = ViewBindings.findChildViewById(rootView, id);
      if (errorPermissions == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle_setup;
      TextView fragmentSubtitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitleSetup == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.outage_add_media_header;
      // The variable's type drives the generic return type of findChildViewById, so this ID must
      // resolve to an HtmlTextView or the assignment throws ClassCastException.
      HtmlTextView outageAddMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (outageAddMediaHeader == null) {
        break missingId;
      }

      id = R.id.outage_hazard_downed_line_tip;
      TextView outageHazardDownedLineTip = ViewBindings.findChildViewById(rootView, id);
      if (outageHazardDownedLineTip == null) {
        break missingId;
      }

      id = R.id.outage_hazard_list;
      RecyclerView outageHazardList = ViewBindings.findChildViewById(rootView, id);
      if (outageHazardList == null) {
        break missingId;
      }

      id = R.id.outage_media_list;
      RecyclerView outageMediaList = ViewBindings.findChildViewById(rootView, id);
      if (outageMediaList == null) {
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
      // The progress container is looked up as a plain View and handed to its own binding, which
      // exposes the included layout's children through the progressBar field.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.question_instructions;
      TextView questionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (questionInstructions == null) {
        break missingId;
      }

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

      // Casting rootView to ConstraintLayout happens only after every lookup succeeds, so a root
      // of another class fails here with ClassCastException even when all twelve children exist.
      return new FragmentOutageReportHazardBinding((ConstraintLayout) rootView, errorPermissions,
          fragmentSubtitleSetup, fragmentTitleSetup, outageAddMediaHeader,
          outageHazardDownedLineTip, outageHazardList, outageMediaList, primaryCta,
          binding_progressBar, questionInstructions, toolbar, toolbarCancel);
    }
    // Lookup order decides which ID is reported; for example, with both outage_media_list and
    // toolbar_cancel absent the message names outage_media_list, which is checked seventh of
    // twelve, and getResourceName supplies it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
