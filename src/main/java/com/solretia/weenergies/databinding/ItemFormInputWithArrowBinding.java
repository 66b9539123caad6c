/*
 * Exposes five children of the item_form_input_with_arrow layout's ConstraintLayout root: a
 * divider, an ImageView, an error TextView, an EditText and a title TextView. The inflate methods
 * create the tree and hand its root to bind. bind looks up the five ids in a fixed order, throws
 * on the first missing one, and otherwise builds an instance whose fields are all non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ItemFormInputWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomFieldDivider;

  @NonNull
  public final ImageView chevronArrow;

  @NonNull
  public final TextView fieldErrorText;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView fieldTitle;

  private ItemFormInputWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomFieldDivider, @NonNull ImageView chevronArrow,
      @NonNull TextView fieldErrorText, @NonNull EditText fieldInput,
      @NonNull TextView fieldTitle) {
    this.rootView = rootView;
    this.bottomFieldDivider = bottomFieldDivider;
    this.chevronArrow = chevronArrow;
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
  public static ItemFormInputWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this inflate call, and attaching happens below. This way bind
    // still receives the inflated root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.item_form_input_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputWithArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. For example, if chevron_arrow is absent, the block
    // breaks with id equal to R.id.chevron_arrow, and the divider already found is discarded.
    missingId: {
      id = R.id.bottom_field_divider;
      View bottomFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomFieldDivider == null) {
        break missingId;
      }

      id = R.id.chevron_arrow;
      ImageView chevronArrow = ViewBindings.findChildViewById(rootView, id);
      if (chevronArrow == null) {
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

      // The root cast throws ClassCastException if the layout's root is another view type.
      return new ItemFormInputWithArrowBinding((ConstraintLayout) rootView, bottomFieldDivider,
          chevronArrow, fieldErrorText, fieldInput, fieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than by the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
