/*
 * Inflates the add-card layout and looks up its twenty-three required child views by id, holding
 * each in a public final field for the screen code to use. Callers start at either inflate
 * overload, or at bind with a view that is already inflated. Both inflate paths end in bind, which
 * checks every id in a fixed order and only then calls the private constructor. If any id is
 * absent, bind throws a NullPointerException naming the first missing id, so a half-filled binding
 * is never returned. The root view and all child references are set once at construction and never
 * reassigned.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

/**
 * Holds direct references to the views of one inflated layout tree. An instance exists only after
 * bind has found every required id, so no field is ever null.
 */
public final class FragmentAddCardBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and handed out through getRoot; bind casts the view
   * it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View cardInformationBackground;

  @NonNull
  public final View cardInputLine;

  /**
   * Stripe's CardInputWidget is looked up like the plain views, so the layout must hold this class
   * or a subclass at card_input_widget.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final EditText cardholderNameInput;

  @NonNull
  public final TextView cardholderNameLabel;

  @NonNull
  public final View cardholderNameLine;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final TextView headerTitle;

  /**
   * This and the next two inline error TextViews are bound like every other view, so bind needs
   * them present in the tree whatever their visibility.
   */
  @NonNull
  public final TextView invalidCardInlineError;

  @NonNull
  public final TextView invalidNameInlineError;

  @NonNull
  public final TextView invalidZipCodeInlineError;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final View nicknameLine;

  @NonNull
  public final ImageButton nicknameTooltipButton;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final EditText zipCodeInput;

  @NonNull
  public final TextView zipCodeLabel;

  @NonNull
  public final View zipCodeLine;

  /**
   * Only bind calls this private constructor, after each lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button addCardButton,
      @NonNull Button cancelButton, @NonNull View cardInformationBackground,
      @NonNull View cardInputLine, @NonNull CardInputWidget cardInputWidget,
      @NonNull EditText cardholderNameInput, @NonNull TextView cardholderNameLabel,
      @NonNull View cardholderNameLine, @NonNull View headerLine, @NonNull TextView headerMessage,
      @NonNull TextView headerTitle, @NonNull TextView invalidCardInlineError,
      @NonNull TextView invalidNameInlineError, @NonNull TextView invalidZipCodeInlineError,
      @NonNull EditText nicknameInput, @NonNull TextView nicknameLabel, @NonNull View nicknameLine,
      @NonNull ImageButton nicknameTooltipButton, @NonNull WecToolbar toolbar,
      @NonNull View topLine, @NonNull EditText zipCodeInput, @NonNull TextView zipCodeLabel,
      @NonNull View zipCodeLine) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cancelButton = cancelButton;
    this.cardInformationBackground = cardInformationBackground;
    this.cardInputLine = cardInputLine;
    this.cardInputWidget = cardInputWidget;
    this.cardholderNameInput = cardholderNameInput;
    this.cardholderNameLabel = cardholderNameLabel;
    this.cardholderNameLine = cardholderNameLine;
    this.headerLine = headerLine;
    this.headerMessage = headerMessage;
    this.headerTitle = headerTitle;
    this.invalidCardInlineError = invalidCardInlineError;
    this.invalidNameInlineError = invalidNameInlineError;
    this.invalidZipCodeInlineError = invalidZipCodeInlineError;
    this.nicknameInput = nicknameInput;
    this.nicknameLabel = nicknameLabel;
    this.nicknameLine = nicknameLine;
    this.nicknameTooltipButton = nicknameTooltipButton;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLabel = zipCodeLabel;
    this.zipCodeLine = zipCodeLine;
  }

  /**
   * Returns the same root instance that bind received, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent, because the view is added with parent.addView.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind must be able to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported only once the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be a ConstraintLayout, or the final
   * cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if both cancel_button and toolbar are missing, the block exits
      // at cancel_button and only that name is reported.
      id = R.id.add_card_button;
      // findChildViewById searches the views below rootView and its generic result is cast to the
      // declared type. A view of the wrong class at this id therefore throws ClassCastException
      // instead of breaking out.
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_information_background;
      View cardInformationBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardInformationBackground == null) {
        break missingId;
      }

      id = R.id.card_input_line;
      View cardInputLine = ViewBindings.findChildViewById(rootView, id);
      if (cardInputLine == null) {
        break missingId;
      }

      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.cardholder_name_input;
      EditText cardholderNameInput = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameInput == null) {
        break missingId;
      }

      id = R.id.cardholder_name_label;
      TextView cardholderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameLabel == null) {
        break missingId;
      }

      id = R.id.cardholder_name_line;
      View cardholderNameLine = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameLine == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_message;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.invalid_card_inline_error;
      TextView invalidCardInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidCardInlineError == null) {
        break missingId;
      }

      id = R.id.invalid_name_inline_error;
      TextView invalidNameInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidNameInlineError == null) {
        break missingId;
      }

      id = R.id.invalid_zip_code_inline_error;
      TextView invalidZipCodeInlineError = ViewBindings.findChildViewById(rootView, id);
      if (invalidZipCodeInlineError == null) {
        break missingId;
      }

      id = R.id.nickname_input;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.nickname_line;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.nickname_tooltip_button;
      ImageButton nicknameTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTooltipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.zip_code_input;
      EditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      id = R.id.zip_code_label;
      TextView zipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLabel == null) {
        break missingId;
      }

      id = R.id.zip_code_line;
      View zipCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLine == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, addCardButton, cancelButton,
          cardInformationBackground, cardInputLine, cardInputWidget, cardholderNameInput,
          cardholderNameLabel, cardholderNameLine, headerLine, headerMessage, headerTitle,
          invalidCardInlineError, invalidNameInlineError, invalidZipCodeInlineError, nicknameInput,
          nicknameLabel, nicknameLine, nicknameTooltipButton, toolbar, topLine, zipCodeInput,
          zipCodeLabel, zipCodeLine);
    }
    // id still holds the id of the failing lookup here; getResourceName turns it into a full name
    // such as com.solretia.weenergies:id/zip_code_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
