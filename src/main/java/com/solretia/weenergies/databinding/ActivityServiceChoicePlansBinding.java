/*
 * Binds the activity_service_choice_plans layout: a LinearLayout root with a tab layout, a
 * ViewPager2, the toolbar and an included section. The included section is not kept as a plain
 * view but wrapped in its own ContentServiceChoiceBinding, so callers reach its children through
 * contentInclude. Either inflate overload ends in bind, which builds the nested binding first and
 * then resolves the remaining views.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityServiceChoicePlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its views come from ContentServiceChoiceBinding.bind
   * applied to the content_include child.
   */
  @NonNull
  public final ContentServiceChoiceBinding contentInclude;

  @NonNull
  public final TabLayout plansTabLayout;

  @NonNull
  public final ViewPager2 plansViewPager;

  @NonNull
  public final WecToolbar toolbar;

  private ActivityServiceChoicePlansBinding(@NonNull LinearLayout rootView,
      @NonNull ContentServiceChoiceBinding contentInclude, @NonNull TabLayout plansTabLayout,
      @NonNull ViewPager2 plansViewPager, @NonNull WecToolbar toolbar) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
    this.plansTabLayout = plansTabLayout;
    this.plansViewPager = plansViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceChoicePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceChoicePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // LinearLayout. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_choice_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceChoicePlansBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_include;
      // Found as a plain View because only its presence is checked here. Typing its children is
      // left to the nested binding.
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      // This runs before the tab layout, pager and toolbar lookups. An exception from the nested
      // bind therefore surfaces even when those later views are also missing.
      ContentServiceChoiceBinding binding_contentInclude = ContentServiceChoiceBinding.bind(contentInclude);

      id = R.id.plans_tab_layout;
      TabLayout plansTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (plansTabLayout == null) {
        break missingId;
      }

      id = R.id.plans_view_pager;
      ViewPager2 plansViewPager = ViewBindings.findChildViewById(rootView, id);
      if (plansViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityServiceChoicePlansBinding((LinearLayout) rootView, binding_contentInclude,
          plansTabLayout, plansViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
