/*
 * Binds the tips carousel layout, whose LinearLayout root holds a title, a RecyclerView and a
 * DotsView. inflate creates the view from list_item_gas_leak_tips_carousel and passes it to bind.
 * bind resolves the three children in the order dots, recycler, title and fails on the first one
 * that is absent.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.DotsView;

/**
 * View binding for gas leak tips carousel.
 */
public final class ListItemGasLeakTipsCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsView tipsDots;

  @NonNull
  public final RecyclerView tipsRecycler;

  @NonNull
  public final TextView tipsTitle;

  private ListItemGasLeakTipsCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull DotsView tipsDots, @NonNull RecyclerView tipsRecycler, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsDots = tipsDots;
    this.tipsRecycler = tipsRecycler;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGasLeakTipsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGasLeakTipsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and adding the view to it happens below.
    // That step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_gas_leak_tips_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGasLeakTipsCarouselBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // naming the lookup that returned null. For example, id is R.id.tips_recycler when the dots
    // view exists but the recycler does not.
    missingId: {
      id = R.id.tips_dots;
      DotsView tipsDots = ViewBindings.findChildViewById(rootView, id);
      if (tipsDots == null) {
        break missingId;
      }

      id = R.id.tips_recycler;
      RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycler == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemGasLeakTipsCarouselBinding((LinearLayout) rootView, tipsDots, tipsRecycler,
          tipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
