/*
 * Binds the views of the fragment_stop_service_select_stop_date layout, a calendar screen with
 * month navigation, to typed final fields. inflate builds the view tree, and bind resolves ten
 * required ids in a fixed order, wrapping progress_bar in an OutageReportProgressBinding. All ten
 * must be present before the private constructor runs. The first absent id, in lookup order, is
 * named in a thrown NullPointerException. The field set matches the backup date binding, except
 * that subtitle is an HtmlTextView here rather than a TextView.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStopServiceSelectStopDateBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView nextMonthIcon;

  @NonNull
  public final ImageView previousMonthIcon;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final OutageReportProgressBinding progressBar;

  /**
   * Typed as HtmlTextView, so the subtitle view in this layout must be that class for callers that
   * use it through this field.
   */
  @NonNull
  public final HtmlTextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private FragmentStopServiceSelectStopDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView monthText,
      @NonNull ImageView nextMonthIcon, @NonNull ImageView previousMonthIcon,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
      @NonNull HtmlTextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.monthText = monthText;
    this.nextMonthIcon = nextMonthIcon;
    this.previousMonthIcon = previousMonthIcon;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopServiceSelectStopDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceSelectStopDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root instead of the
    // parent, and addView attaches it afterwards. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_stop_service_select_stop_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceSelectStopDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.next_month_icon;
      ImageView nextMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthIcon == null) {
        break missingId;
      }

      id = R.id.previous_month_icon;
      ImageView previousMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthIcon == null) {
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
      // Wraps the progress_bar subtree in its own binding. If that nested bind throws, subtitle,
      // title, toolbar and toolbar_cancel are never looked up.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      HtmlTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all ten lookups succeed, so a missing child
      // is always reported before a wrong root type.
      return new FragmentStopServiceSelectStopDateBinding((ConstraintLayout) rootView, calendarView,
          monthText, nextMonthIcon, previousMonthIcon, primaryCta, binding_progressBar, subtitle,
          title, toolbar, toolbarCancel);
    }
    // id keeps the value of the failed lookup. For example, a layout lacking only the title view
    // gives a message ending with a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
