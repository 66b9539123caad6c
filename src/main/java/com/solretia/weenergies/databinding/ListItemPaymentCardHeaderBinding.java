/*
 * Maps the list_item_payment_card_header layout, a FrameLayout root holding one TextView, onto
 * final fields. inflate builds the tree and delegates to bind. bind finds the title by the
 * platform id android.R.id.title and raises a NullPointerException if it is missing, so no
 * half-filled holder escapes.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class ListItemPaymentCardHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ListItemPaymentCardHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout_ attributes have
    // no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPaymentCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here; attachment happens only through the explicit addView that follows.
    View root = inflater.inflate(R.layout.list_item_payment_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of rootView but skips the root itself.
      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        id = android.R.id.title;
        break missingId;
      }
      return new ListItemPaymentCardHeaderBinding((FrameLayout) rootView, title);
    }
    // id is assigned in the null branch before the break, so getResourceName always receives the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
