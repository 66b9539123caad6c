/*
 * Gives typed access to the FrameLayout root of activity_app_tour and nothing else, because the
 * layout exposes no child views. Both inflate overloads pass the inflated view to bind, which
 * checks it and casts it.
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

/**
 * Binding for activity_app_tour. The tour itself is the fragment the layout declares, which view
 * binding does not expose.
 */
public final class ActivityAppTourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAppTourBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTourBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null. This check fails at once with
    // an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ActivityAppTourBinding((FrameLayout) rootView);
  }
}
