/*
 * Wraps the activity_select_payment layout in typed references to its list, toolbar and save
 * button. Both inflate overloads lead into bind. bind looks up the three children and returns a
 * binding with all of them set, or throws an exception that names the first child it could not
 * find.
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

public final class ActivitySelectPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectPaymentList;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  private ActivitySelectPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectPaymentList, @NonNull WecToolbar toolbar,
      @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.selectPaymentList = selectPaymentList;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so parent only supplies layout params.
    // Attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_select_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id still set to the resource just searched, so the
    // message below names that resource.
    missingId: {
      id = R.id.select_payment_list;
      RecyclerView selectPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentList == null) {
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

      return new ActivitySelectPaymentBinding((LinearLayout) rootView, selectPaymentList, toolbar,
          toolbarSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
