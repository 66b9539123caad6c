/*
 * Binds the outages screen layout, whose root is a LinearLayout, to typed fields for its app bar,
 * gas-leak tabs and pager, fragment containers, scroll container and two card buttons. The inflate
 * overloads create the tree and pass the root to bind. bind looks up each id in order and only
 * then builds the object, throwing for the first id it cannot find. The fields are only view
 * references; nothing in this class links the tabs to the pager or fills the fragment containers.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.SquareCardView;

/**
 * ViewBinding implementation for {@code R.layout.fragment_outages} layout file.
 */
public final class FragmentOutagesBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; unlike the other outage bindings, the root here is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout gasLeakTabLayout;

  @NonNull
  public final ViewPager2 gasLeakViewPager;

  /**
   * A ConstraintLayout Group is itself a View subclass, so it is found and checked by id like any
   * other child. Its own visibility setting applies to the views it references.
   */
  @NonNull
  public final Group gasOnlyHiddenGroup;

  /**
   * The four FragmentContainerView fields hold only the container views; this binding neither adds
   * nor looks up the fragments placed inside them.
   */
  @NonNull
  public final FragmentContainerView outageEmergencyNumberCard;

  @NonNull
  public final FragmentContainerView outageHeader;

  @NonNull
  public final FragmentContainerView outageSummary;

  @NonNull
  public final FragmentContainerView outageUpToDateCard;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  @NonNull
  public final SquareCardView viewMapButton;

  @NonNull
  public final SquareCardView viewSafetyInfoButton;

  /**
   * Called only from bind, once each argument is known to be non-null.
   */
  private FragmentOutagesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TabLayout gasLeakTabLayout, @NonNull ViewPager2 gasLeakViewPager,
      @NonNull Group gasOnlyHiddenGroup,
      @NonNull FragmentContainerView outageEmergencyNumberCard,
      @NonNull FragmentContainerView outageHeader, @NonNull FragmentContainerView outageSummary,
      @NonNull FragmentContainerView outageUpToDateCard,
      @NonNull NestedScrollView scrollViewContainer, @NonNull SquareCardView viewMapButton,
      @NonNull SquareCardView viewSafetyInfoButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.gasLeakTabLayout = gasLeakTabLayout;
    this.gasLeakViewPager = gasLeakViewPager;
    this.gasOnlyHiddenGroup = gasOnlyHiddenGroup;
    this.outageEmergencyNumberCard = outageEmergencyNumberCard;
    this.outageHeader = outageHeader;
    this.outageSummary = outageSummary;
    this.outageUpToDateCard = outageUpToDateCard;
    this.scrollViewContainer = scrollViewContainer;
    this.viewMapButton = viewMapButton;
    this.viewSafetyInfoButton = viewSafetyInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached; the caller is responsible for adding
   * getRoot to a container.
   */
  @NonNull
  public static FragmentOutagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the LinearLayout root itself and not the
    // parent. A given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_outages, parent, false);
    // When attaching, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven ids must be present below rootView with matching classes. findChildViewById is
   * generic, so a view of the wrong type under a known id throws ClassCastException at the typed
   * assignment.
   */
  @NonNull
  public static FragmentOutagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.gas_leak_tab_layout;
      TabLayout gasLeakTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gasLeakTabLayout == null) {
        break missingId;
      }

      id = R.id.gas_leak_view_pager;
      ViewPager2 gasLeakViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gasLeakViewPager == null) {
        break missingId;
      }

      id = R.id.gas_only_hidden_group;
      Group gasOnlyHiddenGroup = ViewBindings.findChildViewById(rootView, id);
      if (gasOnlyHiddenGroup == null) {
        break missingId;
      }

      id = R.id.outage_emergency_number_card;
      FragmentContainerView outageEmergencyNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (outageEmergencyNumberCard == null) {
        break missingId;
      }

      id = R.id.outage_header;
      FragmentContainerView outageHeader = ViewBindings.findChildViewById(rootView, id);
      if (outageHeader == null) {
        break missingId;
      }

      id = R.id.outage_summary;
      FragmentContainerView outageSummary = ViewBindings.findChildViewById(rootView, id);
      if (outageSummary == null) {
        break missingId;
      }

      id = R.id.outage_up_to_date_card;
      FragmentContainerView outageUpToDateCard = ViewBindings.findChildViewById(rootView, id);
      if (outageUpToDateCard == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.view_map_button;
      SquareCardView viewMapButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapButton == null) {
        break missingId;
      }

      id = R.id.view_safety_info_button;
      SquareCardView viewSafetyInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSafetyInfoButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root is cast to LinearLayout last, so a
      // differently typed root throws ClassCastException only after all children were found.
      return new FragmentOutagesBinding((LinearLayout) rootView, appBar, gasLeakTabLayout,
          gasLeakViewPager, gasOnlyHiddenGroup, outageEmergencyNumberCard, outageHeader,
          outageSummary, outageUpToDateCard, scrollViewContainer, viewMapButton,
          viewSafetyInfoButton);
    }
    // id keeps the first lookup that failed. For example, if app_bar and view_map_button are both
    // missing, app_bar is reported because it is checked first. getResourceName supplies the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
