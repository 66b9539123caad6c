/*
 * Wraps R.layout.banner_pa_layout, exposing close and image views, a title and description text,
 * and the root container under a second name. inflate produces the tree and bind resolves each
 * child by id. bind returns an instance only when all four lookups succeed, and otherwise throws
 * with the first missing id.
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

public final class BannerPaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final ImageView bannerImage;

  /**
   * Refers to the same ConstraintLayout as rootView; bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout bannerPaymentArrangement;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerTextDesc;

  private BannerPaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerClose,
      @NonNull ImageView bannerImage, @NonNull ConstraintLayout bannerPaymentArrangement,
      @NonNull TextView bannerText, @NonNull TextView bannerTextDesc) {
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerImage = bannerImage;
    this.bannerPaymentArrangement = bannerPaymentArrangement;
    this.bannerText = bannerText;
    this.bannerTextDesc = bannerTextDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.banner_pa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is close, image, text, description, so with both banner_image and
    // banner_text_desc missing, the message names banner_image.
    missingId: {
      id = R.id.banner_close;
      ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // This one is the root cast directly, so it cannot be missing. A non-ConstraintLayout root
      // still throws ClassCastException here, after the first two lookups have already succeeded.
      ConstraintLayout bannerPaymentArrangement = (ConstraintLayout) rootView;

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_text_desc;
      TextView bannerTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextDesc == null) {
        break missingId;
      }

      return new BannerPaLayoutBinding((ConstraintLayout) rootView, bannerClose, bannerImage,
          bannerPaymentArrangement, bannerText, bannerTextDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
