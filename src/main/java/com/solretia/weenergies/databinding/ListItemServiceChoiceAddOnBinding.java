/*
 * Holds typed references to the root ConstraintLayout of the list_item_service_choice_add_on
 * layout and to its two TextViews, a description and a price. A caller can inflate the layout,
 * which then calls bind, or can call bind on a view it already holds. Both paths end in the
 * private constructor, so every instance has all three references set.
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

public final class ListItemServiceChoiceAddOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOnDescription;

  @NonNull
  public final TextView addOnPrice;

  /**
   * The constructor is private, so an instance exists only after bind has found every required
   * child.
   */
  private ListItemServiceChoiceAddOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOnDescription, @NonNull TextView addOnPrice) {
    this.rootView = rootView;
    this.addOnDescription = addOnDescription;
    this.addOnPrice = addOnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemServiceChoiceAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemServiceChoiceAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only supplies layout params, and
    // attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.list_item_service_choice_add_on, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemServiceChoiceAddOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first child not found.
    // For example, if the description is present but the price is missing, id is R.id.add_on_price
    // when the exception is built.
    missingId: {
      id = R.id.add_on_description;
      TextView addOnDescription = ViewBindings.findChildViewById(rootView, id);
      if (addOnDescription == null) {
        break missingId;
      }

      id = R.id.add_on_price;
      TextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      return new ListItemServiceChoiceAddOnBinding((ConstraintLayout) rootView, addOnDescription,
          addOnPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
