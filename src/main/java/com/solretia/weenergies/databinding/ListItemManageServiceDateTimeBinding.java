/*
 * Binds the manage service date time item: a ConstraintLayout root holding a date radio button, a
 * separator view and a time text. bind first takes the root itself as constraintLayout, then looks
 * up the three children in order and throws naming the first one that is missing. Otherwise it
 * returns a binding with every field non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

/**
 * View binding for manage service date time list item.
 */
public final class ListItemManageServiceDateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RadioButton dateRadioButton;

  /**
   * Typed only as View, so a view of any type with the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtTime;

  private ListItemManageServiceDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RadioButton dateRadioButton,
      @NonNull View separator, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dateRadioButton = dateRadioButton;
    this.separator = separator;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageServiceDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageServiceDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_manage_service_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageServiceDateTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the first statement in the block, this cast throws ClassCastException for a root that
      // is not a ConstraintLayout before any child lookup runs. id is not yet assigned here, but
      // every break follows an assignment.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.date_radio_button;
      RadioButton dateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ListItemManageServiceDateTimeBinding((ConstraintLayout) rootView, constraintLayout,
          dateRadioButton, separator, txtTime);
    }
    // For example, if the radio button is found but no view has R.id.separator, id equals
    // R.id.separator here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
