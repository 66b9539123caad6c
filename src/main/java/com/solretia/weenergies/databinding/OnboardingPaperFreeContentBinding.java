/*
 * Binds a scrolling content layout whose ScrollView root holds a large header, an image and body
 * text. inflate creates the tree and bind finds the three children in order, building the binding
 * only if all exist and otherwise throwing an exception that names the first missing ID.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class OnboardingPaperFreeContentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type; a root of another type cannot be
   * bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView imagePaperFree;

  @NonNull
  public final TextView largeHeader;

  /**
   * Private; bind is the only path that creates an instance, so every field here is non-null.
   */
  private OnboardingPaperFreeContentBinding(@NonNull ScrollView rootView, @NonNull TextView body,
      @NonNull ImageView imagePaperFree, @NonNull TextView largeHeader) {
    this.rootView = rootView;
    this.body = body;
    this.imagePaperFree = imagePaperFree;
    this.largeHeader = largeHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPaperFreeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPaperFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching, if asked, happens on the next step.
    View root = inflater.inflate(R.layout.onboarding_paper_free_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPaperFreeContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress, so if image_paper_free is missing the loop exits with that
    // ID and large_header is never checked.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_paper_free;
      ImageView imagePaperFree = ViewBindings.findChildViewById(rootView, id);
      if (imagePaperFree == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all three lookups succeed.
      return new OnboardingPaperFreeContentBinding((ScrollView) rootView, body, imagePaperFree,
          largeHeader);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
