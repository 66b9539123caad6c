/*
 * Inflates R.layout.fragment_move_service_moving_service_area and binds a label, two LinearLayout
 * containers, title and message texts, two buttons, the toolbar with its cancel button and a
 * progress binding into one object. inflate builds the view tree and passes its root to bind. bind
 * looks up ten ids in a fixed order and returns the object only when all ten are present. The
 * first missing id ends the search with a NullPointerException that carries its resource name.
 * Field values are final and set once, in the private constructor, from the views bind found.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentMoveServiceMovingServiceAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyLabelText;

  /**
   * LinearLayout fields are typed as containers, so child views inside them are not exposed as
   * fields here and must be found through these containers.
   */
  @NonNull
  public final LinearLayout linElectricService;

  @NonNull
  public final LinearLayout linGasService;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final Button primaryCta;

  /**
   * Stores the binding produced from the included progress layout rather than the View under
   * progress_bar.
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
   * Private; bind is the only caller and passes it only views that were found.
   */
  private FragmentMoveServiceMovingServiceAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyLabelText, @NonNull LinearLayout linElectricService,
      @NonNull LinearLayout linGasService, @NonNull TextView moveServiceMessage,
      @NonNull TextView moveServiceTitle, @NonNull Button primaryCta,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull Button secondaryCta,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.keyLabelText = keyLabelText;
    this.linElectricService = linElectricService;
    this.linGasService = linGasService;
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
  public static FragmentMoveServiceMovingServiceAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceMovingServiceAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root even when parent is
    // given; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_move_service_moving_service_area, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens before bind, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceMovingServiceAreaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The order of checks decides which id is reported; with lin_electric_service and toolbar both
    // absent, the message names lin_electric_service.
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the failing
      // view.
      id = R.id.key_label_text;
      TextView keyLabelText = ViewBindings.findChildViewById(rootView, id);
      if (keyLabelText == null) {
        break missingId;
      }

      id = R.id.lin_electric_service;
      LinearLayout linElectricService = ViewBindings.findChildViewById(rootView, id);
      if (linElectricService == null) {
        break missingId;
      }

      id = R.id.lin_gas_service;
      LinearLayout linGasService = ViewBindings.findChildViewById(rootView, id);
      if (linGasService == null) {
        break missingId;
      }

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
      // MoveOrdersProgressBinding.bind turns the found progress view into its own binding before
      // the later ids are checked.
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentMoveServiceMovingServiceAreaBinding((ConstraintLayout) rootView,
          keyLabelText, linElectricService, linGasService, moveServiceMessage, moveServiceTitle,
          primaryCta, binding_progressBar, secondaryCta, toolbar, toolbarCancel);
    }
    // Turns the numeric id into a readable name for the message, e.g.
    // com.solretia.weenergies:id/lin_gas_service.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if id has no resource name, which would
    // then replace this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
