/*
 * Binds the list_item_outage_safety_info layout, a LinearLayout root around one RecyclerView, to a
 * typed tipsRecycler field. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks the RecyclerView up by id and either wraps it with the root or throws a
 * NullPointerException naming the missing id. Nothing here sets the RecyclerView's adapter or
 * layout manager.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemOutageSafetyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tipsRecycler;

  private ListItemOutageSafetyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tipsRecycler) {
    this.rootView = rootView;
    this.tipsRecycler = tipsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutageSafetyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutageSafetyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_outage_safety_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutageSafetyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tips_recycler;
      RecyclerView tipsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tipsRecycler == null) {
        break missingId;
      }

      return new ListItemOutageSafetyInfoBinding((LinearLayout) rootView, tipsRecycler);
    }
    // Reached only through the break, at which point id is R.id.tips_recycler, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
