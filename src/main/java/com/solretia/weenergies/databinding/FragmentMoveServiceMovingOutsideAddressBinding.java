/*
 * Inflates R.layout.fragment_move_service_moving_outside_address and binds its title and message
 * texts, primary and secondary buttons, toolbar, cancel button and progress binding into one
 * object. Every inflate path ends in bind, which looks up seven ids in order and constructs the
 * object only if all resolve. The first absent id stops the search and is named in a
 * NullPointerException. The root handed to bind must be a ConstraintLayout, since it is cast
 * before being stored and later returned by getRoot.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentMoveServiceMovingOutsideAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final Button primaryCta;

  /**
   * The binding of the included progress layout, built from the View found under progress_bar.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no argument reaches it as
   * null.
   */
  private FragmentMoveServiceMovingOutsideAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moveServiceMessage, @NonNull TextView moveServiceTitle,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull Button secondaryCta, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.moveServiceMessage = moveServiceMessage;
    this.moveServiceTitle = moveServiceTitle;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.secondaryCta = secondaryCta;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveServiceMovingOutsideAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceMovingOutsideAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root rather than parent; the
    // attach happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_move_service_moving_outside_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceMovingOutsideAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Ids are tried in the order written; if both move_service_message and move_service_title are
    // missing, only move_service_message is reported.
    missingId: {
      id = R.id.move_service_message;
      TextView moveServiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceMessage == null) {
        break missingId;
      }

      id = R.id.move_service_title;
      TextView moveServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveServiceTitle == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress view is wrapped by MoveOrdersProgressBinding.bind before the remaining ids
      // are checked.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      Button toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // view was found.
      return new FragmentMoveServiceMovingOutsideAddressBinding((ConstraintLayout) rootView,
          moveServiceMessage, moveServiceTitle, primaryCta, binding_progressBar, secondaryCta,
          toolbar, toolbarCancel);
    }
    // For example, a missing secondary_cta gives "com.solretia.weenergies:id/secondary_cta" here.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, because each check assigns it just before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
