/*
 * Exposes a divider, an error TextView, an EditText and an HtmlTextView title from the
 * ConstraintLayout root of item_label_above_input. Inflation always ends in bind, which resolves
 * the four ids one after another and returns a new instance only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the id that failed.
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
import com.solretia.weenergies.view.HtmlTextView;

public final class ItemLabelAboveInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomFieldDivider;

  @NonNull
  public final TextView fieldErrorText;

  @NonNull
  public final EditText fieldInput;

  /**
   * Typed as HtmlTextView, so the title view in the layout must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final HtmlTextView fieldTitle;

  private ItemLabelAboveInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomFieldDivider, @NonNull TextView fieldErrorText,
      @NonNull EditText fieldInput, @NonNull HtmlTextView fieldTitle) {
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
  public static ItemLabelAboveInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelAboveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_above_input, parent, false);
    // Runs only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAboveInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets one throw site serve all four lookups. id tracks the current lookup,
    // so the message names the right view.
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
      HtmlTextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ItemLabelAboveInputBinding((ConstraintLayout) rootView, bottomFieldDivider,
          fieldErrorText, fieldInput, fieldTitle);
    }
    // Turns id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
