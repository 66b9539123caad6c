/*
 * Gives typed access to the five views of the view_tooltip layout, which is inflated straight into
 * a caller-supplied parent rather than as its own subtree. The parent then serves as the binding's
 * root. bind finds each child by id and throws with the name of the first missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ViewTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tooltipBody;

  @NonNull
  public final View tooltipDivider;

  @NonNull
  public final ImageView tooltipIIcon;

  @NonNull
  public final TextView tooltipTitle;

  @NonNull
  public final Guideline tooltipTitleGuideline;

  private ViewTooltipBinding(@NonNull View rootView, @NonNull TextView tooltipBody,
      @NonNull View tooltipDivider, @NonNull ImageView tooltipIIcon, @NonNull TextView tooltipTitle,
      @NonNull Guideline tooltipTitleGuideline) {
    this.rootView = rootView;
    this.tooltipBody = tooltipBody;
    this.tooltipDivider = tooltipDivider;
    this.tooltipIIcon = tooltipIIcon;
    this.tooltipTitle = tooltipTitle;
    this.tooltipTitleGuideline = tooltipTitleGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added directly into it; the explicit
    // check fails fast even where the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become children of
    // parent.
    inflater.inflate(R.layout.view_tooltip, parent);
    // Binds parent, since the tooltip's views now live in it; getRoot will return the caller's
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This uses the same order-then-break scheme as the header binding: a missing
      // tooltip_divider, for example, leaves id at R.id.tooltip_divider for the error message.
      id = R.id.tooltip_body;
      TextView tooltipBody = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBody == null) {
        break missingId;
      }

      id = R.id.tooltip_divider;
      View tooltipDivider = ViewBindings.findChildViewById(rootView, id);
      if (tooltipDivider == null) {
        break missingId;
      }

      id = R.id.tooltip_i_icon;
      ImageView tooltipIIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      id = R.id.tooltip_title_guideline;
      Guideline tooltipTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitleGuideline == null) {
        break missingId;
      }

      // The root is stored uncast, so any View type is accepted as long as all five children are
      // found.
      return new ViewTooltipBinding(rootView, tooltipBody, tooltipDivider, tooltipIIcon,
          tooltipTitle, tooltipTitleGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
