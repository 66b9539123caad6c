/*
 * Wraps account_info_field so callers reach its four child views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, and bind can also be given a view that is
 * already inflated. bind looks each child up once and throws on the first one it cannot find, so a
 * binding that exists never holds a null view.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * Holds the views of one account_info_field: its name, the input, the tooltip button and the
 * underline.
 */
public final class AccountInfoFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fieldDivider;

  @NonNull
  public final ImageButton fieldInformation;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView fieldType;

  /**
   * Private, so an instance is only built by bind after all four lookups have succeeded.
   */
  private AccountInfoFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View fieldDivider,
      @NonNull ImageButton fieldInformation, @NonNull EditText fieldInput,
      @NonNull TextView fieldType) {
    this.rootView = rootView;
    this.fieldDivider = fieldDivider;
    this.fieldInformation = fieldInformation;
    this.fieldInput = fieldInput;
    this.fieldType = fieldType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false, so a non-null parent only supplies layout
   * params. addView runs only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static AccountInfoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_info_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so when a lookup breaks out, id still names the
    // missing view and any views already found are dropped.
    missingId: {
      id = R.id.field_divider;
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.field_information;
      ImageButton fieldInformation = ViewBindings.findChildViewById(rootView, id);
      if (fieldInformation == null) {
        break missingId;
      }

      id = R.id.field_input;
      EditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = ViewBindings.findChildViewById(rootView, id);
      if (fieldType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AccountInfoFieldBinding((ConstraintLayout) rootView, fieldDivider,
          fieldInformation, fieldInput, fieldType);
    }
    // For example, when field_input is absent the message ends with the full resource name of
    // R.id.field_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
