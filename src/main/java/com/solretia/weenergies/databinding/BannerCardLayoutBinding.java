/*
 * Wraps the banner card layout, giving typed access to its icon, image and text views plus the
 * card container. inflate builds R.layout.banner_card_layout and passes its root to bind, which
 * resolves the children by id and throws naming the first missing one.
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

public final class BannerCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for it, so
   * this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout bannerCard;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerText;

  private BannerCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerCard, @NonNull ImageView bannerIcon,
      @NonNull ImageView bannerImage, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerIcon = bannerIcon;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is the root itself, cast to ConstraintLayout, so a root of another type fails
      // here with ClassCastException before any lookup runs.
      ConstraintLayout bannerCard = (ConstraintLayout) rootView;

      // Lookups run icon, then image, then text; the first null one leaves the block and its id
      // names the exception.
      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new BannerCardLayoutBinding((ConstraintLayout) rootView, bannerCard, bannerIcon,
          bannerImage, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
