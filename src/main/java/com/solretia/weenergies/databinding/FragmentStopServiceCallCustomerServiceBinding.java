/*
 * Gives typed access to the views of the stop-service "call customer service" screen layout. Both
 * inflate overloads end in bind. bind looks up eight required children by resource id under the
 * root and builds an immutable holder with one public final field per child, plus the root
 * returned by getRoot. Lookups run in a fixed order, and the first child not found aborts binding
 * with a NullPointerException naming that id, so a holder never exists with a view missing.
 */
package com.solretia.weenergies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretia.weenergies.R;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.WecToolbar;

public final class FragmentStopServiceCallCustomerServiceBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView fragmentContent;

  @NonNull
  public final TextView fragmentTitleSetup;

  @NonNull
  public final ImageView iconConfirm;

  @NonNull
  public final Button primaryCta;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WecToolbar toolbar;

  @NonNull
  public final HtmlTextView txtStopServiceContentBusiness;

  @NonNull
  public final HtmlTextView txtStopServiceContentResidential;

  private FragmentStopServiceCallCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextView fragmentContent, @NonNull TextView fragmentTitleSetup,
      @NonNull ImageView iconConfirm, @NonNull Button primaryCta, @NonNull ScrollView scrollView,
      @NonNull WecToolbar toolbar, @NonNull HtmlTextView txtStopServiceContentBusiness,
      @NonNull HtmlTextView txtStopServiceContentResidential) {
    // Only stores references; bind calls this only after every lookup has returned non-null.
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.fragmentTitleSetup = fragmentTitleSetup;
    this.iconConfirm = iconConfirm;
    this.primaryCta = primaryCta;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtStopServiceContentBusiness = txtStopServiceContentBusiness;
    this.txtStopServiceContentResidential = txtStopServiceContentResidential;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopServiceCallCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopServiceCallCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself rather than
    // the parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stop_service_call_customer_service, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a NullPointerException
    // before binding runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStopServiceCallCustomerServiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its resource id left in `id`.
    int id;
    missingId: {
      id = R.id.fragment_content;
      // Each result is checked before id is overwritten by the next lookup, so after a break id
      // holds the first view missing in this order; for example, if only the toolbar is absent,
      // the break at the sixth check leaves id at R.id.toolbar.
      HtmlTextView fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.fragment_title_setup;
      TextView fragmentTitleSetup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitleSetup == null) {
        break missingId;
      }

      id = R.id.icon_confirm;
      ImageView iconConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iconConfirm == null) {
        break missingId;
      }

      id = R.id.primary_cta;
      Button primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WecToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_stop_service_content_business;
      HtmlTextView txtStopServiceContentBusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtStopServiceContentBusiness == null) {
        break missingId;
      }

      id = R.id.txt_stop_service_content_residential;
      HtmlTextView txtStopServiceContentResidential = ViewBindings.findChildViewById(rootView, id);
      if (txtStopServiceContentResidential == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentStopServiceCallCustomerServiceBinding((ConstraintLayout) rootView,
          fragmentContent, fragmentTitleSetup, iconConfirm, primaryCta, scrollView, toolbar,
          txtStopServiceContentBusiness, txtStopServiceContentResidential);
    }
    // getResourceName yields the full name, e.g. "com.solretia.weenergies:id/toolbar", so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
