/*
 * Exposes the nine required views of the fragment_start_service_salvation_army layout, including a
 * CheckBox, as typed fields beside the ConstraintLayout root. Both inflate methods inflate the
 * layout detached and delegate to bind. bind finds each view by id beneath the root, wraps
 * progress_bar in a StartServiceProgressBinding, and builds the holder only if nothing is missing.
 * A missing view throws a NullPointerException naming the first absent id; the fields are final
 * and set once in the private constructor.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceSalvationArmyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox enrollSalvationArmyCheckbox;

  /**
   * Typed as plain View, the same type bind looks it up with, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View formBottomRadioDivider;

  @NonNull
  public final View formTopDivider;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final HtmlTextView salvationArmyDescription;

  @NonNull
  public final TextView salvationArmyTitle;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  private FragmentStartServiceSalvationArmyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox enrollSalvationArmyCheckbox, @NonNull View formBottomRadioDivider,
      @NonNull View formTopDivider, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar,
      @NonNull HtmlTextView salvationArmyDescription, @NonNull TextView salvationArmyTitle,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.enrollSalvationArmyCheckbox = enrollSalvationArmyCheckbox;
    this.formBottomRadioDivider = formBottomRadioDivider;
    this.formTopDivider = formTopDivider;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.salvationArmyDescription = salvationArmyDescription;
    this.salvationArmyTitle = salvationArmyTitle;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller adds it to a hierarchy.
   */
  @NonNull
  public static FragmentStartServiceSalvationArmyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceSalvationArmyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than parent, which is what
    // bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_start_service_salvation_army, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceSalvationArmyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // holding the view that was not found.
    missingId: {
      // Ids are tried alphabetically by name; if both form_top_divider and toolbar were missing,
      // the error would name form_top_divider because it is checked first.
      id = R.id.enroll_salvation_army_checkbox;
      CheckBox enrollSalvationArmyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enrollSalvationArmyCheckbox == null) {
        break missingId;
      }

      id = R.id.form_bottom_radio_divider;
      View formBottomRadioDivider = ViewBindings.findChildViewById(rootView, id);
      if (formBottomRadioDivider == null) {
        break missingId;
      }

      id = R.id.form_top_divider;
      View formTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (formTopDivider == null) {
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
      // The included layout's root becomes a nested StartServiceProgressBinding, which is what the
      // progressBar field stores.
      StartServiceProgressBinding binding_progressBar =
          StartServiceProgressBinding.bind(progressBar);

      id = R.id.salvation_army_description;
      HtmlTextView salvationArmyDescription = ViewBindings.findChildViewById(rootView, id);
      if (salvationArmyDescription == null) {
        break missingId;
      }

      id = R.id.salvation_army_title;
      TextView salvationArmyTitle = ViewBindings.findChildViewById(rootView, id);
      if (salvationArmyTitle == null) {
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

      // Every lookup has succeeded by now; the cast requires the root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentStartServiceSalvationArmyBinding((ConstraintLayout) rootView,
          enrollSalvationArmyCheckbox, formBottomRadioDivider, formTopDivider, primaryCta,
          binding_progressBar, salvationArmyDescription, salvationArmyTitle, toolbar, toolbarCancel);
    }
    // The resource name lookup turns the integer id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
