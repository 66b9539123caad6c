/*
 * Holds typed references to the list_item_service_choice_selectable_add_on layout: a CheckBox, a
 * price TextView, and the root ConstraintLayout, which is exposed twice. bind looks up the two
 * children by id, and the container field needs no lookup because it is the root itself. inflate
 * creates the view tree and passes its root to bind.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemServiceChoiceSelectableAddOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox addOnCheckbox;

  @NonNull
  public final TextView addOnPrice;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout selectableAddOnContainer;

  private ListItemServiceChoiceSelectableAddOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addOnCheckbox, @NonNull TextView addOnPrice,
      @NonNull ConstraintLayout selectableAddOnContainer) {
    this.rootView = rootView;
    this.addOnCheckbox = addOnCheckbox;
    this.addOnPrice = addOnPrice;
    this.selectableAddOnContainer = selectableAddOnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceChoiceSelectableAddOnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceChoiceSelectableAddOnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the view returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.list_item_service_choice_selectable_add_on, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceChoiceSelectableAddOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the checkbox and the price must be
      // descendants of the root, not the root itself.
      id = R.id.add_on_checkbox;
      CheckBox addOnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addOnCheckbox == null) {
        break missingId;
      }

      id = R.id.add_on_price;
      TextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      // Taken from the root instead of found by id, so this step cannot fail. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the constructor runs.
      ConstraintLayout selectableAddOnContainer = (ConstraintLayout) rootView;

      return new ListItemServiceChoiceSelectableAddOnBinding((ConstraintLayout) rootView,
          addOnCheckbox, addOnPrice, selectableAddOnContainer);
    }
    // Reached only from a break, with id holding R.id.add_on_checkbox or R.id.add_on_price,
    // whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
