/*
 * Binds the layout R.layout.fragment_payment_content, whose only required child is one TextView
 * under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind
 * returns a binding or throws naming the missing id.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;

public final class FragmentPaymentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textPaymentOptions;

  private FragmentPaymentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textPaymentOptions) {
    this.rootView = rootView;
    this.textPaymentOptions = textPaymentOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentPaymentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentContentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means text_payment_options was absent.
    missingId: {
      id = R.id.text_payment_options;
      TextView textPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaymentContentBinding((ConstraintLayout) rootView, textPaymentOptions);
    }
    // The resource name, in package:id/text_payment_options form, goes into the
    // NullPointerException message in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
