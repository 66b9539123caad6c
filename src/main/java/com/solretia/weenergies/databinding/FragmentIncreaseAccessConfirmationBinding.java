/*
 * Binds the root of the fragment_increase_access_confirmation layout and its seven required
 * children into final public fields. inflate creates the tree and hands it to bind. bind looks up
 * each child by id in order, returns a new instance only when all of them are present, and
 * otherwise throws with the resource name of the first missing one. Fields are assigned once in
 * the private constructor and never change.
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
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentIncreaseAccessConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final HtmlTextView increasesConfirmationBody;

  /**
   * A Space draws nothing, but bind still requires it, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space increasesConfirmationBottomSpace;

  @NonNull
  public final TextView increasesConfirmationHeader;

  @NonNull
  public final ImageView increasesConfirmationImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after confirming that every view exists.
   */
  private FragmentIncreaseAccessConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerBackground, @NonNull HtmlTextView increasesConfirmationBody,
      @NonNull Space increasesConfirmationBottomSpace,
      @NonNull TextView increasesConfirmationHeader, @NonNull ImageView increasesConfirmationImage,
      @NonNull Button primaryButton, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.increasesConfirmationBody = increasesConfirmationBody;
    this.increasesConfirmationBottomSpace = increasesConfirmationBottomSpace;
    this.increasesConfirmationHeader = increasesConfirmationHeader;
    this.increasesConfirmationImage = increasesConfirmationImage;
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static FragmentIncreaseAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseAccessConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false here keeps inflate returning the layout root rather than the parent.
    // Attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_increase_access_confirmation, parent, false);
    // A true flag together with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseAccessConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the throw after the block reports the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.increases_confirmation_body;
      HtmlTextView increasesConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (increasesConfirmationBody == null) {
        break missingId;
      }

      id = R.id.increases_confirmation_bottom_space;
      Space increasesConfirmationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (increasesConfirmationBottomSpace == null) {
        break missingId;
      }

      id = R.id.increases_confirmation_header;
      TextView increasesConfirmationHeader = ViewBindings.findChildViewById(rootView, id);
      if (increasesConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.increases_confirmation_image;
      ImageView increasesConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (increasesConfirmationImage == null) {
        break missingId;
      }

      // The lookup searches only within rootView's subtree, so this id resolves against this
      // layout's views.
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentIncreaseAccessConfirmationBinding((ConstraintLayout) rootView,
          headerBackground, increasesConfirmationBody, increasesConfirmationBottomSpace,
          increasesConfirmationHeader, increasesConfirmationImage, primaryButton, toolbar);
    }
    // A null lookup lands here. For example, a missing increases_confirmation_image gives a
    // message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
