/*
 * Binds the activity_notifications_service_comms layout, a LinearLayout root holding an expand
 * checkbox, a toolbar, a save button and a fragment container. Its fields and lookup order match
 * the outages binding, but inflate uses the service comms layout. bind resolves all four views by
 * id and throws, naming the first missing one.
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

public final class ActivityNotificationsServiceCommsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxExpand;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  @NonNull
  public final FragmentContainerView usageFragment;

  /**
   * Private; the only caller is bind, after every lookup has returned a view.
   */
  private ActivityNotificationsServiceCommsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNotificationsServiceCommsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsServiceCommsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root itself and bind can cast
    // it. Attaching is done separately by calling addView on parent, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.activity_notifications_service_comms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsServiceCommsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the id of the view that was
    // not found, for example usage_fragment if the first three views exist.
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

      // The cast assumes the root element is a LinearLayout.
      return new ActivityNotificationsServiceCommsBinding((LinearLayout) rootView,
          checkboxExpand, toolbar, toolbarSave, usageFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
