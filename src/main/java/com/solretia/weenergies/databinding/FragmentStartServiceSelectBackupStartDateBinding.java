/*
 * Maps the fragment_start_service_select_backup_start_date layout to ten typed view fields, among
 * them the imported CalendarView and two ImageViews, on top of a ConstraintLayout root. Callers
 * either use inflate, which inflates detached and then calls bind, or call bind on a root they
 * already have. bind resolves each view beneath the root in alphabetical id order and converts
 * progress_bar into a StartServiceProgressBinding. It returns a new holder only when no view is
 * missing; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentStartServiceSelectBackupStartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the imported CalendarView class, so the layout must declare that class at
   * calendar_view or the assignment in bind fails with a ClassCastException at runtime.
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
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final HtmlTextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private: instances are built only by bind, after every view passed here has been checked for
   * null.
   */
  private FragmentStartServiceSelectBackupStartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView monthText,
      @NonNull ImageView nextMonthIcon, @NonNull ImageView previousMonthIcon,
      @NonNull Button primaryCta, @NonNull StartServiceProgressBinding progressBar,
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

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceSelectBackupStartDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceSelectBackupStartDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, not parent, which bind needs;
    // parent still provides layout params, and attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_start_service_select_backup_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceSelectBackupStartDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup exits this labeled block, skipping the return, and leaves id set to the
    // identifier that failed for the throw below.
    missingId: {
      // Order is alphabetical by id name: with both month_text and title missing, the message
      // names month_text.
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
      // Looked up as a plain View and turned into a nested binding only after the null check, so a
      // missing include is reported as progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      StartServiceProgressBinding binding_progressBar =
          StartServiceProgressBinding.bind(progressBar);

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

      // Reaching here means all ten views exist; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentStartServiceSelectBackupStartDateBinding((ConstraintLayout) rootView,
          calendarView, monthText, nextMonthIcon, previousMonthIcon, primaryCta, binding_progressBar,
          subtitle, title, toolbar, toolbarCancel);
    }
    // Converts the integer id into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
