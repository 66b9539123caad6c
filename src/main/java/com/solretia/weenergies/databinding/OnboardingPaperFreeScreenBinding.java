/*
 * Binds a screen layout whose LinearLayout root holds a toolbar and a done button. inflate builds
 * the tree and hands its root to bind, which finds the button and then the toolbar, and throws
 * with the first missing ID's name if either is absent.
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

public final class OnboardingPaperFreeScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryCtaDone;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Only bind calls this, once both children have been found.
   */
  private OnboardingPaperFreeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button primaryCtaDone, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.primaryCtaDone = primaryCtaDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPaperFreeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is left to place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPaperFreeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the result is the layout's own root.
    View root = inflater.inflate(R.layout.onboarding_paper_free_screen, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPaperFreeScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run button first, toolbar second; if the button is missing, id names
    // primary_cta_done and the toolbar is not checked.
    missingId: {
      id = R.id.primary_cta_done;
      Button primaryCtaDone = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new OnboardingPaperFreeScreenBinding((LinearLayout) rootView, primaryCtaDone, toolbar);
    }
    // Yields a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
