/*
 * Binds the profile deletion policy layout to typed references for its icon, policy text, two
 * buttons, subtitle, title and toolbar. Both inflate overloads end in bind, and callers with an
 * already inflated root can call bind directly. bind looks up each required view by id in a fixed
 * order and either builds the binding or throws naming the first absent id. A returned binding
 * therefore has no null field, and its final fields keep the same views for its lifetime.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentProfileDeletionPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentProfileDeletionPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView policyText, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView subtitle, @NonNull TextView titleText,
      @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.policyText = policyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeletionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout are not applied, and the caller
    // must add the view where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeletionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because inflating with attachment returns the
    // parent instead of the layout's root. The parent only supplies layout params here, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_profile_deletion_policy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeletionPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all seven lookups
      // succeed, so a wrong root type fails with ClassCastException, not the missing-view message.
      return new FragmentProfileDeletionPolicyBinding((ConstraintLayout) rootView, icon, policyText,
          primaryButton, secondaryButton, subtitle, titleText, toolbar);
    }
    // Example: if icon is found but policy_text is not, id still holds R.id.policy_text, and
    // getResourceName turns it into package:id/policy_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
