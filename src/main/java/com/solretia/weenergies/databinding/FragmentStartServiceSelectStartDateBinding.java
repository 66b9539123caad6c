/*
 * Gives typed access to the start-date picker layout: a CalendarView, a month label with previous
 * and next icons, a subtitle, a title, toolbar buttons, the primary button and an included
 * progress layout. Both inflate overloads inflate that layout and delegate to bind. bind resolves
 * all ten children in a fixed order and stops at the first one missing. Otherwise it builds an
 * immutable instance whose rootView is returned by getRoot. The progress include is bound
 * separately through StartServiceProgressBinding and kept as that binding, not as a View.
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

public final class FragmentStartServiceSelectStartDateBinding implements ViewBinding {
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

  /**
   * A nested binding for the progress_bar include; its views are reached through this object
   * rather than through this class.
   */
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

  private FragmentStartServiceSelectStartDateBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the returned root without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added manually afterwards, so
    // bind still receives the layout's root and not the parent. A true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_start_service_select_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceSelectStartDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any null lookup breaks out with id
    // still set to that view's id, and only a fully successful pass returns from inside. With
    // calendar_view present but month_text absent, id is month_text at the break, and that name
    // appears in the exception.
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
      // The nested binding is created as soon as its root is found, before the remaining lookups.
      // A later missing view still ends in the exception, and this binding is discarded.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout; the
      // lookups above do not check the root's own type.
      return new FragmentStartServiceSelectStartDateBinding((ConstraintLayout) rootView, calendarView,
          monthText, nextMonthIcon, previousMonthIcon, primaryCta, binding_progressBar, subtitle,
          title, toolbar, toolbarCancel);
    }
    // Only the break path reaches here. The numeric id becomes its package:type/entry resource
    // name, and the NullPointerException reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
