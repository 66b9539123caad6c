/*
 * Wraps the calendar header list item: a FrameLayout root holding one included legend layout. The
 * legend is exposed as its own CalendarDayLegendBinding rather than as a raw view. bind finds the
 * included view by id and leaves binding its children to CalendarDayLegendBinding.bind.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemCalendarDayHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  private ListItemCalendarDayHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarDayLegendBinding legendLayout) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the item root is returned rather than the parent. The
    // optional addView step is what actually attaches it.
    View root = inflater.inflate(R.layout.list_item_calendar_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarDayHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Anything CalendarDayLegendBinding.bind throws for the included view passes straight out of
      // this method. Only a null lookup reaches the error path below.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      return new ListItemCalendarDayHeaderBinding((FrameLayout) rootView, binding_legendLayout);
    }
    // legendLayout is the only lookup here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
