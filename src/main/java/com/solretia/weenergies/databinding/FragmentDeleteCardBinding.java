/*
 * Binds the fragment_delete_card layout: a ConstraintLayout root with a toolbar, a
 * card_information_background view, a delete_card LinearLayout, and input, label and line views
 * for card number, cardholder name, expiration, nickname and zip code. Instances come from bind,
 * either called directly or through inflate, which first builds the view tree. bind checks
 * eighteen ids in order and returns a binding only if all of them are present. Otherwise it throws
 * NullPointerException naming the first absent id. The fields are public and final, so callers
 * read the views straight from the binding once it exists.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentDeleteCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardInformationBackground;

  /**
   * The input fields are typed TextView, so the layout may place a TextView or any subclass at
   * these ids, and callers see only TextView methods.
   */
  @NonNull
  public final TextView cardNumberInput;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final View cardNumberLine;

  @NonNull
  public final TextView cardholderNameInput;

  @NonNull
  public final TextView cardholderNameLabel;

  @NonNull
  public final View cardholderNameLine;

  @NonNull
  public final LinearLayout deleteCard;

  @NonNull
  public final TextView expirationInput;

  @NonNull
  public final TextView expirationLabel;

  @NonNull
  public final View expirationLine;

  @NonNull
  public final TextView nicknameInput;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final View nicknameLine;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final TextView zipCodeInput;

  @NonNull
  public final TextView zipCodeLabel;

  @NonNull
  public final View zipCodeLine;

  /**
   * Reached only through bind, with every argument already checked for null.
   */
  private FragmentDeleteCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardInformationBackground, @NonNull TextView cardNumberInput,
      @NonNull TextView cardNumberLabel, @NonNull View cardNumberLine,
      @NonNull TextView cardholderNameInput, @NonNull TextView cardholderNameLabel,
      @NonNull View cardholderNameLine, @NonNull LinearLayout deleteCard,
      @NonNull TextView expirationInput, @NonNull TextView expirationLabel,
      @NonNull View expirationLine, @NonNull TextView nicknameInput,
      @NonNull TextView nicknameLabel, @NonNull View nicknameLine, @NonNull WecToolbar toolbar,
      @NonNull TextView zipCodeInput, @NonNull TextView zipCodeLabel, @NonNull View zipCodeLine) {
    this.rootView = rootView;
    this.cardInformationBackground = cardInformationBackground;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberLine = cardNumberLine;
    this.cardholderNameInput = cardholderNameInput;
    this.cardholderNameLabel = cardholderNameLabel;
    this.cardholderNameLine = cardholderNameLine;
    this.deleteCard = deleteCard;
    this.expirationInput = expirationInput;
    this.expirationLabel = expirationLabel;
    this.expirationLine = expirationLine;
    this.nicknameInput = nicknameInput;
    this.nicknameLabel = nicknameLabel;
    this.nicknameLine = nicknameLine;
    this.toolbar = toolbar;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLabel = zipCodeLabel;
    this.zipCodeLine = zipCodeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes go unused and the view is returned
   * detached.
   */
  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent leads to the addView
    // call below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks the new tree right away, so a layout missing any of the eighteen ids throws during
    // inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, and a null result breaks out of this block with id
    // still naming that view. If expiration_label and zip_code_line are both absent,
    // expiration_label is reported because it comes first.
    missingId: {
      id = R.id.card_information_background;
      // The generic result is cast to the declared type here, so a view of the wrong class throws
      // ClassCastException rather than producing the missing-id message.
      View cardInformationBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardInformationBackground == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      TextView cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_number_line;
      View cardNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLine == null) {
        break missingId;
      }

      id = R.id.cardholder_name_input;
      TextView cardholderNameInput = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.delete_card;
      LinearLayout deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.expiration_input;
      TextView expirationInput = ViewBindings.findChildViewById(rootView, id);
      if (expirationInput == null) {
        break missingId;
      }

      id = R.id.expiration_label;
      TextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.expiration_line;
      View expirationLine = ViewBindings.findChildViewById(rootView, id);
      if (expirationLine == null) {
        break missingId;
      }

      id = R.id.nickname_input;
      TextView nicknameInput = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip_code_input;
      TextView zipCodeInput = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // gets through all checks and then throws ClassCastException.
      return new FragmentDeleteCardBinding((ConstraintLayout) rootView, cardInformationBackground,
          cardNumberInput, cardNumberLabel, cardNumberLine, cardholderNameInput,
          cardholderNameLabel, cardholderNameLine, deleteCard, expirationInput, expirationLabel,
          expirationLine, nicknameInput, nicknameLabel, nicknameLine, toolbar, zipCodeInput,
          zipCodeLabel, zipCodeLine);
    }
    // getResourceName returns package:type/entry; a missing zip code line gives
    // com.solretia.weenergies:id/zip_code_line. An id with no resource behind it makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
