/*
 * Wraps the page_service_choice_plan_list layout, whose root is itself a RecyclerView. No child
 * lookups are needed: bind only checks for null and casts the root.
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

public final class PageServiceChoicePlanListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same RecyclerView as rootView, exposed under its own field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PageServiceChoicePlanListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageServiceChoicePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageServiceChoicePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_service_choice_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageServiceChoicePlanListBinding bind(@NonNull View rootView) {
    // A null root is rejected here up front, with the message "rootView", before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a RecyclerView. Any other view type throws a
    // ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PageServiceChoicePlanListBinding((RecyclerView) rootView, recyclerView);
  }
}
