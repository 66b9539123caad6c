/*
 * Holds only the FrameLayout root of activity_azure, which has no child views to look up. The
 * inflate overloads feed bind, and bind just checks and casts the root.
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
 * Binding for activity_azure, the screen shown while the sign-in result is handled.
 */
public final class ActivityAzureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAzureBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAzureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAzureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a non-null parent only provides layout params. An attached
    // root needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_azure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAzureBinding bind(@NonNull View rootView) {
    // A null root, which only a Java caller can pass, fails here with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityAzureBinding((FrameLayout) rootView);
  }
}
