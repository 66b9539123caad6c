/*
 * Binds the loading_spinner layout, whose root FrameLayout is the only view this class exposes.
 * loadingSpinnerFrame and the root are the same object, so bind needs no lookup by id.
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

public final class LoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout loadingSpinnerFrame;

  private LoadingSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingSpinnerFrame) {
    this.rootView = rootView;
    this.loadingSpinnerFrame = loadingSpinnerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so bind gets the FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only explicit failure path, and it throws
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout loadingSpinnerFrame = (FrameLayout) rootView;

    return new LoadingSpinnerBinding((FrameLayout) rootView, loadingSpinnerFrame);
  }
}
