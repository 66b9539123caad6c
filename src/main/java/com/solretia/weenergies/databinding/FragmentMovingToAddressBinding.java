/*
 * Binds the moving-to-address layout to typed references for nineteen children: an address input
 * with search and close icons, an autocomplete list with its separator, form dividers, a
 * selected-address row with title and text, title and message texts, two formatted help texts,
 * primary and secondary buttons, the toolbar with its cancel button and an included progress
 * section. inflate creates the tree and passes its root to bind. bind checks each child by id in a
 * fixed order and wraps the progress include in its own binding. It builds the binding only when
 * all nineteen are found; otherwise it throws a NullPointerException naming the first missing one.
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
 * All nineteen child references are final and non-null once constructed, because bind checks each
 * before calling the constructor.
 */
public final class FragmentMovingToAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autocompleteRecycler;

  /**
   * Typed as plain View, so bind checks only that the id exists, not what kind of view carries it;
   * the same holds for both form dividers.
   */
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

  /**
   * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or one of its
   * subclasses.
   */
  @NonNull
  public final LinearLayout linAddressSelected;

  @NonNull
  public final TextView moveServiceMessage;

  @NonNull
  public final TextView moveServiceTitle;

  @NonNull
  public final EditText movingToAddressInput;

  @NonNull
  public final HtmlTextView movingToExampleFormat;

  @NonNull
  public final HtmlTextView movingToServiceSubtitle;

  @NonNull
  public final Button primaryCta;

  /**
   * A nested binding over the included progress layout rather than a view; its children are
   * reached through it.
   */
  @NonNull
  public final MoveOrdersProgressBinding progressBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Button secondaryCta;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarCancel;

  @NonNull
  public final TextView txtAddressSelectedTitle;

  private FragmentMovingToAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView autocompleteRecycler, @NonNull View autocompleteSeparator,
      @NonNull ImageView closeIcon, @NonNull View formBottomDivider, @NonNull View formTopDivider,
      @NonNull TextView fullAddressSelected, @NonNull LinearLayout linAddressSelected,
      @NonNull TextView moveServiceMessage, @NonNull TextView moveServiceTitle,
      @NonNull EditText movingToAddressInput, @NonNull HtmlTextView movingToExampleFormat,
      @NonNull HtmlTextView movingToServiceSubtitle, @NonNull Button primaryCta,
      @NonNull MoveOrdersProgressBinding progressBar, @NonNull ImageView searchIcon,
      @NonNull Button secondaryCta, @NonNull WecToolbar toolbar, @NonNull Button toolbarCancel,
      @NonNull TextView txtAddressSelectedTitle) {
    this.rootView = rootView;
    this.autocompleteRecycler = autocompleteRecycler;
    this.autocompleteSeparator = autocompleteSeparator;
    this.closeIcon = closeIcon;
    this.formBottomDivider = formBottomDivider;
    this.formTopDivider = formTopDivider;
    this.fullAddressSelected = fullAddressSelected;
    this.linAddressSelected = linAddressSelected;
    this.moveServiceMessage = moveServiceMessage;
    this.moveServiceTitle = moveServiceTitle;
    this.movingToAddressInput = movingToAddressInput;
    this.movingToExampleFormat = movingToExampleFormat;
    this.movingToServiceSubtitle = movingToServiceSubtitle;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.searchIcon = searchIcon;
    this.secondaryCta = secondaryCta;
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
  public static FragmentMovingToAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovingToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false the inflater returns the layout's own root, and the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_moving_to_address, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovingToAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id and the block is left.
    int id;
    missingId: {
      id = R.id.autocomplete_recycler;
      // Lookups follow alphabetical order of the resource names, and that order decides which view
      // is reported when several are missing: with moving_to_address_input and search_icon both
      // absent, the message names moving_to_address_input.
      RecyclerView autocompleteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteRecycler == null) {
        break missingId;
      }

      id = R.id.autocomplete_separator;
      // A plain View lookup succeeds for any view type, so a separator with this id can never fail
      // with a type mismatch.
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

      id = R.id.moving_to_address_input;
      // findChildViewById is generic, so assigning to EditText inserts a cast; if this id belongs
      // to a non-EditText view, bind throws ClassCastException rather than the missing-view
      // message.
      EditText movingToAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (movingToAddressInput == null) {
        break missingId;
      }

      id = R.id.moving_to_example_format;
      // Typed as HtmlTextView, so the view under this id must be of that class; a plain TextView
      // would fail the cast.
      HtmlTextView movingToExampleFormat = ViewBindings.findChildViewById(rootView, id);
      if (movingToExampleFormat == null) {
        break missingId;
      }

      id = R.id.moving_to_service_subtitle;
      HtmlTextView movingToServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (movingToServiceSubtitle == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The included layout's root is only checked for presence here;
      // MoveOrdersProgressBinding.bind then builds the nested binding from it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      MoveOrdersProgressBinding binding_progressBar = MoveOrdersProgressBinding.bind(progressBar);

      // Lookups after the include run only once the nested progress binding has been built.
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

      // The root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException even when all nineteen children were found.
      return new FragmentMovingToAddressBinding((ConstraintLayout) rootView,
          autocompleteRecycler, autocompleteSeparator, closeIcon, formBottomDivider, formTopDivider,
          fullAddressSelected, linAddressSelected, moveServiceMessage, moveServiceTitle,
          movingToAddressInput, movingToExampleFormat, movingToServiceSubtitle, primaryCta,
          binding_progressBar, searchIcon, secondaryCta, toolbar, toolbarCancel,
          txtAddressSelectedTitle);
    }
    // Reached only by a break, with id still holding the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
