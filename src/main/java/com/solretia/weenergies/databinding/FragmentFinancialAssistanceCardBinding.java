/*
 * Holds typed references to the body text, icon and header of the
 * fragment_financial_assistance_card layout. inflate creates the layout and passes its root to
 * bind. bind finds the three child views by id and then either constructs the binding or throws a
 * NullPointerException naming the missing id.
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

public final class FragmentFinancialAssistanceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView largeHeader;

  private FragmentFinancialAssistanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ImageView cardIcon, @NonNull TextView largeHeader) {
    this.rootView = rootView;
    this.body = body;
    this.cardIcon = cardIcon;
    this.largeHeader = largeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialAssistanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialAssistanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when requested, is done by addView so that
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_financial_assistance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialAssistanceCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order body, card_icon, large_header; if body and card_icon are found but
      // large_header is not, the error names large_header.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.large_header;
      TextView largeHeader = ViewBindings.findChildViewById(rootView, id);
      if (largeHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type surfaces here as ClassCastException rather than as a missing-id error.
      return new FragmentFinancialAssistanceCardBinding((ConstraintLayout) rootView, body, cardIcon,
          largeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
