/*
 * Binds the dialog_location_chooser layout, whose ConstraintLayout root holds a RecyclerView, a
 * separator View and a title TextView. Inflating and binding both end in bind, which resolves the
 * three IDs in order. It builds the binding only when all three are present, so callers can use
 * every field without null checks.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class DialogLocationChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter or layout manager; the field only hands out the view found under
   * R.id.location_recycler.
   */
  @NonNull
  public final RecyclerView locationRecycler;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private DialogLocationChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView locationRecycler, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.locationRecycler = locationRecycler;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_chooser, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. With false, the parent, if any,
      // only shapes the root's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.location_recycler;
      RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (locationRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLocationChooserBinding((ConstraintLayout) rootView, locationRecycler,
          separator, title);
    }
    // id still names the lookup that broke out; for example, it is R.id.separator when the
    // recycler was found but the separator was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
