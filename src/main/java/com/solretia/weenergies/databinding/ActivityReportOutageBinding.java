/*
 * Wraps the report outage layout, whose root is a FrameLayout with no children that bind needs to
 * find. bind makes no lookups: the root itself serves both as the root and as the fragment
 * container, so a root of another class throws a ClassCastException.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class ActivityReportOutageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityReportOutageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportOutageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportOutageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_outage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportOutageBinding bind(@NonNull View rootView) {
    // Guards against a null root explicitly, because with no lookups nothing else here would use
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    // Both constructor arguments are the same view, so getRoot() and fragmentContainer always
    // refer to one object.
    return new ActivityReportOutageBinding((FrameLayout) rootView, fragmentContainer);
  }
}
