/*
 * Binds the activity_notifications_outages layout: a LinearLayout root with an expand checkbox, a
 * toolbar, a save button and a fragment container whose field is named usageFragment. inflate
 * produces the views, and bind finds each of the four by id, building the binding only when every
 * lookup succeeds.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityNotificationsOutagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxExpand;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  /**
   * The field name matches the id usage_fragment, which the service comms and bill and payment
   * bindings also look up in their own layouts.
   */
  @NonNull
  public final FragmentContainerView usageFragment;

  private ActivityNotificationsOutagesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxExpand, @NonNull WecToolbar toolbar, @NonNull Button toolbarSave,
      @NonNull FragmentContainerView usageFragment) {
    this.rootView = rootView;
    this.checkboxExpand = checkboxExpand;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
    this.usageFragment = usageFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsOutagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsOutagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A non-null parent is needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notifications_outages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsOutagesBinding bind(@NonNull View rootView) {
    int id;
    // The search order is checkbox_expand, toolbar, toolbar_save, usage_fragment. id is set ahead
    // of each search, so the error names the first one absent. For example, it names toolbar_save
    // when the checkbox and toolbar exist but the save button does not.
    missingId: {
      id = R.id.checkbox_expand;
      CheckBox checkboxExpand = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExpand == null) {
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

      id = R.id.usage_fragment;
      FragmentContainerView usageFragment = ViewBindings.findChildViewById(rootView, id);
      if (usageFragment == null) {
        break missingId;
      }

      return new ActivityNotificationsOutagesBinding((LinearLayout) rootView, checkboxExpand,
          toolbar, toolbarSave, usageFragment);
    }
    // Reached only through a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
