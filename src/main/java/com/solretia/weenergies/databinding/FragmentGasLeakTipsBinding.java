/*
 * Binds the fragment_gas_leak_tips layout, whose single RecyclerView is the root and is exposed as
 * gasLeaksTipsRecycler. Both inflate overloads end in bind, which checks the root for null and
 * casts it without looking up any ids.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class FragmentGasLeakTipsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView gasLeaksTipsRecycler;

  private FragmentGasLeakTipsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gasLeaksTipsRecycler) {
    this.rootView = rootView;
    this.gasLeaksTipsRecycler = gasLeaksTipsRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasLeakTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasLeakTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gas_leak_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasLeakTipsBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup touches the root; the exception message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields, so getRoot and gasLeaksTipsRecycler return one view; a
    // root that is not a RecyclerView fails this cast.
    RecyclerView gasLeaksTipsRecycler = (RecyclerView) rootView;

    return new FragmentGasLeakTipsBinding((RecyclerView) rootView, gasLeaksTipsRecycler);
  }
}
