/*
 * Binds the six required child views of the paper-free confirmation layout to final fields. Either
 * inflate overload inflates R.layout.fragment_paper_free_confirmation and passes the root to bind.
 * bind looks up each id in turn and either builds the holder or throws an exception naming the
 * first absent id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentPaperFreeConfirmationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView paperfreeConfirmationBody;

  /**
   * A Space draws nothing, but it is bound like the other views. Removing it from the layout
   * therefore still makes bind throw.
   */
  @NonNull
  public final Space paperfreeConfirmationBottomSpace;

  @NonNull
  public final TextView paperfreeConfirmationHeader;

  @NonNull
  public final ImageView paperfreeConfirmationImage;

  @NonNull
  public final Button primaryButton;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private FragmentPaperFreeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull TextView paperfreeConfirmationBody,
      @NonNull Space paperfreeConfirmationBottomSpace,
      @NonNull TextView paperfreeConfirmationHeader,
      @NonNull ImageView paperfreeConfirmationImage, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.paperfreeConfirmationBody = paperfreeConfirmationBody;
    this.paperfreeConfirmationBottomSpace = paperfreeConfirmationBottomSpace;
    this.paperfreeConfirmationHeader = paperfreeConfirmationHeader;
    this.paperfreeConfirmationImage = paperfreeConfirmationImage;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperFreeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and attaches through addView itself, so bind always gets the layout
   * root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentPaperFreeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paper_free_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperFreeConfirmationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Ids are looked up in this order: header_background, body, bottom space, header, image,
    // primary_button. If both body and primary_button are missing, the error names
    // paperfree_confirmation_body, because it is checked first.
    missingId: {
      id = R.id.header_background;
      // Searches only descendants of rootView and returns null when none has the id, which
      // triggers the break.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.paperfree_confirmation_body;
      TextView paperfreeConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (paperfreeConfirmationBody == null) {
        break missingId;
      }

      id = R.id.paperfree_confirmation_bottom_space;
      Space paperfreeConfirmationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (paperfreeConfirmationBottomSpace == null) {
        break missingId;
      }

      id = R.id.paperfree_confirmation_header;
      TextView paperfreeConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (paperfreeConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.paperfree_confirmation_image;
      ImageView paperfreeConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (paperfreeConfirmationImage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentPaperFreeConfirmationBinding((ConstraintLayout) rootView,
          headerBackground, paperfreeConfirmationBody, paperfreeConfirmationBottomSpace,
          paperfreeConfirmationHeader, paperfreeConfirmationImage, primaryButton);
    }
    // Resolves the id to its package:type/entry resource name, so the exception message says which
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
