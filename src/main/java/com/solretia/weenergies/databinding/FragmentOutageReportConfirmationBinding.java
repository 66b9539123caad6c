/*
 * Gives typed access to the fragment_outage_report_confirmation layout: a confirm icon, title and
 * two subtitle texts, a hazard block with icon, title and subtitle, a bottom section, a primary
 * button, a toolbar and a nested progress binding. Both inflate overloads create the view tree and
 * call bind, which can also be used on a tree inflated elsewhere. bind checks twelve ids one after
 * another, builds the nested OutageReportProgressBinding right after finding its view, and throws
 * on the first missing id. On success it returns an instance whose fields are set once in the
 * private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentOutageReportConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TextView fragmentSubtitleSetup;

  @NonNull
  public final TextView fragmentSubtitleSetupBelow;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final ImageView hazardIcon;

  /**
   * This ConstraintLayout sits inside the root ConstraintLayout. hazardIcon, hazardTitle and
   * hazardSubtitle are looked up from the root, not from this section.
   */
  @NonNull
  public final ConstraintLayout hazardSection;

  @NonNull
  public final TextView hazardSubtitle;

  @NonNull
  public final TextView hazardTitle;

  @NonNull
  public final ImageView iconConfirm;

  @NonNull
  public final Button primaryCta;

  /**
   * This field holds a nested binding built from the view found under progress_bar, not the view
   * itself.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentOutageReportConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull TextView fragmentSubtitleSetup,
      @NonNull TextView fragmentSubtitleSetupBelow, @NonNull TextView fragmentTitleSetup,
      @NonNull ImageView hazardIcon, @NonNull ConstraintLayout hazardSection,
      @NonNull TextView hazardSubtitle, @NonNull TextView hazardTitle,
      @NonNull ImageView iconConfirm, @NonNull Button primaryCta,
      @NonNull OutageReportProgressBinding progressBar, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.fragmentSubtitleSetup = fragmentSubtitleSetup;
    this.fragmentSubtitleSetupBelow = fragmentSubtitleSetupBelow;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.hazardIcon = hazardIcon;
    this.hazardSection = hazardSection;
    this.hazardSubtitle = hazardSubtitle;
    this.hazardTitle = hazardTitle;
    this.iconConfirm = iconConfirm;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageReportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutageReportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_outage_report_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutageReportConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its lookup. On a break, id therefore names the first
    // missing view in the order bottom_section through toolbar.
    missingId: {
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle_setup;
      TextView fragmentSubtitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitleSetup == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle_setup_below;
      TextView fragmentSubtitleSetupBelow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitleSetupBelow == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.hazard_icon;
      ImageView hazardIcon = ViewBindings.findChildViewById(rootView, id);
      if (hazardIcon == null) {
        break missingId;
      }

      id = R.id.hazard_section;
      ConstraintLayout hazardSection = ViewBindings.findChildViewById(rootView, id);
      if (hazardSection == null) {
        break missingId;
      }

      id = R.id.hazard_subtitle;
      TextView hazardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hazardSubtitle == null) {
        break missingId;
      }

      id = R.id.hazard_title;
      TextView hazardTitle = ViewBindings.findChildViewById(rootView, id);
      if (hazardTitle == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and the field carries the same
      // name unchanged.
      id = R.id.iconConfirm;
      ImageView iconConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iconConfirm == null) {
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
      // The nested binding is built before toolbar is checked. If this call throws, the missing-id
      // message below is never reached.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      // toolbar is checked last, so it is reported only when every other view was found.
      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout. The argument order must match the
      // constructor's, with binding_progressBar just before toolbar.
      return new FragmentOutageReportConfirmationBinding((ConstraintLayout) rootView, bottomSection,
          fragmentSubtitleSetup, fragmentSubtitleSetupBelow, fragmentTitleSetup, hazardIcon,
          hazardSection, hazardSubtitle, hazardTitle, iconConfirm, primaryCta, binding_progressBar,
          toolbar);
    }
    // getResourceName turns the stored int id into its full resource name, so the exception text
    // names the view, for example hazard_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
