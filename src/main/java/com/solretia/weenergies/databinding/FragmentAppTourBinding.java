/*
 * Inflates the app tour layout and binds its ten required child views to public final fields; they
 * include a nested ConstraintLayout, a Guideline and a TabLayout. Both inflate overloads lead into
 * bind, which looks up each id in turn and constructs the binding only when all are found. The
 * first missing id ends the search and is reported in a NullPointerException. The outer
 * ConstraintLayout is kept privately and returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.DotsView;

/**
 * Every public field is non-null once an instance exists, because the constructor is reachable
 * only through the success path of bind.
 */
public final class FragmentAppTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appTourArrowBack;

  @NonNull
  public final ImageView appTourArrowNext;

  @NonNull
  public final RecyclerView appTourContent;

  @NonNull
  public final TextView appTourDone;

  /**
   * A ConstraintLayout nested below the root and separate from rootView; both come from the same
   * tree, but only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout barFunctions;

  @NonNull
  public final ImageView closeAppTour;

  @NonNull
  public final DotsView dotsTour;

  /**
   * The Guideline is bound the same way as visible views, so the layout must declare it with the
   * guideline id even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TabLayout navigationBarAppTour;

  @NonNull
  public final View navigationBarSeparator;

  private FragmentAppTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appTourArrowBack, @NonNull ImageView appTourArrowNext,
      @NonNull RecyclerView appTourContent, @NonNull TextView appTourDone,
      @NonNull ConstraintLayout barFunctions, @NonNull ImageView closeAppTour,
      @NonNull DotsView dotsTour, @NonNull Guideline guideline,
      @NonNull TabLayout navigationBarAppTour, @NonNull View navigationBarSeparator) {
    this.rootView = rootView;
    this.appTourArrowBack = appTourArrowBack;
    this.appTourArrowNext = appTourArrowNext;
    this.appTourContent = appTourContent;
    this.appTourDone = appTourDone;
    this.barFunctions = barFunctions;
    this.closeAppTour = closeAppTour;
    this.dotsTour = dotsTour;
    this.guideline = guideline;
    this.navigationBarAppTour = navigationBarAppTour;
    this.navigationBarSeparator = navigationBarSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. When a parent is given, the
   * root is inflated against it for layout params and then added explicitly.
   */
  @NonNull
  public static FragmentAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of checks decides the reported name: with app_tour_done and guideline both absent,
    // only app_tour_done appears in the message.
    missingId: {
      id = R.id.app_tour_arrow_back;
      ImageView appTourArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (appTourArrowBack == null) {
        break missingId;
      }

      id = R.id.app_tour_arrow_next;
      ImageView appTourArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (appTourArrowNext == null) {
        break missingId;
      }

      id = R.id.app_tour_content;
      RecyclerView appTourContent = ViewBindings.findChildViewById(rootView, id);
      if (appTourContent == null) {
        break missingId;
      }

      id = R.id.app_tour_done;
      TextView appTourDone = ViewBindings.findChildViewById(rootView, id);
      if (appTourDone == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, so views nested inside barFunctions
      // are found as well.
      id = R.id.bar_functions;
      ConstraintLayout barFunctions = ViewBindings.findChildViewById(rootView, id);
      if (barFunctions == null) {
        break missingId;
      }

      id = R.id.close_app_tour;
      ImageView closeAppTour = ViewBindings.findChildViewById(rootView, id);
      if (closeAppTour == null) {
        break missingId;
      }

      id = R.id.dots_tour;
      DotsView dotsTour = ViewBindings.findChildViewById(rootView, id);
      if (dotsTour == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.navigation_bar_app_tour;
      TabLayout navigationBarAppTour = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarAppTour == null) {
        break missingId;
      }

      id = R.id.navigation_bar_separator;
      View navigationBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSeparator == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAppTourBinding((ConstraintLayout) rootView, appTourArrowBack,
          appTourArrowNext, appTourContent, appTourDone, barFunctions, closeAppTour, dotsTour,
          guideline, navigationBarAppTour, navigationBarSeparator);
    }
    // Only reached through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
