/*
 * Binds a hazard item layout whose ConstraintLayout root holds a card image, a check mark, an icon
 * and a name. bind finds those four children by ID, and the container field is the root itself,
 * taken by cast, so hazardContainer and getRoot are the same object. A missing child ends bind
 * with an exception naming its ID.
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

public final class OutageHazardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hazardCard;

  @NonNull
  public final ImageView hazardCheckMark;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout hazardContainer;

  @NonNull
  public final ImageView hazardIcon;

  @NonNull
  public final TextView hazardName;

  /**
   * Only bind calls this, passing the root twice: as rootView and as hazardContainer.
   */
  private OutageHazardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hazardCard,
      @NonNull ImageView hazardCheckMark, @NonNull ConstraintLayout hazardContainer,
      @NonNull ImageView hazardIcon, @NonNull TextView hazardName) {
    this.rootView = rootView;
    this.hazardCard = hazardCard;
    this.hazardCheckMark = hazardCheckMark;
    this.hazardContainer = hazardContainer;
    this.hazardIcon = hazardIcon;
    this.hazardName = hazardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageHazardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutageHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the call returns the item's own root.
    View root = inflater.inflate(R.layout.outage_hazard, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutageHazardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step records its ID before the lookup, so a break reports the first missing view; if
    // hazard_check_mark is absent, hazard_card was found and the icon and name are not checked.
    missingId: {
      id = R.id.hazard_card;
      ImageView hazardCard = ViewBindings.findChildViewById(rootView, id);
      if (hazardCard == null) {
        break missingId;
      }

      id = R.id.hazard_check_mark;
      ImageView hazardCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (hazardCheckMark == null) {
        break missingId;
      }

      // The root itself is the container, so no lookup runs and id is unchanged; a root that is
      // not a ConstraintLayout throws ClassCastException here, before hazard_icon is checked.
      ConstraintLayout hazardContainer = (ConstraintLayout) rootView;

      id = R.id.hazard_icon;
      ImageView hazardIcon = ViewBindings.findChildViewById(rootView, id);
      if (hazardIcon == null) {
        break missingId;
      }

      id = R.id.hazard_name;
      TextView hazardName = ViewBindings.findChildViewById(rootView, id);
      if (hazardName == null) {
        break missingId;
      }

      return new OutageHazardBinding((ConstraintLayout) rootView, hazardCard, hazardCheckMark,
          hazardContainer, hazardIcon, hazardName);
    }
    // Maps the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
