/*
 * Binds the fragment_edit_profile_primary_email layout, a ConstraintLayout root with a
 * SquareCardView and a WecToolbar. inflate expands it and passes the root to bind, which finds the
 * card and then the toolbar by id and builds the instance, or throws naming the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditProfilePrimaryEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareCardView primaryEmailCard;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentEditProfilePrimaryEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareCardView primaryEmailCard, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.primaryEmailCard = primaryEmailCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfilePrimaryEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfilePrimaryEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; with attachToRoot true,
    // LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_primary_email, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfilePrimaryEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.primary_email_card;
      SquareCardView primaryEmailCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmailCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentEditProfilePrimaryEmailBinding((ConstraintLayout) rootView,
          primaryEmailCard, toolbar);
    }
    // Example: with primary_email_card absent, id is R.id.primary_email_card, the toolbar is not
    // looked up, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
