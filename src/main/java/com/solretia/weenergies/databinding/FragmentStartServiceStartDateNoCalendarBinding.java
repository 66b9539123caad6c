/*
 * Binds the start-date layout that has no calendar. Instead it shows a start-date card with title,
 * date and message texts, an arrow image, two dividers and a nested ConstraintLayout container,
 * plus the title, subtitle, toolbar buttons, primary button and an included progress layout.
 * inflate creates that layout and passes its root to bind. bind looks up the thirteen required
 * children in alphabetical-by-id order and wraps progress_bar in a StartServiceProgressBinding. It
 * then constructs an immutable holder; getRoot returns the outer ConstraintLayout. A missing child
 * aborts the whole binding with a NullPointerException naming that child.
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

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceStartDateNoCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, since bind needs nothing more specific from it.
   */
  @NonNull
  public final View bottomDateDivider;

  @NonNull
  public final Button primaryCta;

  /**
   * The included progress layout, held as its own binding built from the View found at
   * progress_bar.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final ImageView requesterInformationArrow;

  @NonNull
  public final TextView startDateCardDate;

  @NonNull
  public final TextView startDateCardMessage;

  @NonNull
  public final TextView startDateCardTitle;

  /**
   * A ConstraintLayout inside the root, distinct from rootView. bind takes its type from the
   * assignment, so a different view class at this id would not match.
   */
  @NonNull
  public final ConstraintLayout startDateContainer;

  /**
   * Like bottomDateDivider, only the base View type is required here.
   */
  @NonNull
  public final View startDateDivider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStartServiceStartDateNoCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDateDivider, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar,
      @NonNull ImageView requesterInformationArrow, @NonNull TextView startDateCardDate,
      @NonNull TextView startDateCardMessage, @NonNull TextView startDateCardTitle,
      @NonNull ConstraintLayout startDateContainer, @NonNull View startDateDivider,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.bottomDateDivider = bottomDateDivider;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.requesterInformationArrow = requesterInformationArrow;
    this.startDateCardDate = startDateCardDate;
    this.startDateCardMessage = startDateCardMessage;
    this.startDateCardTitle = startDateCardTitle;
    this.startDateContainer = startDateContainer;
    this.startDateDivider = startDateDivider;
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
  public static FragmentStartServiceStartDateNoCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceStartDateNoCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done manually so that bind always
    // sees the layout's own root. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_start_service_start_date_no_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceStartDateNoCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits early on the first null lookup, with id already set to the failing view's
    // id. Thirteen lookups run in a fixed order, so if start_date_card_title and title are both
    // missing, start_date_card_title is reported because it comes first.
    missingId: {
      id = R.id.bottom_date_divider;
      View bottomDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDateDivider == null) {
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
      // Built only after progress_bar is known to be non-null. If a later lookup fails, this
      // binding is dropped along with the other found views.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

      id = R.id.requester_information_arrow;
      ImageView requesterInformationArrow = ViewBindings.findChildViewById(rootView, id);
      if (requesterInformationArrow == null) {
        break missingId;
      }

      id = R.id.start_date_card_date;
      TextView startDateCardDate = ViewBindings.findChildViewById(rootView, id);
      if (startDateCardDate == null) {
        break missingId;
      }

      id = R.id.start_date_card_message;
      TextView startDateCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (startDateCardMessage == null) {
        break missingId;
      }

      id = R.id.start_date_card_title;
      TextView startDateCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateCardTitle == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      // The lookup infers ConstraintLayout from the variable type; a view of another class at this
      // id would fail at that inferred cast rather than return null.
      ConstraintLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_divider;
      View startDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDateDivider == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout; every
      // child check passes before this cast runs.
      return new FragmentStartServiceStartDateNoCalendarBinding((ConstraintLayout) rootView,
          bottomDateDivider, primaryCta, binding_progressBar, requesterInformationArrow,
          startDateCardDate, startDateCardMessage, startDateCardTitle, startDateContainer,
          startDateDivider, subtitle, title, toolbar, toolbarCancel);
    }
    // Reached only from a break. The numeric id is converted to its full resource name so the
    // exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
