/*
 * Keeps typed references to the root ConstraintLayout of the activity_view_payment_cards layout
 * and to seven children inside it. Both inflate overloads end in bind. bind looks each child up by
 * id in a fixed order and throws NullPointerException naming the first one it cannot find. Only
 * when every child is present does it call the private constructor, after which callers read the
 * public final fields, which never change.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityViewPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addAPaymentMethodButton;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView icon;

  /**
   * text1, text2 and icon are matched on the platform ids android.R.id.text1, android.R.id.text2
   * and android.R.id.icon, not on this app's R ids, so the layout must declare those three
   * children with the android ids.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Only bind calls this, and only with views it has already found, so no field is null once an
   * instance exists.
   */
  private ActivityViewPaymentCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addAPaymentMethodButton, @NonNull RecyclerView cardsList,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView icon, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.addAPaymentMethodButton = addAPaymentMethodButton;
    this.cardsList = cardsList;
    this.emptyView = emptyView;
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_view_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPaymentCardsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.add_a_payment_method_button;
      Button addAPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addAPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.cards_list;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a missing child is reported first; a root that
      // is not a ConstraintLayout then fails with ClassCastException.
      return new ActivityViewPaymentCardsBinding((ConstraintLayout) rootView,
          addAPaymentMethodButton, cardsList, emptyView, icon, text1, text2, toolbar);
    }
    // Example: with the button found but cards_list absent, id still holds R.id.cards_list, so the
    // message ends with that id's full name in package:id/cards_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
