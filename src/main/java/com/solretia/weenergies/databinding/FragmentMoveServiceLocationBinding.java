/*
 * Connects the fragment_move_service_location layout to typed references. inflate reads the
 * layout, optionally adds it to a parent, and hands the root to bind, which looks up each required
 * child by resource ID in a fixed order. The two form lines and the progress bar are wrapped in
 * their own binding types through those types' bind methods; the rest stay plain views. If any
 * lookup returns null, bind stops at that ID and throws with its resource name, so a caller gets
 * either an object with every field set or no object.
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

public final class FragmentMoveServiceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View formTopDivider;

  @NonNull
  public final ItemFormInputWithArrowBinding locationFormLine;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final ItemFormInputBinding moveToFormLine;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private so instances come only from bind, which has already null-checked every reference; the
   * constructor only stores them.
   */
  private FragmentMoveServiceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View formTopDivider, @NonNull ItemFormInputWithArrowBinding locationFormLine,
      @NonNull TextView moveServiceMessage, @NonNull TextView moveServiceTitle,
      @NonNull ItemFormInputBinding moveToFormLine, @NonNull Button primaryCta,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.formTopDivider = formTopDivider;
    this.locationFormLine = locationFormLine;
    this.moveServiceMessage = moveServiceMessage;
    this.moveServiceTitle = moveServiceTitle;
    this.moveToFormLine = moveToFormLine;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the root gets layout parameters
    // from it, and the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_move_service_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceLocationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID being looked up.
    // Lookups run in the order written, so with several views missing only the first one is
    // reported.
    missingId: {
      id = R.id.form_top_divider;
      View formTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (formTopDivider == null) {
        break missingId;
      }

      id = R.id.location_form_line;
      View locationFormLine = ViewBindings.findChildViewById(rootView, id);
      if (locationFormLine == null) {
        break missingId;
      }
      ItemFormInputWithArrowBinding binding_locationFormLine = ItemFormInputWithArrowBinding.bind(locationFormLine);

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

      id = R.id.move_to_form_line;
      View moveToFormLine = ViewBindings.findChildViewById(rootView, id);
      if (moveToFormLine == null) {
        break missingId;
      }
      ItemFormInputBinding binding_moveToFormLine = ItemFormInputBinding.bind(moveToFormLine);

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
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentMoveServiceLocationBinding((ConstraintLayout) rootView, formTopDivider,
          binding_locationFormLine, moveServiceMessage, moveServiceTitle, binding_moveToFormLine,
          primaryCta, binding_progressBar, toolbar, toolbarCancel);
    }
    // Reached only through a break. Example: if move_service_message is absent, id holds
    // R.id.move_service_message and getResourceName yields
    // "com.solretia.weenergies:id/move_service_message" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
