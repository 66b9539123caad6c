/*
 * Binds the activity_set_payment_amount layout, a ConstraintLayout holding four radio-button rows
 * (amount due, minimum amount due, down payment due, and other amount with its own input and error
 * text), a convenience fee text with a tooltip button, a footer, the toolbar and its save button.
 * Each inflate overload inflates the layout and passes its root to bind. bind resolves all
 * twenty-two child views in one fixed sequence and only then builds the binding. A partially
 * filled binding cannot exist: the first view not found stops the sequence, and an exception names
 * it.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivitySetPaymentAmountBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the supplied root to it. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountDueAmount;

  /**
   * The line fields are plain View, so bind accepts any widget that carries these ids.
   */
  @NonNull
  public final View amountDueLine;

  @NonNull
  public final RadioButton amountDueRadioButton;

  @NonNull
  public final TextView choosePaymentAmountTitle;

  @NonNull
  public final TextView convenienceFee;

  @NonNull
  public final ImageButton convenienceFeeTooltipIcon;

  @NonNull
  public final TextView downPaymentDueAmount;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy and is found by id like the others.
   * It controls the visibility of the views it references, which are still bound individually
   * here.
   */
  @NonNull
  public final Group downPaymentDueGroup;

  @NonNull
  public final View downPaymentDueLine;

  @NonNull
  public final RadioButton downPaymentDueRadioButton;

  @NonNull
  public final TextView footerMessage;

  @NonNull
  public final TextView minimumAmountDueAmount;

  @NonNull
  public final Group minimumAmountDueGroup;

  @NonNull
  public final View minimumAmountDueLine;

  @NonNull
  public final RadioButton minimumAmountDueRadioButton;

  /**
   * The only editable field. The amount shown for each of the other rows is a TextView.
   */
  @NonNull
  public final EditText otherAmountAmount;

  @NonNull
  public final LinearLayout otherAmountContainer;

  @NonNull
  public final TextView otherAmountError;

  @NonNull
  public final View otherAmountLine;

  @NonNull
  public final RadioButton otherAmountRadioButton;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySetPaymentAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountDueAmount, @NonNull View amountDueLine,
      @NonNull RadioButton amountDueRadioButton, @NonNull TextView choosePaymentAmountTitle,
      @NonNull TextView convenienceFee, @NonNull ImageButton convenienceFeeTooltipIcon,
      @NonNull TextView downPaymentDueAmount, @NonNull Group downPaymentDueGroup,
      @NonNull View downPaymentDueLine, @NonNull RadioButton downPaymentDueRadioButton,
      @NonNull TextView footerMessage, @NonNull TextView minimumAmountDueAmount,
      @NonNull Group minimumAmountDueGroup, @NonNull View minimumAmountDueLine,
      @NonNull RadioButton minimumAmountDueRadioButton, @NonNull EditText otherAmountAmount,
      @NonNull LinearLayout otherAmountContainer, @NonNull TextView otherAmountError,
      @NonNull View otherAmountLine, @NonNull RadioButton otherAmountRadioButton,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.amountDueAmount = amountDueAmount;
    this.amountDueLine = amountDueLine;
    this.amountDueRadioButton = amountDueRadioButton;
    this.choosePaymentAmountTitle = choosePaymentAmountTitle;
    this.convenienceFee = convenienceFee;
    this.convenienceFeeTooltipIcon = convenienceFeeTooltipIcon;
    this.downPaymentDueAmount = downPaymentDueAmount;
    this.downPaymentDueGroup = downPaymentDueGroup;
    this.downPaymentDueLine = downPaymentDueLine;
    this.downPaymentDueRadioButton = downPaymentDueRadioButton;
    this.footerMessage = footerMessage;
    this.minimumAmountDueAmount = minimumAmountDueAmount;
    this.minimumAmountDueGroup = minimumAmountDueGroup;
    this.minimumAmountDueLine = minimumAmountDueLine;
    this.minimumAmountDueRadioButton = minimumAmountDueRadioButton;
    this.otherAmountAmount = otherAmountAmount;
    this.otherAmountContainer = otherAmountContainer;
    this.otherAmountError = otherAmountError;
    this.otherAmountLine = otherAmountLine;
    this.otherAmountRadioButton = otherAmountRadioButton;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, so the parent and layout params set during inflate
    // are kept.
    return rootView;
  }

  @NonNull
  public static ActivitySetPaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent and no layout params derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPaymentAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind casts to
    // ConstraintLayout. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_payment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPaymentAmountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters only for the error message. Ids are tried alphabetically by resource name, so
    // if footer_message and toolbar were both absent, the exception would name footer_message
    // (checked eleventh), and toolbar (checked twenty-first) would never be looked up.
    missingId: {
      id = R.id.amount_due_amount;
      TextView amountDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (amountDueAmount == null) {
        break missingId;
      }

      id = R.id.amount_due_line;
      View amountDueLine = ViewBindings.findChildViewById(rootView, id);
      if (amountDueLine == null) {
        break missingId;
      }

      id = R.id.amount_due_radio_button;
      // Each RadioButton is looked up on its own from the root. Nothing in this binding groups
      // them, so any mutual exclusion between them is handled elsewhere.
      RadioButton amountDueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (amountDueRadioButton == null) {
        break missingId;
      }

      id = R.id.choose_payment_amount_title;
      TextView choosePaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.convenience_fee;
      TextView convenienceFee = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFee == null) {
        break missingId;
      }

      id = R.id.convenience_fee_tooltip_icon;
      ImageButton convenienceFeeTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (convenienceFeeTooltipIcon == null) {
        break missingId;
      }

      id = R.id.down_payment_due_amount;
      TextView downPaymentDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueAmount == null) {
        break missingId;
      }

      id = R.id.down_payment_due_group;
      // The Groups for down payment and minimum amount are required like every other view. A
      // layout without them cannot be bound, even if those rows would stay hidden.
      Group downPaymentDueGroup = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueGroup == null) {
        break missingId;
      }

      id = R.id.down_payment_due_line;
      View downPaymentDueLine = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueLine == null) {
        break missingId;
      }

      id = R.id.down_payment_due_radio_button;
      RadioButton downPaymentDueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (downPaymentDueRadioButton == null) {
        break missingId;
      }

      id = R.id.footer_message;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      id = R.id.minimum_amount_due_amount;
      TextView minimumAmountDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountDueAmount == null) {
        break missingId;
      }

      id = R.id.minimum_amount_due_group;
      Group minimumAmountDueGroup = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountDueGroup == null) {
        break missingId;
      }

      id = R.id.minimum_amount_due_line;
      View minimumAmountDueLine = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountDueLine == null) {
        break missingId;
      }

      id = R.id.minimum_amount_due_radio_button;
      RadioButton minimumAmountDueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountDueRadioButton == null) {
        break missingId;
      }

      id = R.id.other_amount_amount;
      // findChildViewById is generic, so assigning its result to EditText performs a cast. If the
      // view under this id is of another type, a ClassCastException is thrown here rather than the
      // missing-view exception.
      EditText otherAmountAmount = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountAmount == null) {
        break missingId;
      }

      id = R.id.other_amount_container;
      LinearLayout otherAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountContainer == null) {
        break missingId;
      }

      id = R.id.other_amount_error;
      TextView otherAmountError = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountError == null) {
        break missingId;
      }

      id = R.id.other_amount_line;
      View otherAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountLine == null) {
        break missingId;
      }

      id = R.id.other_amount_radio_button;
      RadioButton otherAmountRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      Button toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // All twenty-two lookups have succeeded by this point. The cast of rootView is the last
      // check and throws ClassCastException for a root of another type.
      return new ActivitySetPaymentAmountBinding((ConstraintLayout) rootView, amountDueAmount,
          amountDueLine, amountDueRadioButton, choosePaymentAmountTitle, convenienceFee,
          convenienceFeeTooltipIcon, downPaymentDueAmount, downPaymentDueGroup, downPaymentDueLine,
          downPaymentDueRadioButton, footerMessage, minimumAmountDueAmount, minimumAmountDueGroup,
          minimumAmountDueLine, minimumAmountDueRadioButton, otherAmountAmount,
          otherAmountContainer, otherAmountError, otherAmountLine, otherAmountRadioButton, toolbar,
          toolbarSave);
    }
    // getResourceName returns the package-qualified package:type/entry form, so a missing error
    // text would be reported as a name ending in :id/other_amount_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
