/*
 * Wraps the dialog_autopay_date_chooser layout: a LinearLayout root with a separator view and
 * three groups (min, other, today), each holding a label, a radio button and a value TextView.
 * Both inflate overloads inflate the layout and pass the result to bind, which looks up all
 * thirteen child views by ID in a fixed order. A binding is built only when every lookup succeeds,
 * so each public field is non-null for the object's life. The first missing ID instead ends in a
 * NullPointerException that names that resource.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class DialogAutopayDateChooserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the View type of the ViewBinding interface
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dueDateSeparator;

  @NonNull
  public final LinearLayout minDateGroup;

  @NonNull
  public final TextView minDateLabel;

  @NonNull
  public final RadioButton minDateRadioButton;

  @NonNull
  public final TextView minDateValue;

  @NonNull
  public final LinearLayout otherDateGroup;

  @NonNull
  public final TextView otherDateLabel;

  @NonNull
  public final RadioButton otherDateRadioButton;

  @NonNull
  public final TextView otherDateValue;

  @NonNull
  public final LinearLayout todayDateGroup;

  @NonNull
  public final TextView todayDateLabel;

  @NonNull
  public final RadioButton todayDateRadioButton;

  @NonNull
  public final TextView todayDateValue;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogAutopayDateChooserBinding(@NonNull LinearLayout rootView,
      @NonNull View dueDateSeparator, @NonNull LinearLayout minDateGroup,
      @NonNull TextView minDateLabel, @NonNull RadioButton minDateRadioButton,
      @NonNull TextView minDateValue, @NonNull LinearLayout otherDateGroup,
      @NonNull TextView otherDateLabel, @NonNull RadioButton otherDateRadioButton,
      @NonNull TextView otherDateValue, @NonNull LinearLayout todayDateGroup,
      @NonNull TextView todayDateLabel, @NonNull RadioButton todayDateRadioButton,
      @NonNull TextView todayDateValue) {
    this.rootView = rootView;
    this.dueDateSeparator = dueDateSeparator;
    this.minDateGroup = minDateGroup;
    this.minDateLabel = minDateLabel;
    this.minDateRadioButton = minDateRadioButton;
    this.minDateValue = minDateValue;
    this.otherDateGroup = otherDateGroup;
    this.otherDateLabel = otherDateLabel;
    this.otherDateRadioButton = otherDateRadioButton;
    this.otherDateValue = otherDateValue;
    this.todayDateGroup = todayDateGroup;
    this.todayDateLabel = todayDateLabel;
    this.todayDateRadioButton = todayDateRadioButton;
    this.todayDateValue = todayDateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static DialogAutopayDateChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutopayDateChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build the root's layout params while attaching is left
    // to the next step, so it happens only on request.
    View root = inflater.inflate(R.layout.dialog_autopay_date_chooser, parent, false);
    // On this branch parent must be non-null, or addView throws NullPointerException. The root is
    // added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutopayDateChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any break leaves this block, skips the constructor and falls to the error path with id still
    // set to the failed lookup. Example: if only min_date_label is absent, the first two lookups
    // pass, id holds R.id.min_date_label when the break fires, and the later ten IDs are never
    // checked.
    missingId: {
      id = R.id.due_date_separator;
      // findChildViewById returns null when no view with this ID is found below rootView. That is
      // the only failure each step tests for.
      View dueDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dueDateSeparator == null) {
        break missingId;
      }

      id = R.id.min_date_group;
      LinearLayout minDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (minDateGroup == null) {
        break missingId;
      }

      id = R.id.min_date_label;
      TextView minDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (minDateLabel == null) {
        break missingId;
      }

      id = R.id.min_date_radio_button;
      RadioButton minDateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (minDateRadioButton == null) {
        break missingId;
      }

      id = R.id.min_date_value;
      TextView minDateValue = ViewBindings.findChildViewById(rootView, id);
      if (minDateValue == null) {
        break missingId;
      }

      id = R.id.other_date_group;
      LinearLayout otherDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherDateGroup == null) {
        break missingId;
      }

      id = R.id.other_date_label;
      TextView otherDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherDateLabel == null) {
        break missingId;
      }

      id = R.id.other_date_radio_button;
      RadioButton otherDateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (otherDateRadioButton == null) {
        break missingId;
      }

      id = R.id.other_date_value;
      TextView otherDateValue = ViewBindings.findChildViewById(rootView, id);
      if (otherDateValue == null) {
        break missingId;
      }

      id = R.id.today_date_group;
      LinearLayout todayDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (todayDateGroup == null) {
        break missingId;
      }

      id = R.id.today_date_label;
      TextView todayDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (todayDateLabel == null) {
        break missingId;
      }

      id = R.id.today_date_radio_button;
      RadioButton todayDateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (todayDateRadioButton == null) {
        break missingId;
      }

      id = R.id.today_date_value;
      TextView todayDateValue = ViewBindings.findChildViewById(rootView, id);
      if (todayDateValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogAutopayDateChooserBinding((LinearLayout) rootView, dueDateSeparator,
          minDateGroup, minDateLabel, minDateRadioButton, minDateValue, otherDateGroup,
          otherDateLabel, otherDateRadioButton, otherDateValue, todayDateGroup, todayDateLabel,
          todayDateRadioButton, todayDateValue);
    }
    // Only a break reaches this line, so id is always one of the thirteen IDs above, expanded into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
