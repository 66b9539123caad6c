/*
 * Wraps a layout whose root is itself a CustomTabLayout, so no child lookups are needed: bind only
 * null-checks and casts the given view, and getRoot and accountSelectorTablayout return that same
 * instance. inflate uses R.layout.fragment_account_selector, adds the root to parent if asked, and
 * then binds it.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.CustomTabLayout;

public final class FragmentAccountSelectorBinding implements ViewBinding {
  @NonNull
  private final CustomTabLayout rootView;

  @NonNull
  public final CustomTabLayout accountSelectorTablayout;

  private FragmentAccountSelectorBinding(@NonNull CustomTabLayout rootView,
      @NonNull CustomTabLayout accountSelectorTablayout) {
    this.rootView = rootView;
    this.accountSelectorTablayout = accountSelectorTablayout;
  }

  @Override
  @NonNull
  public CustomTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectorBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds, and
    // would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomTabLayout throws ClassCastException here.
    CustomTabLayout accountSelectorTablayout = (CustomTabLayout) rootView;

    return new FragmentAccountSelectorBinding((CustomTabLayout) rootView,
        accountSelectorTablayout);
  }
}
