/*
 * Binds list_item_autocomplete_address, a ConstraintLayout root with three TextViews, to typed
 * fields. inflate builds the tree and defers to bind. bind looks up the children by id, throws
 * naming the first absent one and otherwise constructs the binding. The constraintLayout field is
 * the root itself, so it and getRoot refer to one object.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemAutocompleteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autocompleteTitle;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final TextView noResultsTitle;

  private ListItemAutocompleteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autocompleteTitle, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView noResultsSubtitle, @NonNull TextView noResultsTitle) {
    this.rootView = rootView;
    this.autocompleteTitle = autocompleteTitle;
    this.constraintLayout = constraintLayout;
    this.noResultsSubtitle = noResultsSubtitle;
    this.noResultsTitle = noResultsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAutocompleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the returned view is this layout's root, which bind casts; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_item_autocomplete_address, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAutocompleteAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.autocomplete_title;
      TextView autocompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTitle == null) {
        break missingId;
      }

      // No id is assigned here because no lookup happens; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, after autocomplete_title has already been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.no_results_subtitle;
      TextView noResultsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsSubtitle == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      return new ListItemAutocompleteAddressBinding((ConstraintLayout) rootView, autocompleteTitle,
          constraintLayout, noResultsSubtitle, noResultsTitle);
    }
    // Reached only through a break, so id then names autocomplete_title, no_results_subtitle or
    // no_results_title, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
