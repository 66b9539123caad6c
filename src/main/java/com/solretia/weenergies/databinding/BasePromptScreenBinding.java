/*
 * Binds R.layout.base_prompt_screen, exposing the LinearLayout root twice (as rootView and
 * parentBasePromptScreen), a WecToolbar, and primary and secondary buttons. inflate builds the
 * tree, and bind resolves the children and throws naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class BasePromptScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, taken from the root in bind rather than looked up, so it is never
   * reported missing.
   */
  @NonNull
  public final LinearLayout parentBasePromptScreen;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final WecToolbar toolbar;

  private BasePromptScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentBasePromptScreen, @NonNull Button primaryCta,
      @NonNull Button secondaryCta, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.parentBasePromptScreen = parentBasePromptScreen;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePromptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePromptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of parent depends on passing false. parent only shapes layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.base_prompt_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePromptScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when all children are present.
      LinearLayout parentBasePromptScreen = (LinearLayout) rootView;

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under R.id.toolbar is not a WecToolbar, the assignment throws
      // ClassCastException rather than the missing-view exception.
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BasePromptScreenBinding((LinearLayout) rootView, parentBasePromptScreen,
          primaryCta, secondaryCta, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
