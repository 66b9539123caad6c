/*
 * Binds the fragment_edit_profile layout, a LinearLayout root holding a RecyclerView list and a
 * WecToolbar. inflate expands the layout and hands its root to bind, which looks both views up by
 * id and builds the instance, or throws naming the first id it cannot find.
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
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView editProfileList;

  @NonNull
  public final WecToolbar toolbar;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView editProfileList, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.editProfileList = editProfileList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the layout root rather than parent;
    // attachment, if requested, happens below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_profile_list;
      RecyclerView editProfileList = ViewBindings.findChildViewById(rootView, id);
      if (editProfileList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((LinearLayout) rootView, editProfileList, toolbar);
    }
    // If edit_profile_list is absent, id is still R.id.edit_profile_list and the toolbar lookup is
    // skipped, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
