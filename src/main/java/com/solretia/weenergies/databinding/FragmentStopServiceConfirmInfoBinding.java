/*
 * Binds the stop-service confirm-info layout, whose children mix plain views with six included
 * sub-layouts that get their own binding classes. inflate funnels into bind, which resolves twelve
 * required children under the root in a fixed order. For each included container, bind finds the
 * container view and immediately passes it to that sub-layout's bind, storing the nested binding
 * instead of the raw view. The first absent child stops binding with a NullPointerException naming
 * its id, so every field of a returned holder is set.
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

public final class FragmentStopServiceConfirmInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The name, phone and email lines share the ItemFormInputBinding type; each field is a separate
   * instance bound to its own container.
   */
  @NonNull
  public final ItemFormInputBinding emailFormLine;

  /**
   * The one child kept as a bare View: it gets neither a typed widget class nor a nested binding.
   */
  @NonNull
  public final View formTopDivider;

  @NonNull
  public final ItemFormInputMultiLineBinding forwardingAddressFormLine;

  @NonNull
  public final ItemFormInputWithArrowBinding locationFormLine;

  @NonNull
  public final ItemFormInputBinding nameFormLine;

  @NonNull
  public final ItemFormInputBinding phoneFormLine;

  @NonNull
  public final Button primaryCta;

  /**
   * A nested binding rather than a progress widget, so the views inside the included layout are
   * reached through that binding.
   */
  @NonNull
  public final OutageReportProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Only stores references; bind calls this after all twelve lookups and all six nested binds have
   * finished.
   */
  private FragmentStopServiceConfirmInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFormInputBinding emailFormLine, @NonNull View formTopDivider,
      @NonNull ItemFormInputMultiLineBinding forwardingAddressFormLine,
      @NonNull ItemFormInputWithArrowBinding locationFormLine,
      @NonNull ItemFormInputBinding nameFormLine, @NonNull ItemFormInputBinding phoneFormLine,
      @NonNull Button primaryCta, @NonNull OutageReportProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.emailFormLine = emailFormLine;
    this.formTopDivider = formTopDivider;
    this.forwardingAddressFormLine = forwardingAddressFormLine;
    this.locationFormLine = locationFormLine;
    this.nameFormLine = nameFormLine;
    this.phoneFormLine = phoneFormLine;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopServiceConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached; the caller
    // adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned view is the layout root, not the
    // parent, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_stop_service_confirm_info, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws with the root already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceConfirmInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its resource id left in `id`.
    int id;
    missingId: {
      id = R.id.email_form_line;
      // Looked up as a plain View because only the container's id is known at this level; its
      // typed children come from the nested bind below.
      View emailFormLine = ViewBindings.findChildViewById(rootView, id);
      if (emailFormLine == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before the next id is
      // assigned. Anything it throws therefore comes before later lookups, and id still names this
      // container.
      ItemFormInputBinding binding_emailFormLine = ItemFormInputBinding.bind(emailFormLine);

      id = R.id.form_top_divider;
      // No nested bind follows, so the found View is passed to the constructor as is.
      View formTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (formTopDivider == null) {
        break missingId;
      }

      id = R.id.forwarding_address_form_line;
      View forwardingAddressFormLine = ViewBindings.findChildViewById(rootView, id);
      if (forwardingAddressFormLine == null) {
        break missingId;
      }
      // The forwarding address line uses the multi-line variant of the form-input binding, unlike
      // the name, phone and email lines.
      ItemFormInputMultiLineBinding binding_forwardingAddressFormLine =
          ItemFormInputMultiLineBinding.bind(forwardingAddressFormLine);

      id = R.id.location_form_line;
      View locationFormLine = ViewBindings.findChildViewById(rootView, id);
      if (locationFormLine == null) {
        break missingId;
      }
      ItemFormInputWithArrowBinding binding_locationFormLine =
          ItemFormInputWithArrowBinding.bind(locationFormLine);

      id = R.id.name_form_line;
      View nameFormLine = ViewBindings.findChildViewById(rootView, id);
      if (nameFormLine == null) {
        break missingId;
      }
      ItemFormInputBinding binding_nameFormLine = ItemFormInputBinding.bind(nameFormLine);

      id = R.id.phone_form_line;
      View phoneFormLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneFormLine == null) {
        break missingId;
      }
      ItemFormInputBinding binding_phoneFormLine = ItemFormInputBinding.bind(phoneFormLine);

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
      // Wraps the included progress layout; like the other nested binds it runs before the primary
      // CTA lookup that follows.
      OutageReportProgressBinding binding_progressBar = OutageReportProgressBinding.bind(progressBar);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentStopServiceConfirmInfoBinding((ConstraintLayout) rootView,
          binding_emailFormLine, formTopDivider, binding_forwardingAddressFormLine,
          binding_locationFormLine, binding_nameFormLine, binding_phoneFormLine, primaryCta,
          binding_progressBar, subtitle, title, toolbar, toolbarCancel);
    }
    // getResourceName gives the full name, e.g. "com.solretia.weenergies:id/toolbar_cancel", so the
    // message names the view instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Only container ids at this level can appear here; for example, a missing phone_form_line
    // yields a message ending in ":id/phone_form_line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
