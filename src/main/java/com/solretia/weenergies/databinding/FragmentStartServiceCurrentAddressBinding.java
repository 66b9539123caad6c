/*
 * Gives typed access to every child view of the current-address layout so callers avoid repeated
 * id lookups. Callers either inflate the layout through an inflate overload, which always ends in
 * bind, or call bind on a view tree they already inflated. bind looks up each required child by id
 * in a fixed order and stops at the first one absent. Only when all of them are found does it call
 * the private constructor, so a returned object never holds a null field. The progress bar child
 * is kept as its own StartServiceProgressBinding instead of a raw view, and getRoot returns the
 * root that was bound.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStartServiceCurrentAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressBottomDivider;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final TextView addressExampleText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final View cityDivider;

  @NonNull
  public final TextView cityExampleText;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final View countryDivider;

  @NonNull
  public final TextView countryExampleText;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView countryValue;

  /**
   * A nested ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout currentAddressContainer;

  @NonNull
  public final FrameLayout currentAutocompleteContainer;

  @NonNull
  public final FragmentContainerView currentAutocompleteFragment;

  @NonNull
  public final Button primaryCta;

  /**
   * Holds a nested binding rather than a view: bind finds the progress_bar view and hands it to
   * StartServiceProgressBinding.bind.
   */
  @NonNull
  public final StartServiceProgressBinding progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentStartServiceCurrentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressBottomDivider, @NonNull View addressDivider,
      @NonNull TextView addressExampleText, @NonNull TextView addressTitle,
      @NonNull TextView addressValue, @NonNull View cityDivider, @NonNull TextView cityExampleText,
      @NonNull TextView cityTitle, @NonNull TextView cityValue, @NonNull View countryDivider,
      @NonNull TextView countryExampleText, @NonNull TextView countryTitle,
      @NonNull TextView countryValue, @NonNull ConstraintLayout currentAddressContainer,
      @NonNull FrameLayout currentAutocompleteContainer,
      @NonNull FragmentContainerView currentAutocompleteFragment, @NonNull Button primaryCta,
      @NonNull StartServiceProgressBinding progressBar, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel) {
    this.rootView = rootView;
    this.addressBottomDivider = addressBottomDivider;
    this.addressDivider = addressDivider;
    this.addressExampleText = addressExampleText;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.cityDivider = cityDivider;
    this.cityExampleText = cityExampleText;
    this.cityTitle = cityTitle;
    this.cityValue = cityValue;
    this.countryDivider = countryDivider;
    this.countryExampleText = countryExampleText;
    this.countryTitle = countryTitle;
    this.countryValue = countryValue;
    this.currentAddressContainer = currentAddressContainer;
    this.currentAutocompleteContainer = currentAutocompleteContainer;
    this.currentAutocompleteFragment = currentAutocompleteFragment;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarCancel = toolbarCancel;
  }

  /**
   * Returns the same root view that bind received, which is the view a fragment or activity should
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so it can build layout params for the root. Attachment
   * is done separately by addView, which means a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the return value is the layout's own root
    // rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_start_service_current_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout and a ConstraintLayout, because the final constructor
   * call casts it; every child is searched for within that tree.
   */
  @NonNull
  public static FragmentStartServiceCurrentAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed, skips the return, and
    // falls through to the exception below. For example, if both city_title and toolbar are
    // absent, the search stops at city_title and that name is reported.
    missingId: {
      id = R.id.address_bottom_divider;
      View addressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressBottomDivider == null) {
        break missingId;
      }

      id = R.id.address_divider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.address_example_text;
      TextView addressExampleText = ViewBindings.findChildViewById(rootView, id);
      if (addressExampleText == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.address_value;
      TextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.city_divider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.city_example_text;
      TextView cityExampleText = ViewBindings.findChildViewById(rootView, id);
      if (cityExampleText == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.city_value;
      TextView cityValue = ViewBindings.findChildViewById(rootView, id);
      if (cityValue == null) {
        break missingId;
      }

      id = R.id.country_divider;
      View countryDivider = ViewBindings.findChildViewById(rootView, id);
      if (countryDivider == null) {
        break missingId;
      }

      id = R.id.country_example_text;
      TextView countryExampleText = ViewBindings.findChildViewById(rootView, id);
      if (countryExampleText == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.country_value;
      TextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.current_address_container;
      ConstraintLayout currentAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressContainer == null) {
        break missingId;
      }

      id = R.id.current_autocomplete_container;
      FrameLayout currentAutocompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentAutocompleteContainer == null) {
        break missingId;
      }

      id = R.id.current_autocomplete_fragment;
      FragmentContainerView currentAutocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (currentAutocompleteFragment == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // Checked like the other children, but kept as a plain View because it is only used as the
      // root for the nested binding below.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind resolves the progress bar's own inner views; this class only confirms the
      // container exists.
      StartServiceProgressBinding binding_progressBar = StartServiceProgressBinding.bind(progressBar);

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

      // Reached only when all 22 lookups returned a view; the argument order must match the
      // constructor's parameter list.
      return new FragmentStartServiceCurrentAddressBinding((ConstraintLayout) rootView,
          addressBottomDivider, addressDivider, addressExampleText, addressTitle, addressValue,
          cityDivider, cityExampleText, cityTitle, cityValue, countryDivider, countryExampleText,
          countryTitle, countryValue, currentAddressContainer, currentAutocompleteContainer,
          currentAutocompleteFragment, primaryCta, binding_progressBar, subtitle, title, toolbar,
          toolbarCancel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout child, for example ending in id/primary_cta, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
