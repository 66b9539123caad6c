/*
 * Binds R.layout.activity_tooltip, whose ConstraintLayout root must contain an ImageView, a
 * TextView, a WecToolbar and a TooltipView under the looked-up ids. inflate creates the tree and
 * calls bind. bind checks image, image_title, toolbar and tooltip_view in that order, then returns
 * a filled binding or throws NullPointerException naming the first id it fails to find.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.TooltipView;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final TooltipView tooltipView;

  /**
   * Private, so instances exist only once bind has found all four views.
   */
  private ActivityTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView imageTitle, @NonNull WecToolbar toolbar,
      @NonNull TooltipView tooltipView) {
    this.rootView = rootView;
    this.image = image;
    this.imageTitle = imageTitle;
    this.toolbar = toolbar;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but is not attached here, so the view returned is the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the required view is missing.
    int id;
    // If image_title is missing, id holds image_title at the break, and the later toolbar and
    // tooltip_view lookups never run.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip_view;
      TooltipView tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another class.
      return new ActivityTooltipBinding((ConstraintLayout) rootView, image, imageTitle, toolbar,
          tooltipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
