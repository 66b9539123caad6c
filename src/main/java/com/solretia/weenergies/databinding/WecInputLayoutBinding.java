/*
 * Gives typed access to the five views of the wec_input_layout layout: an edit text with its
 * label, error text, tooltip button and underline. The layout is inflated directly into a required
 * parent, which then serves as the root that bind searches. bind either returns a binding holding
 * all five views or throws, naming the first id it did not find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class WecInputLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText wecInputLayoutEdittext;

  @NonNull
  public final TextView wecInputLayoutError;

  @NonNull
  public final TextView wecInputLayoutLabel;

  @NonNull
  public final ImageButton wecInputLayoutTooltip;

  @NonNull
  public final View wecInputLayoutUnderline;

  /**
   * Private; bind has found every argument non-null before this runs.
   */
  private WecInputLayoutBinding(@NonNull View rootView, @NonNull EditText wecInputLayoutEdittext,
      @NonNull TextView wecInputLayoutError, @NonNull TextView wecInputLayoutLabel,
      @NonNull ImageButton wecInputLayoutTooltip, @NonNull View wecInputLayoutUnderline) {
    this.rootView = rootView;
    this.wecInputLayoutEdittext = wecInputLayoutEdittext;
    this.wecInputLayoutError = wecInputLayoutError;
    this.wecInputLayoutLabel = wecInputLayoutLabel;
    this.wecInputLayoutTooltip = wecInputLayoutTooltip;
    this.wecInputLayoutUnderline = wecInputLayoutUnderline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WecInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views are inflated into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and then binds parent itself, so getRoot returns the
    // caller's container.
    inflater.inflate(R.layout.wec_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WecInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so even with every view missing
      // the message names only wec_input_layout_edittext.
      id = R.id.wec_input_layout_edittext;
      EditText wecInputLayoutEdittext = ViewBindings.findChildViewById(rootView, id);
      if (wecInputLayoutEdittext == null) {
        break missingId;
      }

      id = R.id.wec_input_layout_error;
      TextView wecInputLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (wecInputLayoutError == null) {
        break missingId;
      }

      id = R.id.wec_input_layout_label;
      TextView wecInputLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (wecInputLayoutLabel == null) {
        break missingId;
      }

      id = R.id.wec_input_layout_tooltip;
      ImageButton wecInputLayoutTooltip = ViewBindings.findChildViewById(rootView, id);
      if (wecInputLayoutTooltip == null) {
        break missingId;
      }

      id = R.id.wec_input_layout_underline;
      // Held as a plain View, so any view class with this id satisfies the lookup.
      View wecInputLayoutUnderline = ViewBindings.findChildViewById(rootView, id);
      if (wecInputLayoutUnderline == null) {
        break missingId;
      }

      return new WecInputLayoutBinding(rootView, wecInputLayoutEdittext, wecInputLayoutError,
          wecInputLayoutLabel, wecInputLayoutTooltip, wecInputLayoutUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
