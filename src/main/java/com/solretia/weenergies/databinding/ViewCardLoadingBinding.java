/*
 * Gives typed access to the view_card_loading layout, whose root is itself an ImageView, so
 * getRoot and cardLoadingImage return the same view. Either inflate variant builds the view,
 * optionally adds it to a parent, and passes it to bind, which does no child lookup and only
 * null-checks and casts the root.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class ViewCardLoadingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cardLoadingImage;

  private ViewCardLoadingBinding(@NonNull ImageView rootView,
      @NonNull ImageView cardLoadingImage) {
    this.rootView = rootView;
    this.cardLoadingImage = cardLoadingImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated view as the return value; attaching happens just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView cardLoadingImage = (ImageView) rootView;

    return new ViewCardLoadingBinding((ImageView) rootView, cardLoadingImage);
  }
}
