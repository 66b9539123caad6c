/*
 * Binds the views of the fragment_stop_service_select_backup_date layout, a calendar screen with
 * month navigation icons, to typed final fields. inflate turns the layout resource into a view
 * tree and hands its root to bind. bind checks ten required ids in a fixed order, from
 * calendar_view through toolbar_cancel, and wraps progress_bar in an OutageReportProgressBinding.
 * Only a fully resolved set of views reaches the private constructor. Otherwise bind throws a
 * NullPointerException naming the first absent id, so every public field is non-null on a returned
 * instance.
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
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStopServiceSelectBackupDateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The calendar library's CalendarView. It is required, so a layout variant without it fails in
   * bind at the very first lookup.
   */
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

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Reached only from bind, which guarantees that none of the ten arguments is null.
   */
  private FragmentStopServiceSelectBackupDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView monthText,
      @NonNull ImageView nextMonthIcon, @NonNull ImageView previousMonthIcon,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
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
  public static FragmentStopServiceSelectBackupDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceSelectBackupDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; with true it
    // would return the parent. Attachment is then done by hand with addView. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stop_service_select_backup_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceSelectBackupDateBinding bind(@NonNull View rootView) {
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
      // Found as a plain View and then wrapped by the nested binding's own bind. Any exception
      // from it stops bind before subtitle, title, toolbar and toolbar_cancel are looked up.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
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

      // The cast to ConstraintLayout runs last, so a missing child id is reported before any
      // mismatch in the root's type.
      return new FragmentStopServiceSelectBackupDateBinding((ConstraintLayout) rootView,
          calendarView, monthText, nextMonthIcon, previousMonthIcon, primaryCta,
          binding_progressBar, subtitle, title, toolbar, toolbarCancel);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if
    // calendar_view and month_text resolve but next_month_icon does not, the message ends with a
    // name of the form package:id/next_month_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
