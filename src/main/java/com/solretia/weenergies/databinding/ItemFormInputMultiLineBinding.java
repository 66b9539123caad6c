/*
 * Exposes the divider, error TextView, EditText and title TextView of the
 * item_form_input_multi_line layout as non-null fields. Both inflate methods lead into bind, which
 * checks the four ids in order and throws on the first one missing. bind checks only ids, view
 * types and the root class, so it accepts any ConstraintLayout root that holds views with those
 * four ids.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ItemFormInputMultiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View bottomFieldDivider;

  @NonNull
  public final TextView fieldErrorText;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView fieldTitle;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ItemFormInputMultiLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomFieldDivider, @NonNull TextView fieldErrorText,
      @NonNull EditText fieldInput, @NonNull TextView fieldTitle) {
    this.rootView = rootView;
    this.bottomFieldDivider = bottomFieldDivider;
    this.fieldErrorText = fieldErrorText;
    this.fieldInput = fieldInput;
    this.fieldTitle = fieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputMultiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputMultiLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the root gets parent's layout params but is added only if the
    // caller asks.
    View root = inflater.inflate(R.layout.item_form_input_multi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputMultiLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_field_divider;
      View bottomFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomFieldDivider == null) {
        break missingId;
      }

      id = R.id.field_error_text;
      TextView fieldErrorText = ViewBindings.findChildViewById(rootView, id);
      if (fieldErrorText == null) {
        break missingId;
      }

      id = R.id.field_input;
      EditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      // Assigning to EditText is a checked cast, so a view of another type with this id throws
      // ClassCastException here.
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      return new ItemFormInputMultiLineBinding((ConstraintLayout) rootView, bottomFieldDivider,
          fieldErrorText, fieldInput, fieldTitle);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
