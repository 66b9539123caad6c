/*
 * Wraps the dashboard screen's view tree in one object whose final fields point at its required
 * child views. Both inflate overloads build the tree from the activity_dashboard layout and pass
 * its root to bind. bind looks up each child in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. The root is a ConstraintLayout,
 * exposed both through getRoot and the constraintLayout field.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree; callers reach it through getRoot, whose return type is narrowed
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView accountSelector;

  /**
   * Not found by id: bind assigns it the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout navigationBar;

  @NonNull
  public final View navigationBarSeparator;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresher;

  @NonNull
  public final WecToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView accountSelector, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull TabLayout navigationBar,
      @NonNull View navigationBarSeparator, @NonNull Button signOutButton,
      @NonNull SwipeRefreshLayout swipeRefresher, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.navigationBar = navigationBar;
    this.navigationBarSeparator = navigationBarSeparator;
    this.signOutButton = signOutButton;
    this.swipeRefresher = swipeRefresher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind needs; when a parent is given it still supplies layout params. Passing
    // attachToParent as true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_selector;
      FragmentContainerView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      TabLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_separator;
      View navigationBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSeparator == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresher;
      SwipeRefreshLayout swipeRefresher = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, accountSelector,
          constraintLayout, fragmentContainer, navigationBar, navigationBarSeparator, signOutButton,
          swipeRefresher, toolbar);
    }
    // Reached only through a break, so id still holds the failed lookup. If navigation_bar is
    // absent, the account selector and fragment container checks pass, id is R.id.navigation_bar,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
