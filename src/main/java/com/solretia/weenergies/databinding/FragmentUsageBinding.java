/*
 * Binds the views of the fragment_usage layout, whose root is a FrameLayout holding a scroll
 * container, a content area and an empty-state screen. inflate creates the view tree and bind
 * resolves three required ids in order, wrapping usage_empty in a BasePromptScreenBinding. If any
 * id is missing, bind throws, naming the first absent one. Otherwise every field of the returned
 * binding is non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentUsageBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the content area below, because bind casts the inflated root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  /**
   * A ConstraintLayout found as a descendant of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout usageContent;

  @NonNull
  public final BasePromptScreenBinding usageEmpty;

  private FragmentUsageBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull ConstraintLayout usageContent,
      @NonNull BasePromptScreenBinding usageEmpty) {
    this.rootView = rootView;
    this.nestedScrollContainer = nestedScrollContainer;
    this.usageContent = usageContent;
    this.usageEmpty = usageEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.usage_content;
      ConstraintLayout usageContent = ViewBindings.findChildViewById(rootView, id);
      if (usageContent == null) {
        break missingId;
      }

      id = R.id.usage_empty;
      View usageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (usageEmpty == null) {
        break missingId;
      }
      // The empty-state subtree gets its own binding. If that nested bind throws, no
      // FragmentUsageBinding is built.
      BasePromptScreenBinding binding_usageEmpty = BasePromptScreenBinding.bind(usageEmpty);

      return new FragmentUsageBinding((FrameLayout) rootView, nestedScrollContainer, usageContent,
          binding_usageEmpty);
    }
    // For example, a layout that has nested_scroll_container and usage_content but lacks
    // usage_empty yields a message ending with a name of the form package:id/usage_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
