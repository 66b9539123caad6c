/*
 * Wraps the calendar day cell layout, binding its root ConstraintLayout to two text views and an
 * overlay view. Both inflate variants end in bind, which requires all three children. If any is
 * missing, bind throws and names the first absent one.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternativeText;

  @NonNull
  public final View dayOverlayView;

  @NonNull
  public final TextView dayText;

  private ListItemCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternativeText, @NonNull View dayOverlayView, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.alternativeText = alternativeText;
    this.dayOverlayView = dayOverlayView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the cell root rather than the parent, so bind
    // can search it. Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.list_item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarDayBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Checks go alternative_text, then day_overlay_view, then day_text. If alternative_text is
    // missing, the other two are never looked up.
    missingId: {
      id = R.id.alternative_text;
      TextView alternativeText = ViewBindings.findChildViewById(rootView, id);
      if (alternativeText == null) {
        break missingId;
      }

      id = R.id.day_overlay_view;
      View dayOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (dayOverlayView == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // dayOverlayView is held as a plain View, so any view type with that id is accepted. The two
      // text fields must be TextView, or their assignments throw ClassCastException.
      return new ListItemCalendarDayBinding((ConstraintLayout) rootView, alternativeText,
          dayOverlayView, dayText);
    }
    // Reached only through a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
