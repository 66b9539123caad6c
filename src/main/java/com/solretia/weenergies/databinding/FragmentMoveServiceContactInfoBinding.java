/*
 * Binds the fragment_move_service_contact_info layout. Five of its eleven required children are
 * included layouts, which are wrapped in their own bindings rather than stored as raw views. bind
 * finds each child by id in order. For an included child, it passes the found view to that
 * sub-binding's bind before moving on. A null lookup at any step aborts to a throw that names the
 * missing id. Callers reach the inner views through nested fields such as nameFormLine. inflate
 * creates the tree and then takes the same bind path.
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

public final class FragmentMoveServiceContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the email row. nameFormLine and phoneFormLine use the same
   * ItemFormInputBinding class.
   */
  @NonNull
  public final ItemFormInputBinding emailFormLine;

  @NonNull
  public final View formTopDivider;

  /**
   * Uses ItemFormInputMultiLineBinding, a different binding class from the other three form lines.
   */
  @NonNull
  public final ItemFormInputMultiLineBinding mailingAddressFormLine;

  @NonNull
  public final ItemFormInputBinding nameFormLine;

  @NonNull
  public final ItemFormInputBinding phoneFormLine;

  @NonNull
  public final Button primaryCta;

  /**
   * A binding, not a View. Callers go through MoveOrdersProgressBinding to reach the views inside
   * it.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private. bind passes in nested bindings that are already wrapped.
   */
  private FragmentMoveServiceContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemFormInputBinding emailFormLine, @NonNull View formTopDivider,
      @NonNull ItemFormInputMultiLineBinding mailingAddressFormLine,
      @NonNull ItemFormInputBinding nameFormLine, @NonNull ItemFormInputBinding phoneFormLine,
      @NonNull Button primaryCta, @NonNull MoveOrdersProgressBinding progressBar,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.emailFormLine = emailFormLine;
    this.formTopDivider = formTopDivider;
    this.mailingAddressFormLine = mailingAddressFormLine;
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

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMoveServiceContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveServiceContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned View as the layout root for bind. Attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.fragment_move_service_contact_info, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveServiceContactInfoBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress. It is read after the labeled block to name the missing view.
    int id;
    missingId: {
      id = R.id.email_form_line;
      // Looked up as a plain View because the included root is wrapped on the next step.
      View emailFormLine = ViewBindings.findChildViewById(rootView, id);
      if (emailFormLine == null) {
        break missingId;
      }
      // Wrapping happens right after the null check. Anything ItemFormInputBinding.bind throws
      // propagates uncaught out of this method, and the remaining lookups are skipped.
      ItemFormInputBinding binding_emailFormLine = ItemFormInputBinding.bind(emailFormLine);

      id = R.id.form_top_divider;
      View formTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (formTopDivider == null) {
        break missingId;
      }

      id = R.id.mailing_address_form_line;
      View mailingAddressFormLine = ViewBindings.findChildViewById(rootView, id);
      if (mailingAddressFormLine == null) {
        break missingId;
      }
      // Uses a different binding type from the other form lines.
      ItemFormInputMultiLineBinding binding_mailingAddressFormLine = ItemFormInputMultiLineBinding.bind(mailingAddressFormLine);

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
      // Same pattern: the progress_bar view becomes a MoveOrdersProgressBinding before the
      // remaining plain lookups run.
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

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

      // Passes the wrapped bindings, not the found Views, for the five included children. The root
      // cast requires a ConstraintLayout.
      return new FragmentMoveServiceContactInfoBinding((ConstraintLayout) rootView,
          binding_emailFormLine, formTopDivider, binding_mailingAddressFormLine,
          binding_nameFormLine, binding_phoneFormLine, primaryCta, binding_progressBar, subtitle,
          title, toolbar, toolbarCancel);
    }
    // Reached when any lookup returns null; failures inside a nested bind do not come here. For
    // example, a missing toolbar_cancel gives a message naming that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
