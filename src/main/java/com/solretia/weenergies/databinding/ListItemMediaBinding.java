/*
 * Binds the list_item_media layout, a ConstraintLayout root holding three ImageViews, to typed
 * fields. Both inflate overloads end in bind, which is also the entry point for a view tree
 * inflated elsewhere. bind resolves every required child by id before it builds the binding, so a
 * returned instance holds non-null references in each field. If the layout lacks any of the three
 * ids, bind throws a NullPointerException naming the first missing id in lookup order.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaCameraIcon;

  @NonNull
  public final ImageView mediaCard;

  @NonNull
  public final ImageView mediaCornerIcon;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ListItemMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaCameraIcon, @NonNull ImageView mediaCard,
      @NonNull ImageView mediaCornerIcon) {
    this.rootView = rootView;
    this.mediaCameraIcon = mediaCameraIcon;
    this.mediaCard = mediaCard;
    this.mediaCornerIcon = mediaCornerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that after a break it still holds the id that failed. If
    // media_card is absent, the first lookup succeeds, id becomes R.id.media_card, the break fires
    // and the message names that resource.
    missingId: {
      id = R.id.media_camera_icon;
      ImageView mediaCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaCameraIcon == null) {
        break missingId;
      }

      id = R.id.media_card;
      ImageView mediaCard = ViewBindings.findChildViewById(rootView, id);
      if (mediaCard == null) {
        break missingId;
      }

      id = R.id.media_corner_icon;
      ImageView mediaCornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaCornerIcon == null) {
        break missingId;
      }

      return new ListItemMediaBinding((ConstraintLayout) rootView, mediaCameraIcon, mediaCard,
          mediaCornerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
