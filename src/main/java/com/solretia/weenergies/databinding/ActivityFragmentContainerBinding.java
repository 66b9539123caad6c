/*
 * Binds the activity_fragment_container layout, whose root FrameLayout is also the only view it
 * exposes. There are no children to look up, so bind cannot fail on a missing id; it only checks
 * the root for null and casts it.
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

public final class ActivityFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityFragmentContainerBinding(@NonNull FrameLayout rootView,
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
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout succeeds in Java, so without this check a null root would yield
    // a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and rootView are the same object; a root of any other class fails here
    // with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new ActivityFragmentContainerBinding((FrameLayout) rootView, fragmentContainer);
  }
}
