/*
 * Holds typed references to the root and the fourteen required child views of the
 * fragment_increase_access layout. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a root that is already inflated. bind looks
 * up each child by id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws an exception that names the first missing id. All fields are final and set once
 * in the private constructor, so an instance always points at the tree it was bound to.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecInputLayout;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentIncreaseAccessBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of two parallel groups, each made of a View, a RadioButton and a WecInputLayout: the
   * activationCode fields here and the ssn fields below. This one is typed only as View, so
   * anything beyond View methods needs a cast.
   */
  @NonNull
  public final View activationCodeLine;

  @NonNull
  public final RadioButton activationCodeRadioButton;

  @NonNull
  public final WecInputLayout activationCodeValue;

  @NonNull
  public final TextView increaseAccessErrorMessage;

  @NonNull
  public final TextView increaseAccessHeader;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View ssnLine;

  @NonNull
  public final RadioButton ssnRadioButton;

  @NonNull
  public final WecInputLayout ssnValue;

  @NonNull
  public final HtmlTextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found in the tree. The constructor only stores the references.
   */
  private FragmentIncreaseAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activationCodeLine, @NonNull RadioButton activationCodeRadioButton,
      @NonNull WecInputLayout activationCodeValue, @NonNull TextView increaseAccessErrorMessage,
      @NonNull TextView increaseAccessHeader, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull View ssnLine, @NonNull RadioButton ssnRadioButton,
      @NonNull WecInputLayout ssnValue, @NonNull HtmlTextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.activationCodeLine = activationCodeLine;
    this.activationCodeRadioButton = activationCodeRadioButton;
    this.activationCodeValue = activationCodeValue;
    this.increaseAccessErrorMessage = increaseAccessErrorMessage;
    this.increaseAccessHeader = increaseAccessHeader;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.ssnLine = ssnLine;
    this.ssnRadioButton = ssnRadioButton;
    this.ssnValue = ssnValue;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentIncreaseAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncreaseAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root, and
    // attaches it explicitly below. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_increase_access, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncreaseAccessBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names
    // exactly the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and falls through to
    // the throw. Lookups run in field order, so if both primary_button and toolbar are absent,
    // only primary_button is reported.
    missingId: {
      id = R.id.activation_code_line;
      View activationCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeLine == null) {
        break missingId;
      }

      id = R.id.activation_code_radio_button;
      RadioButton activationCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeRadioButton == null) {
        break missingId;
      }

      id = R.id.activation_code_value;
      WecInputLayout activationCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeValue == null) {
        break missingId;
      }

      id = R.id.increase_access_error_message;
      TextView increaseAccessErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (increaseAccessErrorMessage == null) {
        break missingId;
      }

      id = R.id.increase_access_header;
      TextView increaseAccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (increaseAccessHeader == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.ssn_line;
      View ssnLine = ViewBindings.findChildViewById(rootView, id);
      if (ssnLine == null) {
        break missingId;
      }

      id = R.id.ssn_radio_button;
      RadioButton ssnRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ssnRadioButton == null) {
        break missingId;
      }

      id = R.id.ssn_value;
      WecInputLayout ssnValue = ViewBindings.findChildViewById(rootView, id);
      if (ssnValue == null) {
        break missingId;
      }

      id = R.id.text_1;
      HtmlTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentIncreaseAccessBinding((ConstraintLayout) rootView, activationCodeLine,
          activationCodeRadioButton, activationCodeValue, increaseAccessErrorMessage,
          increaseAccessHeader, primaryButton, secondaryButton, ssnLine, ssnRadioButton, ssnValue,
          text1, text2, text3, toolbar);
    }
    // Example: if ssn_value is missing, getResourceName returns a name of the form
    // package:id/ssn_value, and the message becomes Missing required view with ID: followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
