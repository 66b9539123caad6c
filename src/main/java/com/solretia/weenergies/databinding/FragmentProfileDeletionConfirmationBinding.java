/*
 * Binds the layout R.layout.fragment_profile_deletion_confirmation. It holds seven views: a list,
 * an icon, two buttons, an HtmlTextView subtitle, a title and a WecToolbar, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the ids in a fixed
 * order. bind builds the binding only if all seven are present; otherwise it throws with the first
 * missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentProfileDeletionConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding sets no adapter on this list, so the caller must attach one before any rows show.
   */
  @NonNull
  public final RecyclerView accountsProfileList;

  @NonNull
  public final ImageView icon;

  /**
   * There are two Button fields, primaryButton and secondaryButton, under separate ids. Each must
   * be present for bind to succeed.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final HtmlTextView subtitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, with every view already checked
   * to be non-null.
   */
  private FragmentProfileDeletionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsProfileList, @NonNull ImageView icon,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull HtmlTextView subtitle, @NonNull TextView titleText, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountsProfileList = accountsProfileList;
    this.icon = icon;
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
  public static FragmentProfileDeletionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentProfileDeletionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. Attaching happens
    // separately afterwards.
    View root = inflater.inflate(R.layout.fragment_profile_deletion_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all seven lookups find a view. The first absent id ends the search, and that
   * id is reported.
   */
  @NonNull
  public static FragmentProfileDeletionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the error path, with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.accounts_profile_list;
      RecyclerView accountsProfileList = ViewBindings.findChildViewById(rootView, id);
      if (accountsProfileList == null) {
        break missingId;
      }

      // With accounts_profile_list found and icon absent, the block breaks here with id equal to
      // R.id.icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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
      // The result is cast to HtmlTextView on assignment, so another view class under
      // R.id.subtitle throws ClassCastException instead of the missing-view error.
      HtmlTextView subtitle = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentProfileDeletionConfirmationBinding((ConstraintLayout) rootView,
          accountsProfileList, icon, primaryButton, secondaryButton, subtitle, titleText, toolbar);
    }
    // The message carries the resource name, for example one ending in id/icon, not the numeric
    // id. bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
