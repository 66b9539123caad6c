/*
 * Gathers the views of the start-service location layout into one object of final, non-null
 * references, including the progress sub-layout wrapped in its own binding. The inflate methods
 * inflate the layout and hand its root to bind. bind looks up every child by ID in a fixed order
 * and builds the object only when all of them are present. Otherwise it throws with the first
 * missing ID's resource name. The object holds no state beyond those references.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Implements ViewBinding; all public fields are final and assigned only in the private
 * constructor, so they stay fixed for the life of the binding.
 */
public final class FragmentStartServiceLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final RecyclerView autocompleteRecycler;

  @NonNull
  public final View autocompleteSeparator;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View formBottomDivider;

  @NonNull
  public final View formTopDivider;

  @NonNull
  public final TextView fullAddressSelected;

  @NonNull
  public final LinearLayout linAddressSelected;

  @NonNull
  public final Button primaryCta;

  /**
   * Same StartServiceProgressBinding type the customer-information binding uses, bound here from
   * this layout's own progress_bar view.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final HtmlTextView salvationArmyDescription;

  @NonNull
  public final TextView salvationArmyTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final HtmlTextView startServiceSubtitle;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final TextView txtAddressSelectedTitle;

  /**
   * Reachable only through bind, which checks each argument for null first. Many parameters share
   * a type such as Button or View, so the argument order in bind must track this list exactly.
   */
  private FragmentStartServiceLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressInput, @NonNull RecyclerView autocompleteRecycler,
      @NonNull View autocompleteSeparator, @NonNull ImageView closeIcon,
      @NonNull View formBottomDivider, @NonNull View formTopDivider,
      @NonNull TextView fullAddressSelected, @NonNull LinearLayout linAddressSelected,
      @NonNull Button primaryCta, @NonNull StartServiceProgressBinding progressBar,
      @NonNull HtmlTextView salvationArmyDescription, @NonNull TextView salvationArmyTitle,
      @NonNull ImageView searchIcon, @NonNull Button secondaryCta,
      @NonNull HtmlTextView startServiceSubtitle, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarCancel, @NonNull TextView txtAddressSelectedTitle) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.autocompleteRecycler = autocompleteRecycler;
    this.autocompleteSeparator = autocompleteSeparator;
    this.closeIcon = closeIcon;
    this.formBottomDivider = formBottomDivider;
    this.formTopDivider = formTopDivider;
    this.fullAddressSelected = fullAddressSelected;
    this.linAddressSelected = linAddressSelected;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.salvationArmyDescription = salvationArmyDescription;
    this.salvationArmyTitle = salvationArmyTitle;
    this.searchIcon = searchIcon;
    this.secondaryCta = secondaryCta;
    this.startServiceSubtitle = startServiceSubtitle;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
    this.txtAddressSelectedTitle = txtAddressSelectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root that bind expects;
    // attaching is done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start_service_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartServiceLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // Each failed check breaks out with id set to that view's resource, so the report names the
    // first absent view in this order.
    missingId: {
      id = R.id.address_input;
      // The search covers rootView's descendants only. A view found under this ID but of another
      // class fails with ClassCastException at this assignment, not with a null.
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.autocomplete_recycler;
      RecyclerView autocompleteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecycler == null) {
        break missingId;
      }

      id = R.id.autocomplete_separator;
      View autocompleteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSeparator == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.form_bottom_divider;
      View formBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (formBottomDivider == null) {
        break missingId;
      }

      id = R.id.form_top_divider;
      View formTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (formTopDivider == null) {
        break missingId;
      }

      id = R.id.full_address_selected;
      TextView fullAddressSelected = ViewBindings.findChildViewById(rootView, id);
      if (fullAddressSelected == null) {
        break missingId;
      }

      id = R.id.lin_address_selected;
      LinearLayout linAddressSelected = ViewBindings.findChildViewById(rootView, id);
      if (linAddressSelected == null) {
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
      // The progress sub-layout is found as a plain View and wrapped by its own binding, which
      // resolves the views inside it from that view.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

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

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      Button secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.start_service_subtitle;
      HtmlTextView startServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (startServiceSubtitle == null) {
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

      id = R.id.txt_address_selected_title;
      TextView txtAddressSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSelectedTitle == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the progress sub-layout is passed as its binding, not
      // as the raw view.
      return new FragmentStartServiceLocationBinding((ConstraintLayout) rootView, addressInput,
          autocompleteRecycler, autocompleteSeparator, closeIcon, formBottomDivider, formTopDivider,
          fullAddressSelected, linAddressSelected, primaryCta, binding_progressBar,
          salvationArmyDescription, salvationArmyTitle, searchIcon, secondaryCta,
          startServiceSubtitle, toolbar, toolbarCancel, txtAddressSelectedTitle);
    }
    // For example, if close_icon is absent, id still holds R.id.close_icon here, and its name ends
    // in id/close_icon. getResourceName throws Resources.NotFoundException for an ID these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
