/*
 * Binds the views of the fragment_start_service_moving_service_area layout to typed final fields,
 * so callers can reach them without repeated lookups. Callers either go through an inflate method,
 * which always ends in bind, or pass an already inflated root straight to bind. bind looks up ten
 * required views beneath the root and wraps the progress_bar view in its own
 * StartServiceProgressBinding. It builds the holder only when every lookup succeeds; otherwise it
 * throws, naming the first absent id.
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

public final class FragmentStartServiceMovingServiceAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyLabelText;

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
   * Holds a nested binding for the included progress_bar layout rather than the raw view, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStartServiceMovingServiceAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyLabelText, @NonNull LinearLayout linElectricService,
      @NonNull LinearLayout linGasService, @NonNull TextView moveServiceMessage,
      @NonNull TextView moveServiceTitle, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar, @NonNull Button secondaryCta,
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
  public static FragmentStartServiceMovingServiceAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceMovingServiceAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent, not
    // the layout root that bind expects; passing parent still gives the root layout params that
    // suit that container.
    View root = inflater.inflate(R.layout.fragment_start_service_moving_service_area, parent, false);
    // Attaching is done by hand; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast at the end throws
   * ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static FragmentStartServiceMovingServiceAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the identifier just tried; the only way out without throwing is the return inside.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent the error
      // names the earliest: with both primary_cta and toolbar missing, the message names
      // primary_cta.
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
      // Found as a plain View and turned into its nested binding only after the null check, so a
      // missing include is reported as progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      StartServiceProgressBinding binding_progressBar =
          StartServiceProgressBinding.bind(progressBar);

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

      return new FragmentStartServiceMovingServiceAreaBinding((ConstraintLayout) rootView,
          keyLabelText, linElectricService, linGasService, moveServiceMessage, moveServiceTitle,
          primaryCta, binding_progressBar, secondaryCta, toolbar, toolbarCancel);
    }
    // Turns the numeric id into its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
