/*
 * Binds the menu_bottom_sheet_link_buttons layout, whose whole view tree is one RecyclerView. list
 * and the root are the same object, so bind only checks for null and casts.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solretia.weenergies.R;

public final class MenuBottomSheetLinkButtonsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same RecyclerView as rootView. This class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView list;

  private MenuBottomSheetLinkButtonsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBottomSheetLinkButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBottomSheetLinkButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the RecyclerView root itself.
    View root = inflater.inflate(R.layout.menu_bottom_sheet_link_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBottomSheetLinkButtonsBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so a null root is reported with the message "rootView" instead
    // of a missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new MenuBottomSheetLinkButtonsBinding((RecyclerView) rootView, list);
  }
}
