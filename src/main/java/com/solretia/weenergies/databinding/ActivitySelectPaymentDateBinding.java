/*
 * Gives typed access to the views of the activity_select_payment_date layout: an options
 * RecyclerView, the toolbar and its save button. Either inflate overload ends in bind, so a
 * binding exists only once all three views are found. Otherwise bind throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivitySelectPaymentDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectPaymentDateOptionsList;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  private ActivitySelectPaymentDateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectPaymentDateOptionsList, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.selectPaymentDateOptionsList = selectPaymentDateOptionsList;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so bind always receives
    // the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_payment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in a fixed order. If both the options list and the toolbar are missing, only
    // select_payment_date_options_list is reported, because the toolbar is never looked up.
    missingId: {
      id = R.id.select_payment_date_options_list;
      RecyclerView selectPaymentDateOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentDateOptionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      Button toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new ActivitySelectPaymentDateBinding((LinearLayout) rootView,
          selectPaymentDateOptionsList, toolbar, toolbarSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
