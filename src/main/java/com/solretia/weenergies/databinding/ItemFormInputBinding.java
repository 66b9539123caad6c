/*
 * Gives typed access to the item_form_input layout: a divider View, an error TextView, an EditText
 * and a title TextView under a ConstraintLayout root. Inflation goes through bind, which finds
 * each child by id in a fixed order and constructs the object only when all four exist, so no
 * public field is ever null. getRoot returns the same root the children were found under.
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

public final class ItemFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomFieldDivider;

  @NonNull
  public final TextView fieldErrorText;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView fieldTitle;

  private ItemFormInputBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_input, parent, false);
    // Added here after inflating with attach false. A null parent with attachToParent true throws
    // a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, error text, input, then title. The first one that returns null stops
    // the rest and leaves its id for the message.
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
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      return new ItemFormInputBinding((ConstraintLayout) rootView, bottomFieldDivider,
          fieldErrorText, fieldInput, fieldTitle);
    }
    // The numeric id becomes its resource name, so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
