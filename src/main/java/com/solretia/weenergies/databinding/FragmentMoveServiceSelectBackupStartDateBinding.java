/*
 * Binds the layout for choosing a backup start date. It holds a CalendarView with a month label
 * and previous and next icons, a primary button, a title and an HtmlTextView subtitle, a toolbar
 * with a cancel button, and an included progress layout. inflate inflates an unattached root, adds
 * it to a parent when asked, and then calls bind. bind finds each id in order and builds the
 * instance through the private constructor. The first id it cannot find makes bind throw a
 * NullPointerException that names it, so any binding it returns has every field set.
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

public final class FragmentMoveServiceSelectBackupStartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the calendar library's CalendarView; bind fails with ClassCastException if the view
   * with this id is of another class.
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
  public final MoveOrdersProgressBinding progressBar;

  /**
   * Typed as the custom HtmlTextView, so a plain TextView with this id would fail the assignment
   * in bind.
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
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentMoveServiceSelectBackupStartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView monthText,
      @NonNull ImageView nextMonthIcon, @NonNull ImageView previousMonthIcon,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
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
  public static FragmentMoveServiceSelectBackupStartDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceSelectBackupStartDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToRoot is false; the addView below
    // attaches the root only when attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.fragment_move_service_select_backup_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceSelectBackupStartDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the missing view; for example,
      // if month_text is absent, id holds R.id.month_text when the block is left.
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
      // The included progress layout is found as a plain View and then wrapped by its own binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // An exception from this nested bind passes through unchanged and stops the lookups that
      // follow.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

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

      // The cast needs the layout's root to be a ConstraintLayout; another root class fails here
      // with ClassCastException.
      return new FragmentMoveServiceSelectBackupStartDateBinding((ConstraintLayout) rootView,
          calendarView, monthText, nextMonthIcon, previousMonthIcon, primaryCta, binding_progressBar,
          subtitle, title, toolbar, toolbarCancel);
    }
    // The message names the first id not found, for example "com.solretia.weenergies:id/calendar_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing id in lookup order, even if later ones are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
