/*
 * Holds typed references to the views of the outage safety info layout, so screen code can reach
 * them without looking each one up again. Either inflate method creates the layout and passes its
 * new root to bind; a root inflated elsewhere can be passed to bind directly. bind looks up eleven
 * child views by ID in a fixed order and builds the object only if all of them are found. The
 * first view that is absent stops the search and throws. After construction every field is final
 * and non-null.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.R;
import com.solretia.weenergies.view.WecToolbar;

public final class ActivityOutageSafetyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView footerMessage;

  @NonNull
  public final LinearLayout linViewPager;

  @NonNull
  public final ImageView logoServiceChoice;

  /**
   * The tab strip and the pager are separate fields and nothing here links them, so any pairing of
   * tabs to pages happens in the code that uses this binding.
   */
  @NonNull
  public final TabLayout safetyInfoTabLayout;

  @NonNull
  public final ViewPager2 safetyInfoViewPager;

  @NonNull
  public final TextView serviceChoicePlanDetailTitle;

  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final View tabTopLine;

  /**
   * The lookup in bind is generic, so this field is typed as WecToolbar by the assignment itself;
   * a view with this ID of another class would fail there with a ClassCastException.
   */
  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final LinearLayout topContent;

  private ActivityOutageSafetyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView footerMessage, @NonNull LinearLayout linViewPager,
      @NonNull ImageView logoServiceChoice, @NonNull TabLayout safetyInfoTabLayout,
      @NonNull ViewPager2 safetyInfoViewPager, @NonNull TextView serviceChoicePlanDetailTitle,
      @NonNull View tabBottomLine, @NonNull View tabTopLine, @NonNull WecToolbar toolbar,
      @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.body = body;
    this.footerMessage = footerMessage;
    this.linViewPager = linViewPager;
    this.logoServiceChoice = logoServiceChoice;
    this.safetyInfoTabLayout = safetyInfoTabLayout;
    this.safetyInfoViewPager = safetyInfoViewPager;
    this.serviceChoicePlanDetailTitle = serviceChoicePlanDetailTitle;
    this.tabBottomLine = tabBottomLine;
    this.tabTopLine = tabTopLine;
    this.toolbar = toolbar;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutageSafetyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has nothing to resolve the root's layout_ attributes
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutageSafetyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params suited to it, but with attachToRoot
    // false: with true, the inflater would return parent instead of the new root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_outage_safety_info, parent, false);
    // The root is attached by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutageSafetyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the code after it, with id still
    // holding the ID that was not found; the return inside the block runs only when all eleven
    // lookups succeed.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.footer_message;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      id = R.id.lin_view_pager;
      LinearLayout linViewPager = ViewBindings.findChildViewById(rootView, id);
      if (linViewPager == null) {
        break missingId;
      }

      id = R.id.logo_service_choice;
      ImageView logoServiceChoice = ViewBindings.findChildViewById(rootView, id);
      if (logoServiceChoice == null) {
        break missingId;
      }

      id = R.id.safety_info_tab_layout;
      TabLayout safetyInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetyInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.safety_info_view_pager;
      ViewPager2 safetyInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (safetyInfoViewPager == null) {
        break missingId;
      }

      id = R.id.service_choice_plan_detail_title;
      TextView serviceChoicePlanDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceChoicePlanDetailTitle == null) {
        break missingId;
      }

      id = R.id.tab_bottom_line;
      View tabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tab_top_line;
      View tabTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with a ClassCastException
      // only after every child was found.
      return new ActivityOutageSafetyInfoBinding((LinearLayout) rootView, body, footerMessage,
          linViewPager, logoServiceChoice, safetyInfoTabLayout, safetyInfoViewPager,
          serviceChoicePlanDetailTitle, tabBottomLine, tabTopLine, toolbar, topContent);
    }
    // Turns the numeric ID into its resource name, so a missing footer_message view gives a
    // message ending in the package-qualified id/footer_message rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
