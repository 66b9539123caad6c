/*
 * Binds the list_item_paper_free_pager layout, a ConstraintLayout root with three TextViews for an
 * item's description, index and label, to typed fields. bind checks the ids in that order and
 * builds the binding only when all three resolve. Otherwise it throws a NullPointerException whose
 * message is the resource name of the first absent id. Both inflate overloads inflate the layout
 * and then defer to bind, so the two paths enforce the same requirement.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemPaperFreePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paperFreePagerItemDescription;

  @NonNull
  public final TextView paperFreePagerItemIndex;

  @NonNull
  public final TextView paperFreePagerItemLabel;

  /**
   * Private, so the only route to an instance is bind, which ensures each argument is non-null.
   */
  private ListItemPaperFreePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paperFreePagerItemDescription, @NonNull TextView paperFreePagerItemIndex,
      @NonNull TextView paperFreePagerItemLabel) {
    this.rootView = rootView;
    this.paperFreePagerItemDescription = paperFreePagerItemDescription;
    this.paperFreePagerItemIndex = paperFreePagerItemIndex;
    this.paperFreePagerItemLabel = paperFreePagerItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaperFreePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaperFreePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent; addView then attaches it only if asked.
    View root = inflater.inflate(R.layout.list_item_paper_free_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaperFreePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: with description and index present but label missing, the block exits after the
    // third lookup with id equal to R.id.paper_free_pager_item_label, and that name appears in the
    // thrown message.
    missingId: {
      id = R.id.paper_free_pager_item_description;
      TextView paperFreePagerItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (paperFreePagerItemDescription == null) {
        break missingId;
      }

      id = R.id.paper_free_pager_item_index;
      TextView paperFreePagerItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (paperFreePagerItemIndex == null) {
        break missingId;
      }

      id = R.id.paper_free_pager_item_label;
      TextView paperFreePagerItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (paperFreePagerItemLabel == null) {
        break missingId;
      }

      return new ListItemPaperFreePagerBinding((ConstraintLayout) rootView,
          paperFreePagerItemDescription, paperFreePagerItemIndex, paperFreePagerItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
