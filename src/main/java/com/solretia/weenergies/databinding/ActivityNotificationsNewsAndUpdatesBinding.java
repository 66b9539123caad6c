/*
 * Binds the activity_notifications_news_and_updates layout, whose LinearLayout root holds an
 * expand checkbox, one fragment container, a toolbar and a save button. inflate creates the views
 * and bind resolves them. bind returns a binding only when all four children are found; otherwise
 * it throws with the name of the missing id.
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

public final class ActivityNotificationsNewsAndUpdatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxExpand;

  @NonNull
  public final FragmentContainerView newsUpdatesFragment;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final Button toolbarSave;

  /**
   * Private; bind calls it only after each of the four lookups has returned a view.
   */
  private ActivityNotificationsNewsAndUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxExpand, @NonNull FragmentContainerView newsUpdatesFragment,
      @NonNull WecToolbar toolbar, @NonNull Button toolbarSave) {
    this.rootView = rootView;
    this.checkboxExpand = checkboxExpand;
    this.newsUpdatesFragment = newsUpdatesFragment;
    this.toolbar = toolbar;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsNewsAndUpdatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsNewsAndUpdatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. Attaching
    // happens next, only when asked for, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications_news_and_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsNewsAndUpdatesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves the missing view's id behind. If
    // checkbox_expand is found but news_updates_fragment is not, id equals
    // R.id.news_updates_fragment when the message is built.
    missingId: {
      id = R.id.checkbox_expand;
      CheckBox checkboxExpand = ViewBindings.findChildViewById(rootView, id);
      if (checkboxExpand == null) {
        break missingId;
      }

      id = R.id.news_updates_fragment;
      FragmentContainerView newsUpdatesFragment = ViewBindings.findChildViewById(rootView, id);
      if (newsUpdatesFragment == null) {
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

      // The cast assumes a LinearLayout root.
      return new ActivityNotificationsNewsAndUpdatesBinding((LinearLayout) rootView, checkboxExpand,
          newsUpdatesFragment, toolbar, toolbarSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
