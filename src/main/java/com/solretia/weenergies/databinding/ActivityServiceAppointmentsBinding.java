/*
 * Binds the activity_service_appointments layout, whose ConstraintLayout root holds a fragment
 * container, a row of tabs, a line under the tabs and the toolbar. The inflate overloads create
 * the view tree and hand it to bind, which resolves the four children in order and stores them in
 * final fields. Construction is all-or-nothing: a missing child aborts it with an exception, so no
 * field is ever left null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityServiceAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linTabs;

  /**
   * Typed only as View, so whatever widget class carries the tab_bottom_line id is accepted.
   */
  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityServiceAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linTabs,
      @NonNull View tabBottomLine, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linTabs = linTabs;
    this.tabBottomLine = tabBottomLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its lookups and its ConstraintLayout cast. Attaching happens separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAppointmentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run fragment_container, lin_tabs, tab_bottom_line, then toolbar. A null result
    // breaks out here, and the later ids are never checked.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lin_tabs;
      LinearLayout linTabs = ViewBindings.findChildViewById(rootView, id);
      if (linTabs == null) {
        break missingId;
      }

      id = R.id.tab_bottom_line;
      View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityServiceAppointmentsBinding((ConstraintLayout) rootView, fragmentContainer,
          linTabs, tabBottomLine, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
